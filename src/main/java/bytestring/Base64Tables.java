package bytestring;

import common.ByteStringFactory;

public abstract class Base64Tables {
    public static final byte[] standardTable;

    static {
        ByteString emptyByteString = ByteString.EMPTY;
        ByteString localbyteString0 = ByteStringFactory.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        ByteStringFactory.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
        // Only the first alphabet's bytes are kept. Index i holds the character for the 6-bit
        // value i.
        standardTable = localbyteString0.data;
    }
}
