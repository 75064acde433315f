package bytestring

/**
 * A slice of a byte array in a buffer's circular list. Readable bytes are data[pos until limit].
 * A shared segment's array is also held elsewhere, so it is never written to or pooled.
 */
class Segment(
    @JvmField val data: ByteArray,
    @JvmField var pos: Int,
    @JvmField var limit: Int,
    @JvmField var shared: Boolean,
    /** Only the owner of the array may append to it. */
    @JvmField var owner: Boolean = false,
) {
    @JvmField var next: Segment? = null
    @JvmField var prev: Segment? = null

    constructor() : this(ByteArray(SIZE), 0, 0, shared = false, owner = true)

    /** Unlinks this segment and returns the one after it, or null if the list held only this one. */
    fun pop(): Segment? {
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /** Links [segment] after this one and returns it. */
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }

    companion object {
        const val SIZE = 8192
    }
}
