package defaults

import kotlin.jvm.internal.Lambda

// Function that always returns null
object NullProvider : Lambda<Any?>(0), () -> Any? {
    /**
     * The arity of 0 passed to Lambda matches this parameterless invoke.
     */
    override fun invoke(): Any? = null
}
