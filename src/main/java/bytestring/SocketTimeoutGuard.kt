/*
 * Keeps entered guards in a singly linked queue behind a sentinel that is created lazily. One
 * companion lock serialises every enter and exit across all instances. enter puts a guard right
 * after the sentinel, so the newest comes first. exit unlinks it and returns true only when a
 * guard marked queued is no longer in the list. The StudyAppSupport overrides all throw
 * UnsupportedOperationException.
 */
package bytestring

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.credentials.GetCredentialResponse
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import app.util.StudyAppSupport

class SocketTimeoutGuard(socket: Socket) : StudyAppSupport(16)  {
	/**
	 * Read and written only while holding the shared lock.
	 */
	var queued: Boolean = false
	var next: SocketTimeoutGuard? = null

	companion object {
		private const val IDLE_TIMEOUT_MILLIS = 60 * 1000L// 60s
		private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
		@JvmField val lock = ReentrantLock()
        private val condition = lock.newCondition()
		/** Sentinel before the entered guards; exit scans the queue from it. */
		private var head: SocketTimeoutGuard? = null
	}

	/** Queues this guard until exit; a guard already queued stays as it is. */
	fun enter() {
		lock.withLock {
			if (queued) return
			queued = true
			// The sentinel is built on the first enter, around a new unconnected Socket, and it
			// never holds queued state itself.
			val sentinel = head ?: SocketTimeoutGuard(Socket()).also { head = it }
			next = sentinel.next
			sentinel.next = this
		}
	}

	fun exit(): Boolean {
		lock.withLock {
			// Calling exit without a matching enter, or calling it twice, returns false.
			if (!queued) return false
			queued = false
			// A queued guard no longer found in the queue reports a timeout.
			var prev: SocketTimeoutGuard? = head
			while (prev != null) {
				val current = prev.next
				if (current == this) {
					// Unlinks this guard and clears its link, so a later enter starts clean.
					prev.next = next
					next = null
					return false
				}
				prev = current
			}
			return true
		}
	}

	override fun createFromFontFamilyFiles(context: Context, fonts: Array<FontInfo>): Typeface? = throw UnsupportedOperationException()
	override fun createFromFontInfo(context: Context, font: FontFamilyFilesResourceEntry, resources: Resources): Typeface? = throw UnsupportedOperationException()
	override fun onWindowStateChanged(previousState: SystemBarStyle, currentState: SystemBarStyle, window: Window, view: View, isDarkTheme: Boolean, isSystemInDarkTheme: Boolean) = throw UnsupportedOperationException()
	override fun onError(error: Throwable) = throw UnsupportedOperationException()
	override fun onResult(result: GetCredentialResponse) = throw UnsupportedOperationException()

	/**
	 * Wraps the cause, when there is one, in a SocketTimeoutException whose message is "timeout".
	 */
	fun newTimeoutException(cause: IOException?): IOException = SocketTimeoutException("timeout").apply { if(cause!=null)initCause(cause) }
}
