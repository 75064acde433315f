/*
 * Wraps one byte array and derives everything from it without changing it: UTF-8 text, a lowercase
 * copy, hex and Base64 text, and bounds-checked range comparisons through arrayRangeEquals. write
 * links the array itself into a Buffer's circular segment list instead of copying it. hashCode
 * stores its result in hash so the array is hashed only once.
 */
package bytestring

import java.util.Arrays

/**
 * An immutable sequence of bytes held in one array. [data] is never changed after construction.
 */
open class ByteString(@JvmField val data: ByteArray) {
    /** Cached hash, 0 until first computed. */
    @Transient
    var hash: Int = 0

    open val size: Int
        get() = data.size

    open fun utf8(): String = String(data, Charsets.UTF_8)

    /**
     * Returns the array itself, so callers must not change it; toByteArray below hands out a copy
     * instead.
     */
    open fun internalArray(): ByteArray = data

    open fun getByte(pos: Int): Byte = data[pos]

    /**
     * Out-of-range arguments give false rather than an exception: for size 4, offset 2 and
     * byteCount 3, 2 > 4 - 3, so the result is false.
     */
    open fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean =
        offset >= 0 && offset <= data.size - byteCount && otherOffset >= 0 && otherOffset <= other.size - byteCount &&
            common.arrayRangeEquals(data, offset, other, otherOffset, byteCount)

    /** Compares the first [byteCount] bytes of this string and [other]. */
    open fun startsWith(other: ByteString, byteCount: Int): Boolean = other.rangeEquals(0, data, 0, byteCount)

    open fun toAsciiLowercase(): ByteString {
        // Only bytes 65 to 90 shift by 32; digits, punctuation and non-ASCII bytes pass through
        // unchanged.
        val lower = ByteArray(data.size) { i -> data[i].let { if (it in 'A'.code..'Z'.code) (it + 32).toByte() else it } }
        // When nothing changed, as with "abc", the same instance is returned, not an equal copy.
        return if (lower.contentEquals(data)) this else ByteString(lower)
    }

    open fun toByteArray(): ByteArray = data.copyOf()

    /** Appends the first [byteCount] bytes to [buffer] as a segment that shares this string's array. */
    open fun write(buffer: Buffer, byteCount: Int) {
        if (byteCount == 0) return
        // The segment keeps owner false, so Buffer.writableSegment sees a non-owned tail and links
        // a fresh segment instead of appending into this array.
        val segment = Segment(data, 0, byteCount, shared = true)
        val head = buffer.head
        // An empty buffer gets the segment as a one-element circle that points to itself both
        // ways.
        if (head == null) {
            segment.prev = segment
            segment.next = segment
            buffer.head = segment
        } else {
            // head.prev is the tail, so pushing after it appends the segment at the end of the
            // list.
            head.prev!!.push(segment)
        }
        buffer.size += byteCount.toLong()
    }

    /** Base64 with the standard alphabet and '=' padding. */
    open fun encodedString(): String {
        val table = Base64Tables.standardTable
        val out = StringBuilder((data.size + 2) / 3 * 4)
        var i = 0
        while (i < data.size) {
            // n is the number of real bytes in this group; for 4 bytes the groups have n = 3 then
            // n = 1, and the builder was sized (4 + 2) / 3 * 4 = 8.
            val n = minOf(3, data.size - i)
            var bits = 0
            for (k in 0 until 3) bits = (bits shl 8) or (if (k < n) data[i + k].toInt() and 0xff else 0)
            // Only n + 1 characters come from the table; for n = 1, two characters are followed by
            // "==".
            for (k in 0 until 4) out.append(if (k <= n) table[(bits shr (18 - 6 * k)) and 0x3f].toInt().toChar() else '=')
            i += 3
        }
        return out.toString()
    }

    /**
     * Equality is by content: sizes are compared first, then every byte.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is ByteString && other.size == data.size && other.rangeEquals(0, data, 0, data.size))

    override fun hashCode(): Int {
        val result = hash
        // 0 means the hash has not been computed yet.
        if (result != 0) return result
        return Arrays.hashCode(data).also { hash = it }
    }

    /**
     * Each byte becomes two lowercase hex digits, so bytes 0x0a and 0xff print as "[hex=0aff]".
     */
    override fun toString(): String =
        if (data.isEmpty()) "[size=0]" else "[hex=" + data.joinToString("") { "%02x".format(it) } + "]"

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
