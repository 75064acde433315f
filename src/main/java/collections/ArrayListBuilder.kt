package collections

/**
 * A list that is filled and then frozen: once [isReadOnly] is set, every change throws
 * UnsupportedOperationException.
 */
class ArrayListBuilder(initialCapacity: Int) : AbstractMutableList<Any?>() {
    private val backing = ArrayList<Any?>(initialCapacity)
    @JvmField
    var isReadOnly = false

    /** The number of elements. */
    val length: Int
        get() = backing.size

    override val size: Int
        get() = backing.size

    override fun get(index: Int): Any? = backing[index]

    override fun set(index: Int, element: Any?): Any? {
        checkIsMutable()
        return backing.set(index, element)
    }

    override fun add(index: Int, element: Any?) {
        checkIsMutable()
        backing.add(index, element)
    }

    override fun removeAt(index: Int): Any? {
        checkIsMutable()
        return backing.removeAt(index)
    }

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    companion object {
        /** The shared frozen empty list. */
        @JvmField
        val EMPTY = ArrayListBuilder(0).also { it.isReadOnly = true }
    }
}
