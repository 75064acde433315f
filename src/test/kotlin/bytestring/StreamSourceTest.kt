/*
 * Drives a source in two modes: reading straight from an InputStream into a Buffer, and wrapping
 * another source under a socket timeout guard. The first mode is checked for one segment per read,
 * zero and negative counts, end of stream, and wrapping of a socket assertion failure. The second
 * is checked for leaving the guard and for turning reads, failures and close into a
 * SocketTimeoutException once the guard has timed out.
 */
package bytestring

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class StreamSourceTest {
    /**
     * Each byte is its index modulo 100.
     */
    private fun stream(size: Int) = ByteArrayInputStream(ByteArray(size) { (it % 100).toByte() })

    /**
     * Throws the given error from both read overloads, so whichever one the source calls fails.
     */
    private fun failing(error: Throwable) = object : InputStream() {
        override fun read(): Int = throw error
        override fun read(b: ByteArray, off: Int, len: Int): Int = throw error
    }

    @Test
    fun inputStreamModeFillsOneSegmentPerRead() {
        val source = StreamSource(stream(9000), SocketTimeoutGuard(Socket()))
        val buffer = Buffer()
        assertEquals(8000L, source.read(buffer, 8000))
        // Only the 192 bytes left in the 8192-byte segment are read.
        assertEquals(192L, source.read(buffer, 1000))
        assertEquals(8192L, buffer.size)
        assertEquals(0L, source.read(buffer, 0))
        assertEquals("byteCount < 0: -1", assertThrows(IllegalArgumentException::class.java) { source.read(buffer, -1) }.message)

        val empty = Buffer()
        // An empty stream reports end with -1 and leaves the buffer without a segment.
        assertEquals(-1L, StreamSource(stream(0), SocketTimeoutGuard(Socket())).read(empty, 10))
        assertNull(empty.head)
    }

    @Test
    fun getsocknameAssertionBecomesIOException() {
        val guard = SocketTimeoutGuard(Socket())
        val socketError = AssertionError("getsockname failed", RuntimeException())
        // Only the AssertionError whose message names getsockname is wrapped, keeping the original
        // as cause; any other is rethrown unchanged.
        assertSame(socketError, assertThrows(IOException::class.java) { StreamSource(failing(socketError), guard).read(Buffer(), 1) }.cause)
        val other = AssertionError("other", RuntimeException())
        assertSame(other, assertThrows(AssertionError::class.java) { StreamSource(failing(other), guard).read(Buffer(), 1) })
    }

    @Test
    fun guardedModeExitsTheGuardTheInnerSourceEntered() {
        val guard = SocketTimeoutGuard(Socket())
        // The outer and inner sources share one guard; after a read it must no longer be queued,
        // and a later exit reports no timeout.
        val source = StreamSource(guard, StreamSource(stream(10), guard))
        val buffer = Buffer()
        assertEquals(10L, source.read(buffer, 100))
        assertFalse(guard.queued)
        assertEquals(-1L, source.read(buffer, 100))
        assertFalse(guard.exit())
        assertTrue(source.toString().startsWith("AsyncTimeout.source(source("))
        source.close()
    }

    @Test
    fun guardedModeReportsTimeouts() {
        // A guard marked queued but missing from the queue has timed out.
        val guard = SocketTimeoutGuard(Socket())
        guard.queued = true
        val timeout = assertThrows(SocketTimeoutException::class.java) { StreamSource(guard, StreamSource(stream(10), SocketTimeoutGuard(Socket()))).read(Buffer(), 5) }
        assertEquals("timeout", timeout.message)
        assertNull(timeout.cause)

        val ioError = IOException("reset")
        guard.queued = true
        val failingSource = StreamSource(guard, StreamSource(failing(ioError), SocketTimeoutGuard(Socket())))
        // When the inner read fails after the guard timed out, the failure becomes the cause; a
        // timed-out read that succeeded gives a cause of null.
        assertSame(ioError, assertThrows(SocketTimeoutException::class.java) { failingSource.read(Buffer(), 5) }.cause)
        // Without a timeout the I/O failure passes unchanged.
        assertSame(ioError, assertThrows(IOException::class.java) { failingSource.read(Buffer(), 5) })

        guard.queued = true
        // Close is checked the same way, so a timeout is reported even though nothing was read.
        assertThrows(SocketTimeoutException::class.java) { StreamSource(guard, StreamSource(stream(1), SocketTimeoutGuard(Socket()))).close() }
    }
}
