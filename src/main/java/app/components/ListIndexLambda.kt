package app.components

class ListIndexLambda(private val items: List<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // index must be a Number. Any other type throws ClassCastException.
        val i = (index as Number).toInt()
        // Looks up the item at the index; the result is not used
        when (kind) {
            // Every kind does the same lookup. An out-of-range index throws.
            0 -> items[i]
            1 -> items[i]
            2 -> items[i]
            3 -> items[i]
            4 -> items[i]
            5 -> items[i]
            6 -> items[i]
            7 -> items[i]
            8 -> items[i]
            else -> items[i]
        }
        // Always null, whatever the kind.
        return null
    }
}
