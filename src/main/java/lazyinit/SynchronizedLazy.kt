/*
 * Computes a value on first read and caches it, using double-checked locking: later reads see the
 * volatile field set and skip the lock, and the re-check under the lock keeps racing threads from
 * running the initializer twice.
 */
package lazyinit

/** Runs the initializer once, under a lock, and caches the result. */
class SynchronizedLazy(initializer: () -> Any?) : Lazy<Any?> {
    private var initializer: (() -> Any?)? = initializer
    @Volatile
    private var _value: Any? = UninitializedValue

    override val value: Any?
        get() {
            val v1 = _value
            if (v1 !== UninitializedValue) return v1
            return synchronized(this) {
                val v2 = _value
                if (v2 !== UninitializedValue) {
                    v2
                } else {
                    initializer!!().also {
                        _value = it
                        // Releases the initializer and whatever it captured once the value is
                        // stored.
                        initializer = null
                    }
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue
}
