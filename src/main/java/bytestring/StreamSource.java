/*
 * Adapts a byte stream to Source in one of two modes. Mode 1 reads straight from an InputStream
 * into a writable segment of the sink buffer, calling timeout.enter before each read. Mode 0 wraps
 * another StreamSource and calls timeout.exit after every read or close. When exit reports true,
 * the outcome is replaced by a timeout exception, which wraps any IOException that occurred. Both
 * read and close let checked exceptions out undeclared through rethrow.
 */
package bytestring;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import kotlin.text.StringsKt;

public final class StreamSource implements Source {
    /**
     * 0 wraps another StreamSource; 1 reads an InputStream directly.
     */
    public final int mode;
    public final Closeable stream;
    public final SocketTimeoutGuard timeout;

    public StreamSource(SocketTimeoutGuard timeout, StreamSource forwardingSource) {
        this.mode = 0;
        this.timeout = timeout;
        this.stream = forwardingSource;
    }

    public StreamSource(InputStream inputStream, SocketTimeoutGuard timeout) {
        this.mode = 1;
        this.stream = inputStream;
        this.timeout = timeout;
    }

    @Override
    public void close() {
        try {
            switch (this.mode) {
                case 0:
                    SocketTimeoutGuard asyncTimeout = this.timeout;
                    StreamSource forwardingSource = (StreamSource)this.stream;
                    // Any failure, including one rethrown by the inner handler, also reaches the
                    // outer handler, which calls exit before rethrowing it.
                    try {
                        try {
                            forwardingSource.close();
                        }
                        catch(Throwable closeFailure) {
                            // IOExceptions arrive undeclared from the wrapped source
                            if(closeFailure instanceof IOException) {
                                IOException ioException = (IOException)closeFailure;
                                // If exit reports that the timeout fired, the IOException becomes
                                // the cause of the timeout exception; otherwise the original
                                // IOException is rethrown.
                                throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(ioException) : ioException;
                            }
                            throw closeFailure;
                        }
                    }
                    catch(Throwable throwable) {
                        asyncTimeout.exit();
                        throw throwable;
                    }
                    // A close that succeeded is still reported as a timeout, with no cause, when
                    // exit returns true.
                    if(asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                default:
                    ((InputStream)this.stream).close();
                    return;
            }
        }
        catch(Throwable undeclared) {
            // Lets checked exceptions such as IOException leave this method even though it
            // declares none.
            throw rethrow(undeclared);
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            long bytesRead;
            switch (this.mode) {
                case 0:
                    SocketTimeoutGuard asyncTimeout = this.timeout;
                    StreamSource forwardingSource = (StreamSource)this.stream;
                    try {
                        try {
                            bytesRead = forwardingSource.read(sink, byteCount);
                        }
                        catch(Throwable readFailure) {
                            // IOExceptions arrive undeclared from the wrapped source
                            if(readFailure instanceof IOException) {
                                IOException ioException = (IOException)readFailure;
                                // This uses the same rule as close: a timeout reported by exit
                                // turns the IOException into the cause of a timeout exception.
                                throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(ioException) : ioException;
                            }
                            throw readFailure;
                        }
                    }
                    catch(Throwable throwable) {
                        asyncTimeout.exit();
                        throw throwable;
                    }
                    if(asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }

                    // bytesRead from the wrapped source is returned unchanged, including -1 at end
                    // of stream.
                    return bytesRead;
                default:
                    // A zero request returns before it touches the timeout or the sink.
                    if(byteCount == 0L) {
                        return 0L;
                    }

                    if(byteCount >= 0L) {
                        try {
                            this.timeout.enter();
                            Segment segment0 = sink.writableSegment(1);
                            // Copying is capped at the room left in the Segment.SIZE-byte (8192)
                            // segment. For example, limit 8000 with byteCount 1000 reads at most
                            // 192 bytes.
                            int maxToCopy = (int)Math.min(byteCount, Segment.SIZE - segment0.limit);
                            int count = ((InputStream)this.stream).read(segment0.data, segment0.limit, maxToCopy);
                            // At end of stream, a segment that holds no data (pos equals limit) is
                            // popped off the sink's head and recycled, so the buffer does not keep
                            // an empty segment. The method then reports -1.
                            if(count == -1) {
                                if(segment0.pos == segment0.limit) {
                                    sink.head = segment0.pop();
                                    SegmentPool.recycle(segment0);
                                }

                                return -1L;
                            }

                            // The segment's limit and the buffer's size both grow by count so they
                            // stay in step; for example, reading 192 bytes at limit 8000 gives a
                            // limit of 8192.
                            segment0.limit += count;
                            sink.size += count;
                            return count;
                        }
                        catch(AssertionError assertionError0) {
                            // Only an AssertionError that has a cause and a message containing
                            // "getsockname failed" is turned into an IOException. Any other
                            // AssertionError propagates unchanged.
                            if(!(assertionError0.getCause() != null && assertionError0.getMessage() != null && StringsKt.contains(assertionError0.getMessage(), "getsockname failed", false))) {
                                throw assertionError0;
                            }

                            throw new IOException(assertionError0);
                        }
                    }

                    // Negative counts end up here; for example, byteCount -5 throws "byteCount <
                    // 0: -5".
                    throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            }
        }
        catch(Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0: {
                // Mode 0 labels itself as a timeout-wrapped source, and the wrapped source's own
                // toString supplies the inner text.
                return "AsyncTimeout.source(" + this.stream + ')';
            }
            default: {
                return "source(" + this.stream + ')';
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged while the compiler
        // treats it as unchecked. The RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
