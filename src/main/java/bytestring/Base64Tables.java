package bytestring;

import common.ByteStringFactory;

public abstract class Base64Tables {
    public static final byte[] standardTable;

    static {
        ByteString standardAlphabet = ByteStringFactory.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        // Index i holds the character for the 6-bit value i.
        standardTable = standardAlphabet.data;
    }
}
