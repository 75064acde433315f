/*
 * Drives the university-updates screen and the PDF viewer with Robolectric and a Compose test
 * rule, while TestSupport.serve fakes the network. openUpdates serves the updates feed, signs in
 * and launches MainActivity. It then waits for the fetch timestamp in preferences before opening
 * the tool, so list tests see downloaded data. Viewer tests build their launch intent through
 * UniversityAction in pdfIntent and then poll loaded until isLoading clears. settle and waitFor
 * alternate TestSupport.idle with Compose idling, because the download finishes off the test
 * thread. setUp must run before each launch so Firebase and the cached view-model factory start
 * fresh.
 */
package app.university

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.components.UniversityAction
import com.sydevik.study25.MainActivity
import com.sydevik.study25.data.model.UniversityUpdate
import com.sydevik.study25.ui.pdf.PdfViewerActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.TestSupport

/**
 * University updates and the PDF viewer. Robolectric's PdfRenderer (SDK 35) cannot open a
 * document (no native renderer), so a downloaded PDF ends in the error state here: the tests check
 * the download itself, the error state and Retry, the intents and the DownloadManager request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class UniversityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * A getter rather than a stored value, so each access asks ApplicationProvider for the
     * Application of the test now running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The body the fake server returns for the PDF path; the tests compare the cached file byte
     * for byte against this string, so the viewer must store the response unchanged.
     */
    private val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
        "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
    /**
     * The feed served at startup: the first entry has the relative link used by the tap test, and
     * the second has no link, only a date, which the list test checks is shown.
     */
    private val updates = """{"notifications":[
        {"title":"Exam Form Dates","description":"Forms open on Monday","date":"12 Jan 2025","important":true,"link":"/forms/exam.pdf"},
        {"title":"Holiday Notice","description":"Campus closed","date":"10 Jan 2025"}]}"""

    @Before
    fun setUp() {
        // Firebase is reset before anything launches, so a sign-in or stored data left by an
        // earlier test cannot leak into this one.
        TestSupport.resetFirebase()
        // The view-model factory keeps the first test's Application in a static field; dropping it
        // lets this test's view model read this test's files.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Idling background work can queue more UI work and the reverse, so the two are alternated;
     * three rounds is the fixed allowance.
     */
    private fun settle() = repeat(3) { TestSupport.idle(); rule.waitForIdle() }

    private fun waitFor(what: () -> Boolean) {
        // Polls up to 200 times, sleeping 25 ms and settling between checks, so the sleeps alone
        // add up to 5 seconds before the test fails; a true check returns at once.
        repeat(200) { if (what()) return; Thread.sleep(25); settle() }
        fail("timed out")
    }

    /** Starts the app (which downloads the updates), signed in, and opens the "Vikram Uni." tool. */
    private fun openUpdates(): ActivityScenario<MainActivity> {
        TestSupport.serve("content.example", "/study25/university_updates.json", updates)
        TestSupport.signIn()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The test treats the presence of this key as the sign that the startup fetch has
        // finished, so the list has data before the tool is opened.
        waitFor { app.getSharedPreferences("study_prefs", Context.MODE_PRIVATE).contains("last_uni_fetch") }
        rule.onNodeWithText("Vikram Uni.").performClick()
        settle()
        return scenario
    }

    /** The intent that opening an update with this link builds (null when it starts nothing). */
    private fun pdfIntent(link: String): Intent? {
        // A bare Activity is enough, since only the intent that UniversityAction starts is needed,
        // and it is read back through the Robolectric shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // Only the title and link are set; the title travels as PDF_TITLE and the link decides
        // PDF_URL, as the tests below check.
        UniversityAction(2, UniversityUpdate(title = "Exam Form Dates", link = link), activity).invoke()
        // nextStartedActivity takes the queued intent, so the result is null when the action
        // started nothing, as it does for an empty link.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Launches the viewer directly with the intent built for a relative link, skipping the updates
     * screen.
     */
    private fun openViewer() = ActivityScenario.launch<PdfViewerActivity>(pdfIntent("/forms/exam.pdf"))

    /**
     * The viewer's download target in the cache directory; the download and retry tests read it to
     * see what was written.
     */
    private val cachedPdf get() = File(app.cacheDir, "temp_view.pdf")

    @Test
    fun updatesListShowsTheDownloadedNotificationsAndRefreshReloadsThem() {
        openUpdates()
        rule.onNodeWithText("Exam Form Dates").assertExists()
        rule.onNodeWithText("Forms open on Monday").assertExists()
        rule.onNodeWithText("10 Jan 2025").assertExists()

        // The server still serves the original two entries, so seeing the new title after refresh
        // shows that refresh reloads from this stored file. Holiday Notice disappearing shows that
        // the list is replaced, not merged.
        File(app.filesDir, "uni_updates.json").writeText("""{"notifications":[{"title":"Results Declared"}]}""")
        rule.onNodeWithContentDescription("Action").performClick()
        settle()
        rule.onNodeWithText("Results Declared").assertExists()
        rule.onNodeWithText("Holiday Notice").assertDoesNotExist()
        assertEquals("Notifications Synced!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tappingAnUpdateOpensItsPdfInTheViewer() {
        val scenario = openUpdates()
        rule.onNodeWithText("Exam Form Dates").performClick()
        scenario.onActivity {
            // Robolectric records started activities without launching them, so the intent is
            // inspected from the shadow.
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(PdfViewerActivity::class.java.name, intent.component?.className)
            // The relative link is joined onto the docs path of the PDF host to form the full
            // address.
            assertEquals("https://pdfs.example/docs/forms/exam.pdf", intent.getStringExtra("PDF_URL"))
            assertEquals("Exam Form Dates", intent.getStringExtra("PDF_TITLE"))
        }
    }

    @Test
    fun linkFormsGiveThePdfAddress() {
        // Absolute http and https links pass through unchanged; a relative link resolves under the
        // same docs base with or without a leading slash, and an empty link starts nothing.
        assertEquals("https://x.example/a.pdf", pdfIntent("https://x.example/a.pdf")!!.getStringExtra("PDF_URL"))
        assertEquals("http://x.example/a.pdf", pdfIntent("http://x.example/a.pdf")!!.getStringExtra("PDF_URL"))
        assertEquals("https://pdfs.example/docs/a/b.pdf", pdfIntent("/a/b.pdf")!!.getStringExtra("PDF_URL"))
        assertEquals("https://pdfs.example/docs/a/b.pdf", pdfIntent("a/b.pdf")!!.getStringExtra("PDF_URL"))
        assertNull(pdfIntent(""))
    }

    @Test
    fun viewerDownloadsThePdfAndItsButtonsStartTheirIntents() {
        TestSupport.serve("pdfs.example", "/docs/forms/exam.pdf", pdf)
        val scenario = openViewer()
        rule.onNodeWithText("Exam Form Dates").assertExists()
        // loaded only means that isLoading has dropped, whatever state the viewer ends in.
        waitFor { loaded(scenario) }
        assertArrayEquals(pdf.toByteArray(), cachedPdf.readBytes())

        rule.onNodeWithContentDescription("Action").performClick()
        val manager = app.getSystemService(DownloadManager::class.java)
        // DownloadManager ids are not fixed, so ids 0 to 3 are scanned and the first recorded
        // request is taken; firstNotNullOf throws if none of them holds one.
        val request = (0L..3L).firstNotNullOf { shadowOf(manager).getRequest(it) }
        assertEquals("https://pdfs.example/docs/forms/exam.pdf", shadowOf(request).uri.toString())
        assertTrue(shadowOf(request).destination.toString().endsWith("/exam.pdf"))
        assertEquals("Download started...", ShadowToast.getTextOfLatestToast())

        lateinit var activity: PdfViewerActivity
        scenario.onActivity { activity = it }
        rule.onNodeWithText("Browser").performClick()
        // Each click queues its own intent, and nextStartedActivity takes them in order, so the
        // browser intent must be read before the site button is clicked.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://pdfs.example/docs/forms/exam.pdf", browser.dataString)
        rule.onNodeWithText("OFFICIAL UNIVERSITY SITE").performClick()
        assertEquals("https://vikramuniv.ac.in/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aFailedDownloadShowsRetryWhichDownloadsAgain() {
        // Serving null makes the request fail, so the viewer ends with Retry shown and no cached
        // file.
        TestSupport.serve("pdfs.example", "/docs/forms/exam.pdf", null)
        val scenario = openViewer()
        waitFor { loaded(scenario) }
        rule.onNodeWithText("Retry").assertExists()
        assertFalse(cachedPdf.exists())

        // The same path now serves the real bytes, so Retry's second download can succeed without
        // relaunching the activity.
        TestSupport.serve("pdfs.example", "/docs/forms/exam.pdf", pdf)
        rule.onNodeWithText("Retry").performClick()
        // Both conditions are checked, because isLoading may still read false before Retry's new
        // download starts; the file's presence confirms the retry ran.
        waitFor { loaded(scenario) && cachedPdf.exists() }
        assertArrayEquals(pdf.toByteArray(), cachedPdf.readBytes())
    }

    private fun loaded(scenario: ActivityScenario<PdfViewerActivity>): Boolean {
        var done = false
        // The flag is read inside onActivity so it is taken on the activity's thread; done stays
        // false unless the callback runs.
        scenario.onActivity { done = !it.isLoading.value }
        return done
    }
}
