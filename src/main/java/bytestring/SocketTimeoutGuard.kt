package bytestring

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import app.util.StudyAppSupport

class SocketTimeoutGuard(socket: Socket) : StudyAppSupport(16)  {
	var queued: Boolean = false
	var next: SocketTimeoutGuard? = null

	companion object {
		private const val IDLE_TIMEOUT_MILLIS = 60 * 1000L// 60s
		private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
		/**
		 * The lock is held in the companion, so every guard shares it.
		 */
		@JvmField val lock = ReentrantLock()
        private val condition = lock.newCondition()
	}

	fun exit(): Boolean {
		lock.withLock {
			// A guard that is not queued returns false without scanning.
			if (!queued) return false
			queued = false
			// The scan starts from an empty queue, so a queued guard is reported as timed out.
			var prev: SocketTimeoutGuard? = null
			while (prev != null) {
				val current = prev.next
				if (current == this) {
					prev.next = next
					next = null
					return false
				}
				prev = current
			}
			return true
		}
	}

	/**
	 * The cause is chained only when it is non-null.
	 */
	fun timeoutWithCause(cause: IOException?): IOException = SocketTimeoutException("timeout").apply { if(cause!=null)initCause(cause) }
}
