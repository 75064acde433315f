/*
 * Tests buying notes and reading them. One test goes through MainActivity from the subject list to
 * a submitted payment request and checks the pending course document and the cached requests.
 * Others call PaymentSubmitAction directly with a fresh PaymentViewModel to check the order of its
 * checks, duplicate requests and blocked users. The last group covers My Courses, which lists only
 * approved subjects and opens the protected notes reader, and NotesContentLoader's day-long cache.
 * Connectivity is faked through the shadow ConnectivityManager, and Firestore documents are
 * written and read by slash paths, idling after each call so results arrive in order.
 */
package app.purchase

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.NotesContentLoader
import app.ui.screens.PaymentSubmitAction
import app.user.UserCache
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sydevik.study25.MainActivity
import com.sydevik.study25.data.model.PaymentRequest
import com.sydevik.study25.data.model.StudySubject
import com.sydevik.study25.ui.viewmodels.PaymentViewModel
import com.sydevik.study25.utils.SecurityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestSupport

/** The payment request, My Courses, the notes reader, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Subject fixture with fees 49; it shows as ₹49 and is stored as the request amount.
     */
    private val hindi = StudySubject("ba_hin_1", "HIN-101", "Hindi Literature", "हिंदी साहित्य", fees = 49)

    @Before
    fun setUp() {
        TestSupport.resetFirebase()
        // Every test starts online; submitChecksRunInOrder switches the network off for one case.
        online(true)
    }

    private fun settle() = repeat(4) { TestSupport.idle(); rule.waitForIdle() }

    /**
     * Keeps the NetworkInfo removed when going offline, so online(true) can put the same one back.
     */
    private var network: NetworkInfo? = null

    private fun online(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // The also block runs before setActiveNetworkInfo, so it saves the still-active info and
        // then clears it; the return ends the offline branch.
        if (!on) return shadowOf(cm).setActiveNetworkInfo(null.also { network = cm.activeNetworkInfo })
        // Only restores when something was saved, so the first call from setUp leaves the default
        // network in place.
        network?.let { shadowOf(cm).setActiveNetworkInfo(it) }
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Attaching Wi-Fi transport capabilities to the active network means checks based on
        // NetworkCapabilities also see a connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun put(path: String, fields: Map<String, Any>) {
        db.document(path).set(fields)
        TestSupport.idle()
    }

    /**
     * The listener fires during idle. Null comes back when the document does not exist or the read
     * never succeeded.
     */
    private fun read(path: String): Map<String, Any>? {
        var data: Map<String, Any>? = null
        db.document(path).get().addOnSuccessListener { data = it.data }
        TestSupport.idle()
        return data
    }

    /**
     * Splits the path into collection/document pairs and folds from the root.
     * "users/u1/courses/c1" gives [users, u1] then [courses, c1], that is users/u1 and then its
     * courses/c1. An odd segment count leaves a one-element chunk that the (c, d) destructuring
     * cannot read.
     */
    private fun FirebaseFirestore.document(path: String) =
        path.split("/").chunked(2).fold(null as com.google.firebase.firestore.DocumentReference?) { ref, (c, d) ->
            (ref?.collection(c) ?: collection(c)).document(d)
        }!!

    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { settle() }

    private fun click(text: String, scroll: Boolean = false) {
        rule.onNodeWithText(text).apply { if (scroll) performScrollTo() }.performClick()
        settle()
    }

    /**
     * Course document fields as the app stores them, with the given status.
     */
    private fun request(subject: StudySubject, status: String) = mapOf(
        "subject_id" to subject.subject_id, "subject_name" to subject.subject_name, "subject_code" to subject.subject_code,
        "course_info" to "BA • 1", "transaction_id" to "428519736204", "amount" to subject.fees, "status" to status,
        "request_time" to com.google.firebase.Timestamp.now()
    )

    /**
     * Builds a fresh view model holding the given transaction id and app, runs the submit action
     * for the Hindi fixture, and idles so its Firestore work finishes. The view model is returned
     * for its error, progress and step state.
     */
    private fun submit(utr: String): PaymentViewModel {
        val vm = PaymentViewModel()
        vm.selectedPaymentMethod.value = utr
        vm.cardNumber.value = "PhonePe"
        PaymentSubmitAction(vm, context, "ba", "1", hindi.subject_id, hindi).invoke()
        TestSupport.idle()
        return vm
    }

    /**
     * Depth-first search for the first view of the given type; null when none is found.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun paymentRequestFromTheSubjectList() {
        val uid = TestSupport.signIn().uid
        put("users/$uid", mapOf("name" to "Asha Verma"))
        launch()
        click("Buy Notes")
        click("Bachelor of Arts")
        click("First Year")
        click("हिंदी साहित्य")
        rule.onNodeWithText("₹49").assertExists()
        click("Proceed to Pay")
        click("PhonePe")
        // Scrolls first because the button can sit below the visible part of the screen.
        click("पेमेंट कर दिया है (Next)", scroll = true)
        rule.onNodeWithText("UTR [UPI transaction ID]").performTextInput("428519736204")
        click("Submit", scroll = true)

        // The document id is the subject id. amount reads back as 49L because Firestore returns
        // whole numbers as Long, and user_email comes from the signed-in user, not the users
        // document.
        val doc = read("users/$uid/courses/ba_hin_1")!!
        assertEquals("pending", doc["status"])
        assertEquals("ba_hin_1", doc["subject_id"])
        assertEquals("428519736204", doc["transaction_id"])
        assertEquals("PhonePe", doc["payment_app"])
        assertEquals(49L, doc["amount"])
        assertEquals("asha@mail.example", doc["user_email"])
        assertEquals(listOf("ba_hin_1" to "pending"), UserCache.getCachedRequests(context).map { it.subject_id to it.status })
        click("HOME PAR JAYEIN", scroll = true)
        rule.onNodeWithText("Buy Notes").assertExists()
    }

    @Test
    fun submitChecksRunInOrder() {
        TestSupport.signIn()
        online(false)
        // The checks run in order: the network first (even a bad id gets NET_401), then the
        // 12-digit length (11 digits here), then the rejected id patterns, and only then sign-in,
        // which a valid id reaches once signed out.
        assertEquals("इंटरनेट कनेक्शन नहीं है! (NET_401)", submit("123").paymentError.value)
        online(true)
        assertEquals("कृपया 12 अंकों की Transaction ID दर्ज करें", submit("42851973620").paymentError.value)
        val invalid = "अवैध ट्रांजैक्शन आईडी! कृपया सही आईडी दर्ज करें।"
        assertEquals(invalid, submit("777777777777").paymentError.value)
        assertEquals(invalid, submit("345678901234").paymentError.value)
        assertEquals(invalid, submit("210987654321").paymentError.value)
        FirebaseAuth.getInstance().signOut()
        assertEquals("कृपया पहले लॉगिन करें! (PAY_202)", submit("428519736204").paymentError.value)
    }

    @Test
    fun duplicateRequestIsRefused() {
        val uid = TestSupport.signIn().uid
        // A cached pending request for the same subject refuses the submit, ends processing, and
        // writes nothing.
        UserCache.cacheRequests(context, listOf(PaymentRequest(subject_id = "ba_hin_1", status = "pending")))
        val vm = submit("428519736204")
        assertTrue(vm.paymentError.value!!.contains("already purchased or applied"))
        assertEquals(false, vm.isProcessing.value)
        assertNull(read("users/$uid/courses/ba_hin_1"))
    }

    @Test
    fun blockedUserIsSignedOutAndShown() {
        val uid = TestSupport.signIn().uid
        put("users/$uid", mapOf("isBlocked" to true))
        // An empty cached list means no duplicate is found, so the blocked check is what stops the
        // submit.
        UserCache.cacheRequests(context, emptyList())
        val vm = submit("428519736204")
        assertTrue(vm.paymentError.value!!.contains("Your account is blocked!"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(context.getSharedPreferences("user_courses_cache", 0).all.isEmpty())
        assertNull(read("users/$uid/courses/ba_hin_1"))
        // A blocked user is signed out, the course cache prefs are emptied, nothing is written and
        // the flow stays on step 1.
        assertEquals(1, vm.currentStep.intValue)
    }

    @Test
    fun myCoursesListsApprovedAndOpensTheNotesReader() {
        val uid = TestSupport.signIn().uid
        put("users/$uid", mapOf("name" to "Asha Verma"))
        put("users/$uid/courses/ba_hin_1", request(hindi, "approved"))
        // The pending subject must not be listed in My Courses.
        put("users/$uid/courses/ba_his_1", request(StudySubject("ba_his_1", "HIS-101"), "pending"))
        put("notes_content/ba_hin_1", mapOf("html_content" to "<h1>Unit 1</h1>"))
        val scenario = launch()
        click("My Courses")
        rule.onNodeWithText("HIS-101").assertDoesNotExist()
        click("HIN-101")

        scenario.onActivity { activity: Activity ->
            val web = find(activity.window.decorView, WebView::class.java)!!
            // The notes are loaded through loadDataWithBaseURL, with the stylesheet taken from the
            // app assets.
            val page = shadowOf(web).lastLoadDataWithBaseURL
            assertTrue(page.data.contains("<h1>Unit 1</h1>") && page.data.contains("file:///android_asset/style.css"))
            // The long-click listener reports the event as handled.
            assertTrue(shadowOf(web).onLongClickListener.onLongClick(web))
            // FLAG_SECURE is set while the reader is open and, as checked after Back, cleared when
            // it closes.
            assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        }
        val prefs = context.getSharedPreferences("notes_cache", 0)
        // The fetched HTML is cached encrypted under html_content_ plus the subject id.
        assertEquals("<h1>Unit 1</h1>", SecurityUtils.decrypt(prefs.getString("html_content_ba_hin_1", null)!!))
        rule.onNodeWithContentDescription("Back").performClick()
        settle()
        scenario.onActivity { assertEquals(0, it.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) }
    }

    @Test
    fun myCoursesEmptyViewBrowsesTheLibrary() {
        val uid = TestSupport.signIn().uid
        put("users/$uid", mapOf("name" to "Asha Verma"))
        put("users/$uid/courses/ba_hin_1", request(hindi, "pending"))
        launch()
        click("My Courses")
        // With only a pending request the empty view shows, and its button leads to the course
        // list.
        rule.onNodeWithText("No active enrollments found").assertExists()
        click("Browse Library")
        rule.onNodeWithText("Bachelor of Arts").assertExists()
    }

    @Test
    fun notesCacheServesForADayThenFallsBackOffline() {
        val prefs = context.getSharedPreferences("notes_cache", 0)
        // Runs the loader once as a suspend lambda inside runBlocking, then idles for its
        // Firestore callbacks, and returns the HTML and error states it set.
        fun load(id: String): Pair<String, String?> {
            val html = mutableStateOf("")
            val error = mutableStateOf<String?>(null)
            val loader = NotesContentLoader(id, prefs, html, mutableStateOf(true), error, null)
            runBlocking { (loader as suspend CoroutineScope.() -> Unit).invoke(this) }
            TestSupport.idle()
            return html.value to error.value
        }
        // Stores encrypted HTML and a last_fetch time set age milliseconds in the past.
        fun cache(id: String, html: String, age: Long) = prefs.edit()
            .putString("html_content_$id", SecurityUtils.encrypt(html))
            .putLong("last_fetch_$id", System.currentTimeMillis() - age).commit()
        // One day is 24 * 60 * 60 * 1000 = 86,400,000 ms.
        val day = 24 * 60 * 60 * 1000L
        put("notes_content/n1", mapOf("html_content" to "<p>new</p>"))

        // One minute under a day the cache is used even though Firestore has newer text; one
        // minute over, the document is fetched and overwrites the cache.
        cache("n1", "<p>old</p>", day - 60_000)
        assertEquals("<p>old</p>" to null, load("n1"))
        cache("n1", "<p>old</p>", day + 60_000)
        assertEquals("<p>new</p>" to null, load("n1"))
        assertEquals("<p>new</p>", SecurityUtils.decrypt(prefs.getString("html_content_n1", null)!!))
        // No document answers (as when offline): the expired cache still shows, else the error.
        cache("n2", "<p>kept</p>", day + 60_000)
        assertEquals("<p>kept</p>" to null, load("n2"))
        assertEquals("" to "सामग्री नहीं मिली या इंटरनेट नहीं है।", load("n3"))
    }
}
