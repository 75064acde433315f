/*
 * Byte destination fed from a Buffer through write, with flush and close taken from Flushable and
 * Closeable.
 */
package bytestring;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush() throws IOException;

    void write(Buffer source, long byteCount);
}
