/*
 * Pulls bytes into a Buffer through read and returns a byte count.
 */
package bytestring;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);
}
