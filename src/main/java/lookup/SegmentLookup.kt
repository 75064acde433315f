package lookup

import bytestring.SegmentedByteString
import java.util.Arrays

object SegmentLookup {
    /** Index of the segment holding byte [pos]: the first whose cumulative end offset exceeds pos. */
    @JvmStatic
    fun segmentIndex(string: SegmentedByteString, pos: Int): Int {
        val i = Arrays.binarySearch(string.directory, 0, string.segments.size, pos + 1)
        return if (i >= 0) i else i.inv()
    }
}
