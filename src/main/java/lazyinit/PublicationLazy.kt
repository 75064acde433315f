package lazyinit

import java.util.concurrent.atomic.AtomicReference

/**
 * The initializer may run on several threads at once, but the first value published is the one
 * every caller gets. The creator sets [initializer] and stores [UninitializedValue] through
 * [value].
 */
class PublicationLazy : Lazy<Any?> {
    @Volatile
    @JvmField
    var initializer: (() -> Any?)? = null
    private val stored = AtomicReference<Any?>(UninitializedValue)

    override var value: Any?
        get() {
            val current = stored.get()
            if (current !== UninitializedValue) return current
            val init = initializer
            if (init != null) {
                val newValue = init()
                if (stored.compareAndSet(UninitializedValue, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            return stored.get()
        }
        set(v) = stored.set(v)

    override fun isInitialized(): Boolean = stored.get() !== UninitializedValue
}
