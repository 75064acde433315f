/*
 * Drives MainActivity through Compose UI tests for the services, more, about, guide and old-papers
 * screens, the web info page and the update dialog. setUp serves a fake update JSON with version
 * code 1 through TestSupport, and tests that need a newer build serve code 2 before launching.
 * Each step taps by visible text and then runs settle, so the main looper and Compose catch up
 * before the next assertion. Outgoing navigation is checked by taking the next started intent from
 * the shadow activity, and each started() call takes one intent in launch order. Tests that stop
 * the Compose clock rely on settle to step it.
 */
package app.more

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sydevik.study25.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.TestSupport

/** Services, More, the update checks, web info, About, App Guide and Old Papers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OtherScreensTest {
    /**
     * An empty rule has no host activity of its own; it finds the activity that ActivityScenario
     * launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Read fresh on each use; "update_prefs" holds last_dismiss_time, which the dismissal tests
     * set and read.
     */
    private val updatePrefs get() = app.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun setUp() {
        // Version code 1 is the default served answer; the same-version test relies on it not
        // counting as newer.
        TestSupport.resetFirebase()
        update(1)
    }

    /**
     * Only the version code and force flag vary. Title, message and download URL stay fixed, so
     * tests can look for "Faster notes" and the download link.
     */
    private fun update(code: Int, force: Boolean = false) = TestSupport.serve(
        "updates.example", "/update.json",
        """{"latest_version_code":$code,"latest_version_name":"2.0","force_update":$force,"update_title":"Update ready",""" +
            """"update_message":"Faster notes","download_url":"https://dl.example/app.apk"}"""
    )

    /** Runs the main looper and Compose; with the clock stopped (a spinner never idles) it steps the clock itself. */
    private fun settle() = repeat(3) {
        TestSupport.idle()
        // With autoAdvance on, waitForIdle is enough. With the clock stopped, waitForIdle would
        // never return while an endless spinner runs, so the clock is stepped by 400 ms instead.
        // Three rounds give chained work time to land.
        if (rule.mainClock.autoAdvance) rule.waitForIdle() else rule.mainClock.advanceTimeBy(400)
    }

    private fun waitFor(what: () -> Boolean) {
        // Up to 200 tries, each sleeping 25 ms and then settling, so at least about five seconds
        // of wall time pass before failing. The return leaves waitFor itself, because repeat is
        // inline.
        repeat(200) { if (what()) return; Thread.sleep(25); settle() }
        fail("timed out")
    }

    /**
     * onAllNodes returns an empty list instead of throwing when nothing matches, so this works as
     * a yes/no check.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun start(signedIn: Boolean = true) {
        // Signs in before launch, so the activity starts with a user present.
        if (signedIn) TestSupport.signIn()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
    }

    private fun tap(text: String) {
        rule.onNodeWithText(text).performClick()
        settle()
    }

    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so successive calls see successive
        // launches; null means nothing was started since the last call.
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent ?: throw AssertionError("nothing started")
    }

    /**
     * Expects an ACTION_VIEW intent whose data string equals url exactly.
     */
    private fun assertOpens(url: String) = started().let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        assertEquals(url, it.dataString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measurement for the titles
    fun servicesCardOpensItsDialogWhoseButtonsOpenWhatsAppAndTelegram() {
        start()
        tap("Services")
        // Each card's vertical title is laid out whole, not clipped to the strip's width.
        for (title in listOf("फॉर्म फिलिंग", "दस्तावेज़ सेवाएँ", "कॉलेज एडमिशन", "डाउट सॉल्वर")) {
            val layouts = mutableListOf<TextLayoutResult>()
            rule.onNodeWithText(title).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
            assertEquals(title, title.length, layouts.single().getLineEnd(0))
        }
        tap("फॉर्म फिलिंग")
        tap("व्हाट्सएप पर पूछें")
        // The query text is the chosen card's title, passed through Uri.encode.
        assertOpens("https://wa.me/910000000000?text=" + Uri.encode("फॉर्म फिलिंग"))
        tap("टेलीग्राम पर संपर्क करें")
        assertOpens("https://t.me/examplechannel")
    }

    @Test
    fun moreMenuOpensWebInfoSharesTheAppAndOpensTheGroups() {
        start()
        tap("More")
        tap("Share App")
        // Share App wraps an ACTION_SEND intent in a chooser; the shared text must end with "id="
        // and the package name.
        started().let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            val send = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + app.packageName))
        }
        tap("Telegram Group")
        assertOpens("https://t.me/sample_notes_app")
        tap("WhatsApp Group")
        assertOpens("https://chat.whatsapp.com/SampleInviteCode")
        tap("Refund Policy")
        assertTrue(shows("Demo Learning Hub"))
    }

    /** The page of each type loads from the content address, and the spinner clears when it has loaded. */
    @Test
    fun webInfoLoadsThePageOfItsTypeAndClearsTheSpinner() {
        start()
        tap("More")
        // The clock is stopped before the page opens, because its spinner animates without end and
        // would keep Compose from going idle.
        rule.mainClock.autoAdvance = false
        tap("Privacy Policy")
        var web: WebView? = null
        scenario.onActivity { web = findWebView(it.window.decorView) }
        // The privacy type maps to its own page under the content address.
        assertEquals("https://content.example/study25/privacy.html", shadowOf(web!!).lastLoadedUrl)
        // Matches any node with ProgressBarRangeInfo semantics, which progress indicators set.
        val spinner = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        rule.onNode(spinner).assertExists()
        // Robolectric does not load pages, so the client's onPageFinished is called by hand; this
        // is what the screen uses to hide the spinner.
        scenario.onActivity { shadowOf(web!!).webViewClient.onPageFinished(web, shadowOf(web!!).lastLoadedUrl) }
        settle()
        rule.onNode(spinner).assertDoesNotExist()
    }

    /**
     * Depth-first search of the view tree; the first WebView found wins, and null comes back when
     * there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun manualCheckShowsTheDialogForANewerVersionAndItsButtonStartsTheDownload() {
        update(2)
        // A dismissal made just now is stored before launch, yet the manual check is expected to
        // show the dialog anyway.
        updatePrefs.edit().putLong("last_dismiss_time", System.currentTimeMillis()).commit()
        start()
        tap("More")
        rule.mainClock.autoAdvance = false
        tap("Check for Updates")
        // Polls because the dialog appears only after the update answer has been fetched.
        waitFor { shows("DOWNLOAD & UPDATE NOW") }
        rule.onNodeWithText("Faster notes").assertExists()
        tap("DOWNLOAD & UPDATE NOW")
        assertOpens("https://dl.example/app.apk")
    }

    @Test
    fun manualCheckOnTheSameVersionSaysItIsTheLatest() {
        start()
        tap("More")
        rule.mainClock.autoAdvance = false
        tap("Check for Updates")
        // The same version code that is installed produces only a toast and no dialog.
        waitFor { ShadowToast.getTextOfLatestToast() == "You are already on the latest version!" }
        assertTrue(!shows("DOWNLOAD & UPDATE NOW"))
    }

    @Test
    fun aboutOpensSignedOutAndItsIconsOpenTheSocialLinks() {
        start(signedIn = false)
        tap("About Us")
        rule.onNodeWithText("Brightleaf Studio").assertExists()
        rule.onNodeWithText("VISIT OUR WEBSITE").assertExists()
        // The four social icons are the clickable row of equal-sized nodes without text.
        val icons = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.config.getOrNull(SemanticsProperties.Text) == null }
            .groupBy { it.boundsInRoot.top }.values.single { it.size == 4 }.sortedBy { it.boundsInRoot.left }
        val urls = listOf("https://www.instagram.com/sample_notes_app", "https://t.me/sample_notes_app",
            "https://chat.whatsapp.com/SampleInviteCode", "mailto:notes.team@mail.example")
        icons.forEachIndexed { i, node ->
            rule.onNode(SemanticsMatcher("icon $i") { it.id == node.id }).performClick()
            assertOpens(urls[i])
        }
    }

    @Test
    fun appGuideOpensSignedOutAndRevealsItsStepsOneAfterAnother() {
        start(signedIn = false)
        // The clock is stopped so the staged reveal can be timed: at 50 ms only the welcome step
        // shows; at 200 ms the second step shows but not the third; at 1200 ms the third and
        // fourth steps and the closing prompt show.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("App Guide").performClick()
        // Runs the click's main-looper work without moving the stopped Compose clock.
        TestSupport.idle()
        rule.mainClock.advanceTimeBy(50)
        assertTrue(shows("Study 25 में आपका स्वागत है!"))
        assertTrue(!shows("कोर्स कैसे चुनें?"))
        rule.mainClock.advanceTimeBy(150)
        assertTrue(shows("कोर्स कैसे चुनें?") && !shows("पेमेंट कैसे करें?"))
        rule.mainClock.advanceTimeBy(1000)
        assertTrue(shows("पेमेंट कैसे करें?") && shows("नोट्स कब मिलेंगे?"))
        assertTrue(shows("कुछ पूछना है?"))
    }

    @Test
    fun oldPapersJoinButtonOpensTheTelegramGroup() {
        start()
        tap("Old Papers")
        tap("Join Telegram Group")
        assertOpens("https://t.me/demo_learning_hub")
    }
    /** The check at start shows the dialog for a newer version; "Later" holds it back for two hours. */
    @Test
    fun automaticCheckShowsTheDialogAndADismissalHoldsForTwoHours() {
        update(2)
        start()
        waitFor { shows("Later") }
        rule.onNodeWithText("Faster notes").assertExists()
        tap("Later")
        assertTrue(!shows("DOWNLOAD & UPDATE NOW"))
        // Tapping Later stores the current time, so the stored value must be less than a minute
        // old.
        assertTrue(System.currentTimeMillis() - updatePrefs.getLong("last_dismiss_time", 0) < 60_000)

        // Relaunching runs the automatic check again. The sleep and settle give the fetch time,
        // and the dialog must stay hidden because the dismissal is within two hours.
        scenario.close()
        start()
        Thread.sleep(300)
        settle()
        assertTrue(!shows("DOWNLOAD & UPDATE NOW"))
    }

    @Test
    fun aForcedUpdateShowsDespiteADismissalAndCannotBeDismissed() {
        // A forced update with a fresh dismissal is still expected to show, and without a Later
        // button.
        update(2, force = true)
        updatePrefs.edit().putLong("last_dismiss_time", System.currentTimeMillis()).commit()
        start()
        waitFor { shows("DOWNLOAD & UPDATE NOW") }
        assertTrue(!shows("Later"))
    }
}
