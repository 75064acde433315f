/*
 * Two Robolectric suites for the profile screen. ProfileTest goes through MainActivity.
 * openProfile signs in, writes a user document and two course requests, one approved and one
 * pending, to Firestore, launches, and taps the account button. The tests then check the shown
 * account, refresh writing into the "user_courses_cache" prefs, the edit-profile toast and the
 * deletion mail. ProfileBranchesTest hosts ProfileScreen alone and wraps it in key(round), so each
 * redraw builds it anew and it rereads the signed-in user and the cache. That covers the name
 * fallbacks, status counting and refresh while signed out. Both suites share refreshButton.
 */
package app.profile

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.ProfileScreen
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.sydevik.study25.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestSupport

/** The top bar's second icon button: back comes first, then refresh. */
private fun refreshButton(rule: ComposeTestRule) =
    rule.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1]

/**
 * Profile, edit-profile and account deletion from MainActivity, then the name fallbacks, the counts
 * and refresh while signed out.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * An empty rule attaches to whichever activity holds Compose content, here MainActivity or the
     * bare ComponentActivity.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The screen keeps user_profile_cache, cached_requests and last_sync_time in these prefs, and
     * the tests read and seed them.
     */
    private val cache get() = context.getSharedPreferences("user_courses_cache", Context.MODE_PRIVATE)

    @Before
    fun setUp() = TestSupport.resetFirebase()

    /**
     * Four rounds of looper and Compose idling let Firestore callbacks and the recompositions they
     * trigger finish.
     */
    private fun settle() = repeat(4) { TestSupport.idle(); rule.waitForIdle() }

    /**
     * Writes a course document under users/uid/courses/id; the idle lets the write complete before
     * the next step.
     */
    private fun request(uid: String, id: String, status: String) {
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("courses").document(id)
            .set(mapOf("status" to status, "subject_id" to id, "request_time" to Timestamp.now()))
        TestSupport.idle()
    }

    /** Signs in, starts the app and opens the profile with the home screen's account button. */
    private fun openProfile(): ActivityScenario<MainActivity> {
        val uid = TestSupport.signIn().uid
        FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("email" to "asha@mail.example"))
        request(uid, "s1", "approved")
        request(uid, "s2", "pending")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
        // "Action" is the content description of the home screen's account button.
        rule.onNodeWithContentDescription("Action").performClick()
        settle()
        return scenario
    }

    private fun refresh() {
        refreshButton(rule).performClick()
        settle()
    }

    @Test
    fun profileShowsTheAccountAndRefreshReloadsTheRequestsAndTheProfile() {
        openProfile()
        rule.onNodeWithText("Asha Verma").assertExists()
        rule.onNodeWithText("asha@mail.example").assertExists()

        // The same uid that openProfile signed in.
        val uid = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser!!.uid
        request(uid, "s3", "approved")
        // set without merge replaces the whole user document with just the new name, which the
        // refreshed profile cache must pick up.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("user_name" to "Asha V."))
        // With the sync time zeroed, the refresh is expected to read Firestore again, which the
        // new name and s3 in the cache confirm.
        cache.edit().putLong("last_sync_time", 0L).commit()
        refresh()
        assertTrue(cache.getString("user_profile_cache", "")!!.contains("Asha V."))
        assertEquals("Data Updated Successfully!", ShadowToast.getTextOfLatestToast())
        // After refresh s1 and s3 are approved, giving "2" active, and s2 is still pending, giving
        // "1".
        rule.onNodeWithText("2").assertExists()
        rule.onNodeWithText("1").assertExists()
        assertTrue(cache.getString("cached_requests", "")!!.contains("s3"))
    }

    @Test
    fun editProfileOkToastsNameAndEmail() {
        openProfile()
        rule.onNodeWithText("Edit Profile").performClick()
        // Edit Profile shows only a notice. Confirming it toasts the name with the email in
        // parentheses.
        rule.onNodeWithText("Future update mein aap apna naam aur profile photo yahan badal payenge.").assertExists()
        rule.onNodeWithText("OK").performClick()
        assertEquals("Asha Verma (asha@mail.example)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun accountDeletionOpensAMailToSupport() {
        val scenario = openProfile()
        rule.onNodeWithText("Delete Account").performClick()
        rule.onNodeWithText("Permanent Account Deletion").assertExists()
        // Confirming closes the dialog and starts a chooser around an ACTION_SENDTO mail whose
        // body begins with the name and email lines.
        rule.onNodeWithText("YES, DELETE").performClick()
        settle()
        rule.onNodeWithText("Permanent Account Deletion").assertDoesNotExist()
        scenario.onActivity {
            val chooser = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The typed getParcelableExtra overload needs API 33 or later.
            val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:support@app.example", mail.dataString)
            assertEquals("Account Deletion Request - Study 25", mail.getStringExtra(Intent.EXTRA_SUBJECT))
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Name: Asha Verma\nEmail: asha@mail.example\n"))
        }
    }
}

/** The profile screen's own branches, drawn without the rest of the app. */
@RunWith(RobolectricTestRunner::class)
class ProfileBranchesTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private val cache get() = context.getSharedPreferences("user_courses_cache", Context.MODE_PRIVATE)
    /**
     * Counter used as the key around ProfileScreen; changing it throws away the old composition,
     * so the screen reads its state again.
     */
    private val round = mutableIntStateOf(0)

    @Before
    fun setUp() {
        TestSupport.resetFirebase()
        // setup() drives the activity to resumed before its content is set.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { key(round.intValue) { ProfileScreen(rememberNavController()) } }
        rule.waitForIdle()
    }

    private fun redraw() {
        // Bumping the key, then idling, rebuilds the screen with the current user and cache.
        round.intValue++
        TestSupport.idle()
        rule.waitForIdle()
    }

    @Test
    fun nameFallsBackFromTheCachedProfileToTheDisplayNameToStudent() {
        // Signed out, the name falls back to "Student" and the email to "Not Available".
        rule.onNodeWithText("Student").assertExists()
        rule.onNodeWithText("Not Available").assertExists()

        // A signed-in user with no display name still shows "Student". With a name, that name
        // shows, and a user_name in the cached profile overrides it.
        TestSupport.signIn(name = null)
        redraw()
        rule.onNodeWithText("Student").assertExists()

        TestSupport.signIn(email = "ravi@mail.example", name = "Ravi Kumar")
        redraw()
        rule.onNodeWithText("Ravi Kumar").assertExists()
        rule.onNodeWithText("ravi@mail.example").assertExists()

        cache.edit().putString("user_profile_cache", """{"user_name":"Ravi K."}""").commit()
        redraw()
        rule.onNodeWithText("Ravi K.").assertExists()
    }

    @Test
    fun onlyApprovedCountAsActiveAndOnlyPendingAsPending() {
        // Only exact lowercase "approved" counts as active, so the list gives 2 ("Approved" is not
        // counted) and 1 pending; "rejected" counts as neither, and no count is 0.
        cache.edit().putString(
            "cached_requests",
            """[{"status":"approved"},{"status":"approved"},{"status":"pending"},{"status":"rejected"},{"status":"Approved"}]"""
        ).commit()
        redraw()
        rule.onNodeWithText("2").assertExists()
        rule.onNodeWithText("1").assertExists()
        rule.onNodeWithText("0").assertDoesNotExist()
    }

    @Test
    fun refreshWhileSignedOutClearsTheCountsAndStillToasts() {
        cache.edit().putString("cached_requests", """[{"status":"approved"}]""").commit()
        redraw()
        rule.onNodeWithText("1").assertExists()
        // Signed out, refresh still toasts success and drops the cached count, so both counts show
        // "0".
        refreshButton(rule).performClick()
        TestSupport.idle()
        rule.waitForIdle()
        assertEquals("Data Updated Successfully!", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Student").assertExists()
        rule.onAllNodes(androidx.compose.ui.test.hasText("0")).assertCountEquals(2)
    }
}
