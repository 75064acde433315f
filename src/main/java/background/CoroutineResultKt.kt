package background

import kotlin.concurrent.thread

/** The background scheduler of the work at start. */
object CoroutineResultKt {
    /**
     * Runs [action] on a new thread, off the main thread. [defaultsMask] is the mask of
     * kotlin.concurrent.thread's defaulted parameters that the compiled call passes (31: all five
     * take their defaults).
     */
    @JvmStatic
    fun schedule(defaultsMask: Int, action: () -> Any?): Thread = thread { action() }
}
