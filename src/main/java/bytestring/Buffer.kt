package bytestring

/** Bytes held in a circular list of segments starting at [head]; [size] counts the readable bytes. */
class Buffer {
    @JvmField var head: Segment? = null
    @JvmField var size: Long = 0L

    /** Returns the tail segment if it can take [minimumCapacity] more bytes, else links a new one. */
    fun writableSegment(minimumCapacity: Int): Segment {
        require(minimumCapacity >= 1 && minimumCapacity <= Segment.SIZE) { "unexpected capacity" }
        val first = head
        if (first == null) {
            val result = SegmentPool.take()
            result.prev = result
            result.next = result
            head = result
            return result
        }
        val tail = first.prev!!
        return if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner) tail.push(SegmentPool.take()) else tail
    }
}
