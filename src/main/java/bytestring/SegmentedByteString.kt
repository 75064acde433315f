/*
 * Presents several byte arrays as one read-only byte string without joining them. directory has
 * two halves: entry i is the cumulative end offset of segment i, and entry segments.size + i is
 * where that segment starts inside its array. getByte, rangeEquals, startsWith and write use
 * SegmentLookup.segmentIndex to find a position's segment, then walk forward one segment at a
 * time. hashCode and toByteArray walk every segment from the first. utf8, toAsciiLowercase and
 * toString copy the bytes into one array and hand off to a plain ByteString.
 */
package bytestring

import common.arrayRangeEquals
import common.checkOffsetAndCount
import kotlin.math.min
import lookup.SegmentLookup

/**
 * An immutable byte string composed of segments of byte arrays.
 *
 * [directory] holds the cumulative end offset of each segment, followed by the start position of
 * each segment within its byte array.
 */
class SegmentedByteString(
    @Transient @JvmField val segments: Array<ByteArray>,
    @Transient @JvmField val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {
    override fun utf8(): String = ByteString(toByteArray()).utf8()

    /**
     * Size is the last cumulative end offset, so at least one segment is required. For example,
     * segments holding 3 and 5 bytes give end offsets [3, 8] and size 8.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    override fun internalArray(): ByteArray {
        // Each call allocates and fills a new array rather than returning shared storage.
        return toByteArray()
    }

    override fun getByte(pos: Int): Byte {
        // Rejects pos outside 0 until size before any segment lookup.
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = SegmentLookup.segmentIndex(this, pos)
        // For example, with lengths 3 and 5, starts 0 and 10, and pos 5, the lookup gives segment
        // 1. The offset is then 3, the start is 10, and the byte read is segments[1][5 - 3 + 10] =
        // segments[1][12].
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other is ByteString && other.size == size && startsWith(other, size)) {
            true
        } else {
            false
        }
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // Out-of-range requests return false instead of throwing.
        if (offset < 0 || offset > size - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }
        val end = offset + byteCount
        var currentSegmentIndex = SegmentLookup.segmentIndex(this, offset)
        var currentPos = offset
        var currentBufferOffset = otherOffset
        while (currentPos < end) {
            val previousIndexOfSegment = if (currentSegmentIndex == 0) 0 else directory[currentSegmentIndex - 1]
            val sizeOfSegment = directory[currentSegmentIndex] - previousIndexOfSegment
            val indexOfSegmentInData = directory[segments.size + currentSegmentIndex]
            val startInSegment = currentPos - previousIndexOfSegment
            // sizeInSegment is an end position counted from the segment start, so the bytes
            // compared here are sizeInSegment - startInSegment. For example, with offset 2,
            // byteCount 4 and lengths 3 and 5, the first pass compares 1 byte (3 - 2). The second
            // compares 3 bytes (min(5, 6 - 3) - 0).
            val sizeInSegment = min(sizeOfSegment, end - previousIndexOfSegment)
            if (!arrayRangeEquals(
                    segments[currentSegmentIndex],
                    indexOfSegmentInData + startInSegment,
                    other,
                    currentBufferOffset,
                    sizeInSegment - startInSegment
                )
            ) {
                return false
            }
            currentBufferOffset += sizeInSegment - startInSegment
            currentPos += sizeInSegment - startInSegment
            currentSegmentIndex++
        }
        return true
    }

    override fun startsWith(other: ByteString, byteCount: Int): Boolean {
        // A prefix longer than this string can never match.
        if (size - byteCount < 0) {
            return false
        }

        var currentSegmentIndex = SegmentLookup.segmentIndex(this, 0)
        var currentPos = 0
        var currentOtherPos = 0
        while (currentPos < byteCount) {
            val previousIndexOfSegment = if (currentSegmentIndex == 0) 0 else directory[currentSegmentIndex - 1]
            val sizeOfSegment = directory[currentSegmentIndex] - previousIndexOfSegment
            val indexOfSegmentInData = directory[segments.size + currentSegmentIndex]
            val startInSegment = currentPos - previousIndexOfSegment
            // Same windowing as rangeEquals, except the other string checks each slice through its
            // own rangeEquals.
            val sizeInSegment = min(sizeOfSegment, byteCount - previousIndexOfSegment)
            if (!other.rangeEquals(
                currentOtherPos,
                segments[currentSegmentIndex],
                indexOfSegmentInData + startInSegment,
                sizeInSegment - startInSegment
            )) {
                return false
            }
            currentOtherPos += sizeInSegment - startInSegment
            currentPos += sizeInSegment - startInSegment
            currentSegmentIndex++
        }
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 counts as not yet computed, so content that hashes to 0 is hashed
        // again on every call.
        val result = hash
        if (result != 0) return result

        var segmentHash = 1
        var segmentIndex = 0
        var segmentPos = 0
        val entryCount = segments.size
        while (segmentIndex < entryCount) {
            val segmentDataIndex = directory[entryCount + segmentIndex]
            val nextSegmentPos = directory[segmentIndex]
            val sizeOfSegment = nextSegmentPos - segmentPos

            for (i in segmentDataIndex until segmentDataIndex + sizeOfSegment) {
                // Starts from 1 and folds in each signed byte as 31 * h + b, in order. The result
                // depends only on the bytes, not on how they are split into segments.
                segmentHash = 31 * segmentHash + segments[segmentIndex][i]
            }

            segmentPos = nextSegmentPos
            segmentIndex++
        }
        hash = segmentHash
        return segmentHash
    }

    override fun toAsciiLowercase(): ByteString = ByteString(toByteArray()).toAsciiLowercase()

    override fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0
        var segmentIndex = 0
        var segmentPos = 0
        val entryCount = segments.size
        while (segmentIndex < entryCount) {
            val segmentDataIndex = directory[entryCount + segmentIndex]
            val nextSegmentPos = directory[segmentIndex]
            val sizeOfSegment = nextSegmentPos - segmentPos
            // Copies only the slice each segment covers, from its recorded start position, so
            // bytes outside that slice never appear.
            segments[segmentIndex].copyInto(
                destination = result,
                destinationOffset = resultPos,
                startIndex = segmentDataIndex,
                endIndex = segmentDataIndex + sizeOfSegment
            )
            resultPos += sizeOfSegment

            segmentPos = nextSegmentPos
            segmentIndex++
        }
        return result
    }

    /**
     * Links the first byteCount bytes into the buffer as shared Segment views over the same
     * arrays, without copying.
     */
    override fun write(buffer: Buffer, byteCount: Int) {
        var segment = SegmentLookup.segmentIndex(this, 0)
        var position = 0

        while (position < byteCount) {
            val previousIndexOfSegment = if (segment == 0) 0 else directory[segment - 1]
            val sizeOfSegment = directory[segment] - previousIndexOfSegment
            val indexOfSegmentInData = directory[segments.size + segment]
            // Caps the slice at byteCount, so the last segment may be only partly added.
            val sizeInSegment = min(byteCount, sizeOfSegment + previousIndexOfSegment) - position
            val startPos = indexOfSegmentInData + position - previousIndexOfSegment
            val endPos = startPos + sizeInSegment

            val newSegment = Segment(segments[segment], startPos, endPos, shared = true)
            // The first segment forms a one-node circular list. Later ones are pushed after
            // head.prev, the tail, which keeps the bytes in order.
            if (buffer.head == null) {
                newSegment.prev = newSegment
                newSegment.next = newSegment
                buffer.head = newSegment
            } else {
                buffer.head!!.prev!!.push(newSegment)
            }

            position += sizeInSegment
            segment++
        }
        // The buffer's size is raised once, after all segments are linked.
        buffer.size += byteCount.toLong()
    }

    override fun toString(): String = ByteString(toByteArray()).toString()

    // Always fails with a NullPointerException.
    override fun encodedString(): String = throw NullPointerException()
}
