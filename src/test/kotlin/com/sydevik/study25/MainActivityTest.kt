package com.sydevik.study25

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.user.ContentLoadAction
import app.user.NoOpAction
import cache.CacheState
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.sydevik.study25.utils.SecurityUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSupport

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The rule launches nothing itself; it queries whatever Compose content the activity started
     * by start is showing.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so the file is resolved again from the app's files folder on each use.
     */
    private val dataFile get() = File(app.filesDir, "study_data.json")

    @Before
    fun reset() {
        TestSupport.resetFirebase()
        CacheState.cachedData = null // the course data another test's start left in memory
    }

    /** Starts MainActivity as the launcher does. */
    private fun start(): ActivityScenario<MainActivity> = ActivityScenario.launch<MainActivity>(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
    ).also { TestSupport.idle() }

    /**
     * Polls up to 200 times with 25 ms sleeps, so it gives up after about 5 seconds.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) { if (check()) return; Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    @Test
    fun startsOnHome() {
        start()
        rule.onNodeWithText("Hi, Guest").assertExists()
        rule.onNodeWithText("Login to sync your data").assertExists()
    }

    @Test
    fun everyRouteOpensItsScreen() {
        // Signs in first so screens such as profile and home show the account's email and display
        // name.
        TestSupport.signIn()
        val routes = listOf(
            "app_guide" to "सीखिए कैसे उपयोग करें",
            "web_info/faq" to "FAQ",
            "course_selection" to "Choose Course",
            "semester_selection/ba/year" to "BA Selection",
            "subject_list/ba/1" to "Select a subject to continue",
            "home" to "Hi, Asha",
            "payment_screen/ba/1/ba_hin_1" to "Course Enrollment",
            "view_notes/ba_hin_1" to "HIN-101",
            "login" to "Forgot password?",
            "services" to "Study Services",
            "more" to "More Options",
            "profile" to "asha@mail.example",
            "my_courses" to "My Subjects",
            "old_papers" to "Old Papers & Syllabus",
            "university_updates" to "Notifications & Updates",
            "about_screen" to "Study 25 Vision",
        )
        lateinit var navController: NavController
        start().onActivity { navController = Navigation.findNavController(it.window.decorView) }
        for ((route, text) in routes) {
            // Navigation runs on the UI thread, and waiting for idle lets the new screen compose
            // before its text is searched; the route is the failure message.
            rule.runOnUiThread { navController.navigate(route) }
            rule.waitForIdle()
            assertTrue(route, rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun downloadsTheCourseDataAtStart() {
        TestSupport.serve("content.example", "/study25/study_data.json", """{"courses":{}}""")
        start()
        val prefs = app.getSharedPreferences("study_prefs", Context.MODE_PRIVATE)
        // The download runs in the background, so the test polls until the fetch time is stored
        // before it reads the file.
        waitFor { prefs.contains("last_fetch_time") }
        assertEquals("""{"courses":{}}""", dataFile.readText())
    }

    @Test
    fun emptyDownloadKeepsTheOldFile() {
        dataFile.writeText("old")
        // The server answers an empty body with status 200 and no content; the action runs
        // directly, and the old file must survive with no fetch time stored.
        TestSupport.serve("content.example", "/study25/study_data.json", "")
        ContentLoadAction("https://content.example/study25/study_data.json", app as android.content.ContextWrapper,
            "study_data.json", "last_fetch_time", NoOpAction(0)).invoke()
        assertEquals("old", dataFile.readText())
        assertTrue(!app.getSharedPreferences("study_prefs", Context.MODE_PRIVATE).contains("last_fetch_time"))
    }

    @Test
    fun signedInStartRefreshesTheCourseCacheAndStampsTheDevice() {
        val uid = TestSupport.signIn().uid
        val users = FirebaseFirestore.getInstance().collection("users")
        users.document(uid).set(mapOf("email" to "asha@mail.example"))
        users.document(uid).collection("courses").document("ba_hin_1")
            .set(mapOf("subject_id" to "ba_hin_1", "status" to "approved", "request_time" to Timestamp.now()))
        TestSupport.idle()
        start()
        // Idling again lets the reads and writes the app made during start complete.
        TestSupport.idle()
        val cached = app.getSharedPreferences("user_courses_cache", Context.MODE_PRIVATE).getString("cached_requests", null)
        assertTrue(cached, cached!!.contains("ba_hin_1"))
        var doc: DocumentSnapshot? = null
        // The read answers through a listener that runs only when the looper is next idled.
        users.document(uid).get().addOnSuccessListener { doc = it }
        TestSupport.idle()
        // Start must have stored the hashed device id and a login time on the user's document.
        assertEquals(SecurityUtils.getHashedDeviceId(app), doc!!.getString("device_id"))
        assertNotNull(doc!!.getTimestamp("last_login"))
    }
}
