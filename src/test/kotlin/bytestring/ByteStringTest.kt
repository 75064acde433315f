/*
 * Checks a byte string kept as slices of several arrays against a plain one holding the same text.
 * Reads, equality, hash and printing must agree between them. Range checks and bounds must hold
 * across slice borders, and writing into a Buffer must link the slices in as shared segments.
 */
package bytestring

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The fixture's directory lists the slices' cumulative end offsets 3, 8 and 11, then each slice's
 * start position in its array: 1, 0 and 2.
 */
class ByteStringTest {
    // "hello world" split as "hel" (from index 1 of its array), "lo wo" and "rld" (from index 2).
    private fun helloWorld() = SegmentedByteString(
        arrayOf("xhel".toByteArray(), "lo wo".toByteArray(), "xxrld".toByteArray()),
        intArrayOf(3, 8, 11, 1, 0, 2),
    )

    /**
     * Walks the circular segment list once from head, taking each segment's bytes from pos up to
     * limit, and stops on coming back to head; a buffer with no head gives "".
     */
    private fun Buffer.readAll(): String {
        val out = StringBuilder()
        var s = head ?: return ""
        do {
            out.append(String(s.data, s.pos, s.limit - s.pos))
            s = s.next!!
        } while (s !== head)
        return out.toString()
    }

    @Test
    fun segmentedStringReadsAcrossSegments() {
        val s = helloWorld()
        val plain = common.ByteStringFactory.of("hello world")
        assertEquals(11, s.size)
        assertEquals("hello world", s.utf8())
        assertArrayEquals(plain.data, s.toByteArray())
        // Index 3 is the first byte of the second slice (offsets 3 to 8), at position 0 of "lo
        // wo"; index 8 opens the third slice, read from position 2 of its array.
        assertEquals('l'.code.toByte(), s.getByte(3))
        assertEquals('r'.code.toByte(), s.getByte(8))
        assertTrue(s == plain && plain == s)
        assertEquals(plain.hashCode(), s.hashCode())
        assertFalse(s == common.ByteStringFactory.of("hello worle"))
        assertEquals(plain.toString(), s.toString())
    }

    @Test
    fun segmentedRangesAndBounds() {
        val s = helloWorld()
        // Offset 2 with 5 bytes covers "llo w", which starts in the first slice and ends in the
        // second, matched against bytes 1 to 5 of the given array.
        assertTrue(s.rangeEquals(2, "xllo wx".toByteArray(), 1, 5))
        assertFalse(s.rangeEquals(2, "llo xx".toByteArray(), 0, 5))
        // Offset 8 plus 4 bytes runs past size 11, so the match fails even though the first three
        // bytes agree.
        assertFalse(s.rangeEquals(8, "rld!".toByteArray(), 0, 4))
        assertFalse(s.rangeEquals(-1, "h".toByteArray(), 0, 1))
        assertEquals("size=11 offset=11 byteCount=1", assertThrows(ArrayIndexOutOfBoundsException::class.java) { s.getByte(11) }.message)
    }

    @Test
    fun segmentedWriteLinksSharedSlices() {
        val buffer = Buffer()
        helloWorld().write(buffer, 6)
        assertEquals(6L, buffer.size)
        assertEquals("hello ", buffer.readAll())
        assertTrue(buffer.head!!.shared)
        // A later write lands in a new owned segment, never in the shared arrays.
        common.ByteStringFactory.of("x").write(buffer, 1)
        val tail = buffer.writableSegment(1)
        assertTrue(tail.owner && tail !== buffer.head)
        assertEquals("hello x", buffer.readAll())
    }

    @Test
    fun base64UsesStandardTable() {
        assertEquals('A'.code.toByte(), Base64Tables.standardTable[0])
        assertEquals('/'.code.toByte(), Base64Tables.standardTable[63])
        assertEquals("aGVsbG8gd29ybGQ=", common.ByteStringFactory.of("hello world").encodedString())
        assertEquals("+/8=", ByteString(byteArrayOf(-5, -1)).encodedString())
        assertEquals("", ByteString.EMPTY.encodedString())
        assertThrows(NullPointerException::class.java) { helloWorld().encodedString() }
    }
}
