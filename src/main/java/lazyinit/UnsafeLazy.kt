package lazyinit

/**
 * Runs the initializer on first read without any locking, for single-threaded use. The creator
 * sets [initializer] and stores [UninitializedValue] through [value].
 */
class UnsafeLazy : Lazy<Any?> {
    @JvmField
    var initializer: (() -> Any?)? = null
    private var stored: Any? = UninitializedValue

    override var value: Any?
        get() {
            if (stored === UninitializedValue) {
                stored = initializer!!()
                initializer = null
            }
            return stored
        }
        set(v) {
            stored = v
        }

    override fun isInitialized(): Boolean = stored !== UninitializedValue
}
