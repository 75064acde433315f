/*
 * Drives MainActivity's login and profile screens under Robolectric and checks the Firebase Auth
 * user, the users/{uid} document in Firestore, the latest toast and the screen shown. Helpers seed
 * accounts and user documents, reach the login route through a gated tool or the profile through
 * home's account button, and settle pending work between steps.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sydevik.study25.MainActivity
import com.sydevik.study25.utils.SecurityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import testsupport.TestSupport

/**
 * FirebaseAuth here offers verifyEmailForTests and sentMailsForTests: the first marks an address
 * verified, and the second lists the mails sent as TYPE:address strings.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * An empty rule, since each test launches the activity itself through ActivityScenario.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, not a stored value: property initializers run before setUp, so this looks the
     * instance up after the reset.
     */
    private val auth get() = FirebaseAuth.getInstance()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun setUp() = TestSupport.resetFirebase()

    /**
     * Four rounds of TestSupport work and Compose idling, so callbacks that start further work
     * also finish.
     */
    private fun settle() = repeat(4) { TestSupport.idle(); rule.waitForIdle() }

    /** An account, verified unless told otherwise, left signed out; returns its uid. */
    private fun account(email: String = "asha@mail.example", verified: Boolean = true): String {
        // Creating an account also signs it in, which is why currentUser is read below and then
        // signed out.
        auth.createUserWithEmailAndPassword(email, "secret123")
        TestSupport.idle()
        if (verified) FirebaseAuth.verifyEmailForTests(email)
        return auth.currentUser!!.uid.also { auth.signOut() }
    }

    private fun userDoc(uid: String, fields: Map<String, Any>) {
        FirebaseFirestore.getInstance().collection("users").document(uid).set(fields)
        TestSupport.idle()
    }

    private fun storedUser(uid: String): Map<String, Any>? {
        var data: Map<String, Any>? = null
        // The listener runs only during the idle below; data stays null if the read does not
        // succeed, and it is also null for a missing document.
        FirebaseFirestore.getInstance().collection("users").document(uid).get().addOnSuccessListener { data = it.data }
        TestSupport.idle()
        return data
    }

    /** Starts the app and opens the login route as a signed-out user does: a tool behind the login gate. */
    private fun openLogin() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
        // Signed out, this tool redirects to the login route, as CatalogueTest also checks.
        rule.onNodeWithText("Buy Notes").performClick()
        settle()
    }

    private fun logIn(email: String, password: String = "secret123") {
        // An empty value leaves that field untouched, so blank fields can be tested.
        if (email.isNotEmpty()) rule.onNodeWithText("ईमेल आईडी").performTextInput(email)
        if (password.isNotEmpty()) rule.onNodeWithText("पासवर्ड").performTextInput(password)
        rule.onNodeWithText("लॉगिन करें").performClick()
        settle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun onLoginScreen() = rule.onNodeWithText("लॉगिन करें").assertExists()

    private fun atHome() = rule.onNodeWithText("Ready to study?").assertExists()

    @Test
    fun emailLoginWritesTheFirstUserDocumentAndGoesHome() {
        val uid = account()
        openLogin()
        logIn("asha@mail.example")
        val doc = storedUser(uid)!!
        // The first successful login creates the user document with the uid, the email, the hashed
        // device id and isBlocked false.
        assertEquals(listOf(uid, "asha@mail.example", SecurityUtils.getHashedDeviceId(context), false),
            listOf(doc["user_id"], doc["email"], doc["device_id"], doc["isBlocked"]))
        assertTrue(doc["last_login"] is Timestamp && doc["created_at"] is Timestamp)
        assertEquals(uid, auth.currentUser?.uid)
        atHome()
    }

    @Test
    fun signUpSetsTheNameSendsTheVerificationMailAndSignsOut() {
        openLogin()
        rule.onNodeWithText("New here? Create an account").performClick()
        rule.onNodeWithText("पूरा नाम").performTextInput("Ravi Kumar")
        rule.onNodeWithText("ईमेल आईडी").performTextInput("ravi@mail.example")
        rule.onNodeWithText("पासवर्ड").performTextInput("secret123")
        rule.onNodeWithText("कन्फर्म साइन-अप").performClick()
        settle()
        // Exactly one verification mail is sent, and the new account stays signed out until it is
        // verified.
        assertEquals(listOf("VERIFY_EMAIL:ravi@mail.example"), FirebaseAuth.sentMailsForTests())
        assertEquals("वेरिफिकेशन ईमेल भेजा गया है, कृपया चेक करें!", toast())
        assertNull(auth.currentUser)
        onLoginScreen()
        // Verifying and signing in outside the UI shows that the name entered at sign-up was
        // stored as the display name.
        FirebaseAuth.verifyEmailForTests("ravi@mail.example")
        auth.signInWithEmailAndPassword("ravi@mail.example", "secret123")
        TestSupport.idle()
        assertEquals("Ravi Kumar", auth.currentUser!!.displayName)
    }

    @Test
    fun googleSignInFallsBackToTheLegacyIntentAndItsResultSignsIn() {
        // No credential provider here: without the framework's service Credential Manager finds none and throws.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        openLogin()
        // The screen then starts the older sign-in activity for a result, which is captured next.
        rule.onNodeWithText("Continue with Google").performClick()
        settle()
        var request: Intent? = null
        scenario.onActivity { request = shadowOf(it).nextStartedActivityForResult?.intent }
        val claims = """{"sub":"g1","email":"a@b.c","name":"A"}""".toByteArray()
        // The claims go in the middle of a three-part token as URL-safe Base64 without padding or
        // line breaks.
        val token = "h." + Base64.encodeToString(claims, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".s"
        val account = GoogleSignInAccount.zab(
            """{"id":"g1","tokenId":"$token","email":"a@b.c","displayName":"A","expirationTime":"9999999999","grantedScopes":[],"obfuscatedIdentifier":"g1"}""",
        )
        // Returns the account to the pending request as a successful result, which signs into
        // Firebase.
        scenario.onActivity { shadowOf(it).receiveResult(request!!, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account)) }
        settle()
        val uid = auth.currentUser!!.uid
        // The user document takes its email and user_name from the Google account.
        assertEquals(listOf("a@b.c", "A"), storedUser(uid)!!.let { listOf(it["email"], it["user_name"]) })
        atHome()
    }

    @Test
    fun passwordResetNeedsAnEmailThenSendsTheMail() {
        account()
        openLogin()
        rule.onNodeWithText("Forgot password?").performClick()
        // With the email field empty the reset is refused, and no mail is sent for it.
        assertEquals("कृपया ईमेल दर्ज करें", toast())
        // An address with no account gets the failure, not the success toast.
        rule.onNodeWithText("ईमेल आईडी").performTextInput("nobody@mail.example")
        rule.onNodeWithText("Forgot password?").performClick()
        settle()
        // Only the prefix is fixed; the rest of the toast is the failure's message.
        assertTrue(toast().startsWith("रिसेट लिंक नहीं भेजा जा सका: "))
        rule.onNodeWithText("ईमेल आईडी").performTextReplacement("asha@mail.example")
        rule.onNodeWithText("Forgot password?").performClick()
        settle()
        assertEquals("पासवर्ड रिसेट लिंक भेजा गया!", toast())
        assertEquals(listOf("PASSWORD_RESET:asha@mail.example"), FirebaseAuth.sentMailsForTests())
    }

    /** Starts the app signed in (user document on record) and opens the profile from home's account button. */
    private fun openProfile(): String {
        val uid = TestSupport.signIn().uid
        userDoc(uid, mapOf("user_id" to uid, "isBlocked" to false))
        scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
        rule.onNodeWithContentDescription("Action").performClick()
        settle()
        return uid
    }

    @Test
    fun signOutFromTheProfileGoesToLogin() {
        openProfile()
        // The first tap asks for confirmation; the last clickable node labelled Sign Out is the
        // confirming one.
        rule.onNodeWithText("Sign Out").performClick()
        rule.onAllNodes(hasText("Sign Out") and hasClickAction()).onLast().performClick()
        settle()
        assertNull(auth.currentUser)
        onLoginScreen()
    }

    @Test
    fun aBlockedAccountIsSignedOutOnRefreshAndSentToLogin() {
        val uid = openProfile()
        // Blocks the account after the profile has opened, so only the refresh can find out.
        userDoc(uid, mapOf("user_id" to uid, "isBlocked" to true))
        val cache = context.getSharedPreferences("user_courses_cache", Context.MODE_PRIVATE)
        cache.edit().putLong("last_sync_time", 0L).commit() // the last sync is older than the refresh's minute
        // The refresh control has no text: it is taken as the rightmost clickable node whose top
        // is within 200 px of the top.
        val refresh = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top < 200f }.maxBy { it.boundsInRoot.left }
        rule.onNode(SemanticsMatcher("refresh") { it.id == refresh.id }).performClick()
        settle()
        assertEquals("Account Blocked!", toast())
        // Being blocked signs the user out and also clears every entry of the course cache.
        assertNull(auth.currentUser)
        assertTrue(cache.all.isEmpty())
        onLoginScreen()
    }

    @Test
    fun anotherDeviceIsRefusedWithinEightHoursOfTheLastLoginOnly() {
        val uid = account()
        // Turns hours before now into a Timestamp in whole seconds; hoursAgo(2) lies 7,200 seconds
        // back.
        val hoursAgo = { h: Long -> Timestamp((System.currentTimeMillis() - h * 3_600_000L) / 1000, 0) }
        userDoc(uid, mapOf("user_id" to uid, "device_id" to "other-device", "isBlocked" to false, "last_login" to hoursAgo(2)))
        openLogin()
        logIn("asha@mail.example")
        // The last login was two hours ago on another device, so the toast gives the 8 − 2 = 6
        // hours still to wait.
        assertEquals("सुरक्षा: आप 6 घंटे बाद नए डिवाइस में लॉगिन कर पाएंगे!", toast())
        assertNull(auth.currentUser)
        assertEquals("other-device", storedUser(uid)!!["device_id"])
        onLoginScreen()

        // Nine hours is past the eight-hour window, so the same login now succeeds and takes over
        // the device id.
        userDoc(uid, mapOf("user_id" to uid, "device_id" to "other-device", "isBlocked" to false, "last_login" to hoursAgo(9)))
        rule.onNodeWithText("लॉगिन करें").performClick()
        settle()
        assertEquals(SecurityUtils.getHashedDeviceId(context), storedUser(uid)!!["device_id"])
        atHome()
    }

    @Test
    fun unverifiedBlockedAndWrongPasswordAreSignedOutWithTheirToasts() {
        account("new@mail.example", verified = false)
        val blocked = account("blocked@mail.example")
        userDoc(blocked, mapOf("user_id" to blocked, "isBlocked" to true))
        openLogin()
        logIn("new@mail.example")
        assertEquals("कृपया पहले अपना ईमेल वेरीफाई करें!", toast())
        assertNull(auth.currentUser)

        rule.onNodeWithText("ईमेल आईडी").performTextReplacement("blocked@mail.example")
        rule.onNodeWithText("लॉगिन करें").performClick()
        settle()
        // A stored isBlocked true refuses login even with a verified email and the right password.
        assertEquals("Your account is blocked!", toast())
        assertNull(auth.currentUser)

        rule.onNodeWithText("ईमेल आईडी").performTextReplacement("nobody@mail.example")
        rule.onNodeWithText("लॉगिन करें").performClick()
        settle()
        // No account exists for this address, so it fails just as a wrong email or password would.
        assertEquals("लॉगिन असफल: ईमेल या पासवर्ड गलत है", toast())
        onLoginScreen()
    }

    @Test
    fun emptyFieldsAreRefusedBeforeAnyCall() {
        openLogin()
        // A blank password alone is enough for the empty-fields toast.
        logIn("asha@mail.example", password = "")
        assertEquals("सभी फील्ड भरें", toast())
        rule.onNodeWithText("New here? Create an account").performClick()
        rule.onNodeWithText("पासवर्ड").performTextInput("secret123")
        // Clears the earlier toast, so the assertion below sees one raised by sign-up itself.
        ShadowToast.reset()
        // The name field is left blank here, so sign-up is refused too, and no mail goes out.
        rule.onNodeWithText("कन्फर्म साइन-अप").performClick()
        settle()
        assertEquals("सभी फील्ड भरें", toast())
        assertTrue(FirebaseAuth.sentMailsForTests().isEmpty())
    }
}
