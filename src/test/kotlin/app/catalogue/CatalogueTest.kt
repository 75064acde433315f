/*
 * Launches MainActivity under Robolectric on a 400×1000 dp screen and checks which route the
 * NavHost shows, reading it from the NavController that RouteScreen puts on the window's root
 * view. Catalogue tests serve a JSON file of three courses and wait for the app to save it. Other
 * tests seed signed-in users and their course requests in Firestore. settle runs Compose and a
 * second of main-looper time, while tap skips it to read the route at once.
 */
package app.catalogue

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.NavigateOnClick
import app.ui.screens.StudyTool
import cache.CacheState
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sydevik.study25.MainActivity
import com.sydevik.study25.data.model.StudySubject
import com.sydevik.study25.ui.viewmodels.SearchViewModel
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.TestSupport

/** Home, tool grid, search and the catalogue (course → period → subjects), started from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class CatalogueTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * One subject as JSON: the code is the upper-cased id, e.g. "ba_hin_1" gives "BA_HIN_1", and
     * every subject costs 49.
     */
    private fun subject(id: String, en: String, hi: String, category: String, order: Int, status: String = "available") =
        """{"subject_id": "$id", "subject_code": "${id.uppercase()}", "subject_name_en": "$en", "subject_name": "$hi", "category": "$category", "order": $order, "status": "$status", "fees": 49}"""

    /**
     * BA counts years, while BCom and MA count semesters. MA has no periods, and BA's fourth
     * subject is coming soon.
     */
    private val served = """{"courses": {
        "ba": {"id": "ba", "title": "Bachelor of Arts", "short_name": "BA", "type": "year", "data": {"1": {"title": "First Year", "subjects": [
            ${subject("ba_hin_1", "Hindi Literature", "हिंदी साहित्य", "Compulsory", 1)},
            ${subject("ba_his_1", "History of India", "भारत का इतिहास", "Optional", 2)},
            ${subject("ba_pol_1", "Political Science", "राजनीति विज्ञान", "Optional", 3)},
            ${subject("ba_eco_1", "Economics", "अर्थशास्त्र", "Optional", 4, "coming_soon")}]}}},
        "bcom": {"id": "bcom", "title": "Bachelor of Commerce", "short_name": "BCom", "type": "sem", "data": {"1": {"title": "Semester 1", "subjects": [
            ${subject("bcom_acc_1", "Financial Accounting", "वित्तीय लेखांकन", "Core", 1)}]}}},
        "ma": {"id": "ma", "title": "Master of Arts", "short_name": "MA", "type": "sem", "data": {}}}}"""

    @Before fun setUp() {
        TestSupport.resetFirebase()
        // The parsed catalogue is held in a static field, so it is cleared around each test.
        CacheState.cachedData = null
    }

    @After fun tearDown() {
        // Tests that never start the app have no scenario to close.
        if (::scenario.isInitialized) scenario.close()
        CacheState.cachedData = null
    }

    private fun settle() {
        compose.waitForIdle()
        // One second of main-looper time runs posted and delayed work between two Compose idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitForIdle()
    }

    /** Seeds the user's course requests (newest first by request_time) in the Firestore stand-in. */
    private fun requests(uid: String, vararg statuses: Pair<String, String>) {
        // Timestamps count down from 1000 seconds, so the first pair gets 1000 and the second 999.
        statuses.forEachIndexed { i, (id, status) ->
            FirebaseFirestore.getInstance().collection("users").document(uid).collection("courses").document(id)
                .set(mapOf("subject_id" to id, "status" to status, "request_time" to Timestamp(1000L - i, 0)))
        }
        TestSupport.idle()
    }

    private fun start(waitForDownload: Boolean = false) {
        // A file is served only when waiting for it; the other tests start without the catalogue.
        if (waitForDownload) TestSupport.serve("content.example", "/study25/study_data.json", served)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        if (waitForDownload) {
            val file = File(app.filesDir, "study_data.json")
            val end = System.currentTimeMillis() + 10_000
            // Polls every 50 ms, for at most 10 s, until the app has saved the file; a timeout is
            // not reported here and shows up later as failed lookups.
            while (!file.exists() && System.currentTimeMillis() < end) Thread.sleep(50)
            Thread.sleep(200)
            // Drops any catalogue held in memory from before the file existed, so the screens load
            // the saved file.
            CacheState.cachedData = null
        }
        settle()
    }

    private fun nav(): NavController {
        lateinit var nav: NavController
        scenario.onActivity {
            // The content view's first child is the Compose host. findNavController on its first
            // child walks up to the root view, where RouteScreen registered the controller.
            val compose = it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
            nav = Navigation.findNavController(compose.getChildAt(0))
        }
        return nav
    }

    /** The current route with its arguments filled in. */
    private fun route(): String {
        val entry = nav().currentBackStackEntry!!
        // Fills each {name} from the entry's string arguments, e.g.
        // payment_screen/{courseId}/{selection}/{subjectId} becomes payment_screen/ba/1/ba_his_1;
        // a missing argument becomes an empty string.
        return Regex("\\{(\\w+)\\}").replace(entry.destination.route!!) { entry.arguments?.getString(it.groupValues[1]) ?: "" }
    }

    private fun click(text: String) {
        compose.onNodeWithText(text).performClick()
        settle()
    }

    /** A tap that opens another area's screen: the route is checked before that screen settles. */
    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    private fun back() {
        // popBackStack has to run on the main thread, hence onActivity.
        scenario.onActivity { nav().popBackStack() }
        settle()
    }

    @Test fun homeGreetsTheUserAndOpensTheProfile() {
        TestSupport.signIn(name = "asha verma")
        start()
        // A lowercase two-word name is greeted by its first word, capitalised.
        compose.onNodeWithText("Hi, Asha").assertExists()
        compose.onNodeWithText("Ready to study?").assertExists()
        compose.onNodeWithContentDescription("Action").performClick()
        settle()
        assertEquals("profile", route())
    }

    @Test fun signedOutGatesTheToolsAndTheSearch() {
        start()
        compose.onNodeWithText("Hi, Guest").assertExists()
        compose.onNodeWithText("Login to sync your data").assertExists()
        // Signed out, a gated tool toasts and redirects to login, while App Guide opens directly.
        click("Buy Notes")
        assertEquals("Please login first!", ShadowToast.getTextOfLatestToast())
        assertEquals("login", route())
        back()
        click("App Guide")
        assertEquals("app_guide", route())
        back()
        // Tapping the search field while signed out redirects the same way.
        compose.onNode(hasSetTextAction()).performClick()
        settle()
        assertEquals("Please login to search!", ShadowToast.getTextOfLatestToast())
        assertEquals("login", route())
        back()
        compose.onNodeWithContentDescription("Action").performClick()
        settle()
        assertEquals("login", route())
    }

    @Test fun aToolWithoutAScreenIsComingSoon() {
        TestSupport.signIn()
        start()
        scenario.onActivity {
            // Invokes the click handler of a tool whose route "quiz" is not among RouteScreen's
            // routes; the app answers with a toast and does not navigate.
            NavigateOnClick(StudyTool(Color.Red, Icons.Default.Info, "Quiz", "quiz"), FirebaseAuth.getInstance(), nav(), it).invoke()
        }
        assertEquals("Coming Soon!", ShadowToast.getTextOfLatestToast())
        assertEquals("home", route())
    }

    @Test fun searchOpensNotesWhenPurchasedAndPaymentOtherwise() {
        val user = TestSupport.signIn()
        // Only ba_hin_1 is approved, so it counts as purchased and ba_his_1 does not.
        requests(user.uid, "ba_hin_1" to "approved")
        start()
        compose.onNode(hasSetTextAction()).performTextInput("Hindi")
        settle()
        // A purchased result opens the notes by subject id; an unpurchased one opens payment with
        // its course and period.
        tap("हिंदी साहित्य")
        assertEquals("view_notes/ba_hin_1", route())
        back()
        compose.onNode(hasSetTextAction()).performTextReplacement("History")
        settle()
        tap("भारत का इतिहास")
        assertEquals("payment_screen/ba/1/ba_his_1", route())
    }

    @Test fun searchNeedsTwoCharactersAndShowsAtMostFive() {
        val model = SearchViewModel()
        model.subjects = (1..7).map { Triple(StudySubject(subject_id = "s$it", subject_name_en = "Physics $it"), "bsc", "1") }
        // One character returns nothing. "ph" matches "Physics …" despite the case, and only the
        // first five of the seven matches are kept, in order.
        model.search("P", setOf("s1"))
        assertTrue(model.searchResults.isEmpty())
        model.search("ph", setOf("s1"))
        assertEquals(listOf("s1", "s2", "s3", "s4", "s5"), model.searchResults.map { it.subject.subject_id })
        // isPurchased comes from the id set passed to search, here only s1.
        assertEquals(listOf(true, false, false, false, false), model.searchResults.map { it.isPurchased })
        assertEquals("bsc/1", model.searchResults[0].let { "${it.courseId}/${it.selection}" })
    }

    @Test fun courseSelectionListsTheDownloadedCourses() {
        TestSupport.signIn()
        start(waitForDownload = true)
        click("Buy Notes")
        assertEquals("course_selection", route())
        // Every course in the file is listed, including MA, which has no periods.
        listOf("BA", "BCom", "Master of Arts").forEach { compose.onNodeWithText(it).assertExists() }
        click("BCom")
        // The route carries the course id and the course type, "sem" for BCom.
        assertEquals("semester_selection/bcom/sem", route())
        compose.onNodeWithText("अपना Semester चुनें").assertExists()
    }

    @Test fun semesterSelectionOpensTheSubjectListOrSaysComingSoon() {
        TestSupport.signIn()
        start(waitForDownload = true)
        click("Buy Notes")
        click("BA")
        compose.onNodeWithText("BA Selection").assertExists()
        compose.onNodeWithText("अपना Year चुनें").assertExists()
        // A "year" course labels its periods as years, and the chosen period key "1" becomes the
        // selection in the route.
        click("First Year")
        assertEquals("subject_list/ba/1", route())
        back()
        back()
        // MA has an empty data map, so its screen shows the coming-soon text instead of periods.
        click("MA")
        compose.onNodeWithText("जल्द ही आ रहा है...").assertExists()
    }

    @Test fun subjectListShowsEachStatusAndActsOnIt() {
        val user = TestSupport.signIn()
        requests(user.uid, "ba_hin_1" to "approved", "ba_his_1" to "pending")
        start(waitForDownload = true)
        click("Buy Notes")
        click("BA")
        click("First Year")
        compose.onNodeWithText("Compulsory").assertExists()
        // Coming-soon and pending subjects only react in place, and the route stays on the list.
        compose.onNodeWithText("Soon").performClick()
        settle()
        assertEquals("subject_list/ba/1", route())
        compose.onNodeWithText("पेमेंट की जांच हो रही है...").performClick()
        settle()
        assertEquals("subject_list/ba/1", route())
        // An approved subject's VIEW opens my_courses rather than its notes.
        tap("VIEW")
        assertEquals("my_courses", route())
        back()
        // An available subject with no request goes to payment.
        tap("राजनीति विज्ञान")
        assertEquals("payment_screen/ba/1/ba_pol_1", route())
    }
}
