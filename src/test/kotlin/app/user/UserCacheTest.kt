/*
 * Tests UserCache against Robolectric and the test Firebase from TestSupport. seed signs a user
 * in, writes one approved request to Firestore and a different one to the cache at a chosen age,
 * so each result shows which source loadUserData used. load passes a callback and then advances
 * the main looper by one second, so the asynchronous Firestore work and the callback finish before
 * the result is read. corruptJsonReadsAsNoCache writes the preferences file directly, bypassing
 * cacheRequests.
 */
package app.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.sydevik.study25.data.model.PaymentRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import testsupport.TestSupport

/** UserCache's public calls: where loadUserData takes the requests from, and the cache's error paths. */
@RunWith(RobolectricTestRunner::class)
class UserCacheTest {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The preferences file the cache is read from, opened here so tests can plant a sync time or
     * malformed JSON directly.
     */
    private val cache get() = context.getSharedPreferences("user_courses_cache", Context.MODE_PRIVATE)

    @Before
    fun setUp() = TestSupport.resetFirebase()

    private fun load(forceRefresh: Boolean): List<PaymentRequest>? {
        var result: List<PaymentRequest>? = null
        UserCache.loadUserData(context, forceRefresh, { result = it })
        // loadUserData answers only through the callback, so result stays null if the callback has
        // not run within the idled second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return result
    }

    /** A signed-in user whose Firestore holds one approved request, and whose cache holds another one, [age] ms old. */
    private fun seed(age: Long) {
        val uid = TestSupport.signIn().uid
        val user = FirebaseFirestore.getInstance().collection("users").document(uid)
        user.set(mapOf("email" to "asha@mail.example"))
        user.collection("courses").document("ba_hin_1")
            .set(mapOf("subject_id" to "ba_hin_1", "status" to "approved", "request_time" to Timestamp.now()))
        TestSupport.idle()
        UserCache.cacheRequests(context, listOf(PaymentRequest(subject_id = "cached_1")))
        // Written after cacheRequests so the chosen age is the sync time that counts; for example,
        // an age of 2 minutes gives now minus 120000 ms.
        cache.edit().putLong("last_sync_time", System.currentTimeMillis() - age).commit()
    }

    @Test
    fun signedOutGivesAnEmptyListAndLeavesTheCache() {
        UserCache.cacheRequests(context, listOf(PaymentRequest(subject_id = "cached_1")))
        // With no signed-in user the load gives an empty list, yet the cached entry stays in
        // place.
        assertEquals(emptyList<PaymentRequest>(), load(forceRefresh = true))
        assertEquals(listOf("cached_1"), UserCache.getCachedRequests(context).map { it.subject_id })
    }

    @Test
    fun aCacheUnderAnHourOldIsUsedWithoutForceAndReloadedWithItAfterAMinute() {
        // Two minutes is under the hour, so a load without force returns cached_1; a forced load
        // fetches from Firestore and rewrites both the cache and the sync time.
        seed(age = 2 * 60 * 1000L)
        assertEquals(listOf("cached_1"), load(forceRefresh = false)!!.map { it.subject_id })

        assertEquals(listOf("ba_hin_1" to "approved"), load(forceRefresh = true)!!.map { it.subject_id to it.status })
        assertEquals(listOf("ba_hin_1"), UserCache.getCachedRequests(context).map { it.subject_id })
        assertTrue(System.currentTimeMillis() - UserCache.getLastSyncTime(context) < 60_000)
    }

    @Test
    fun aCacheOverAnHourOldIsReloaded() {
        // 61 minutes is past the hour, so even without force the Firestore request replaces the
        // cached one.
        seed(age = 61 * 60 * 1000L)
        assertEquals(listOf("ba_hin_1"), load(forceRefresh = false)!!.map { it.subject_id })
    }

    @Test
    fun corruptJsonReadsAsNoCache() {
        // Both keys hold JSON that cannot be parsed; the readers must fall back to an empty list
        // and to null instead of throwing.
        cache.edit().putString("cached_requests", "{not json").putString("user_profile_cache", "[1,").commit()
        assertEquals(emptyList<PaymentRequest>(), UserCache.getCachedRequests(context))
        assertNull(UserCache.getCachedProfile(context))
    }
}
