/*
 * Hands out pooled segments under a lock, creating one when the pool is empty. It takes back
 * unlinked, unshared segments until eight are held (8 × 8192 bytes).
 */
package bytestring

/** Keeps up to 64 KiB of unused segments for reuse. */
object SegmentPool {
    private const val MAX_SIZE = 64 * 1024
    private val pool = ArrayDeque<Segment>()

    @JvmStatic
    fun take(): Segment = synchronized(this) { pool.removeLastOrNull() } ?: Segment()

    @JvmStatic
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return
        synchronized(this) {
            // With 8 segments held, 8 × 8192 = 65536 reaches the limit and the segment is dropped.
            if (pool.size * Segment.SIZE >= MAX_SIZE) return
            segment.pos = 0
            segment.limit = 0
            pool.addLast(segment)
        }
    }
}
