/*
 * Checks that the receiver handler on the main looper delivers queued broadcasts only for message
 * 1. Delivery skips disabled registrations and also delivers broadcasts queued while others are
 * being delivered.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.ReceiverQueueEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiverHandlerTest {
    private val queue = ReceiverQueue(ApplicationProvider.getApplicationContext())
    private val received = mutableListOf<String>()

    private fun registration(tag: String, onReceive: (Intent) -> Unit = {}) = ReceiverRegistration(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            received += tag + ":" + intent.action
            onReceive(intent)
        }
    })

    /**
     * Appends under queue.lock; entries are delivered in the order they were added, as the
     * expected list shows.
     */
    private fun enqueue(action: String, vararg registrations: ReceiverRegistration) = synchronized(queue.lock) {
        queue.pending += ReceiverQueueEntry(Intent(action), arrayListOf(*registrations))
    }

    @Test
    fun messageOneDeliversQueuedBroadcastsIncludingOnesQueuedDuringDelivery() {
        val handler = ReceiverHandler(queue, Looper.getMainLooper())
        val disabled = registration("off").apply { disabled = true }
        val requeuing = registration("b") { if (it.action == "one") enqueue("three", registration("c")) }
        enqueue("one", registration("a"), disabled, requeuing)
        enqueue("two", registration("a"))

        // Message 2 delivers nothing: both entries stay pending.
        handler.sendEmptyMessage(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), received)
        assertEquals(2, queue.pending.size)

        handler.sendEmptyMessage(1)
        shadowOf(Looper.getMainLooper()).idle()
        // The disabled registration is skipped. "three" was queued while "one" was being delivered
        // and still arrives, after "two", and the queue ends empty.
        assertEquals(listOf("a:one", "b:one", "a:two", "c:three"), received)
        assertEquals(0, queue.pending.size)
    }
}
