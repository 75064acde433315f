package bytestring;

/** StreamSource reads marker to load this class before it checks an AssertionError; it holds nothing else. */
public final class SocketErrors {
    public static int marker;
}
