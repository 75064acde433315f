/*
 * Checks small helper classes under Robolectric by what they do: version checks against faked
 * build fields, ordering of styleable attribute arrays, reflective addSuppressed, a
 * restricted-suspension coroutine base, list-indexing and null lambdas, and two composable glue
 * objects. withVersion overwrites Build.VERSION.SDK_INT and CODENAME statically and restores them
 * in a finally block, so checks inside its block see the fake values and checks outside see the
 * run's own values. The rule chain registers ComponentActivity with the shadow package manager
 * before the compose rule launches its host activity, so that registration has to stay the outer
 * rule.
 */
package app.compat

import android.app.Application
import android.content.ComponentName
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.compat.throwable.SuppressedExceptionSupport
import app.components.ComposableLambdaPair
import app.components.ListIndexLambda
import app.components.PreviewWrapper
import app.resources.StyleableIds
import coroutines.RestrictedCoroutine
import defaults.NullProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import testsupport.TestSupport
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {
    /**
     * Application context from Robolectric; the outer rule uses it to build the ComponentName it
     * registers.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The compose rule's host activity is not in the app's manifest, so it is registered first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // RuleChain runs the outer rule's before() ahead of the inner compose rule, so the
        // activity is known to the package manager by the time the compose rule starts it.
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(createComposeRule().also { compose = it })
    /**
     * Has no initializer of its own, so the value set by the also block while rules is built is
     * kept rather than overwritten.
     */
    private lateinit var compose: ComposeContentTestRule

    /**
     * Saves the current SDK_INT and CODENAME as a pair first, then sets the new ones by
     * reflection; the finally block puts the saved values back even when block throws, so a
     * failing assertion does not leave the fake version for other tests.
     */
    private fun <T> withVersion(sdk: Int, codename: String, block: () -> T): T {
        val (oldSdk, oldCodename) = Build.VERSION.SDK_INT to Build.VERSION.CODENAME
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "CODENAME", codename)
        try {
            return block()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", oldSdk)
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "CODENAME", oldCodename)
        }
    }

    @Test
    fun versionCompatChecksSdkThenPreviewCodename() {
        // Not wrapped in withVersion, so this uses the SDK of the Robolectric run itself, which
        // the test expects to count as Android 15 or later.
        assertTrue(VersionCompat.isAtLeastAndroid15())
        // The cases show the codename counts only together with SDK 34: a release codename at 34
        // fails, the matching preview name passes and an earlier preview name fails, while at 33
        // even a late codename fails here although isCodenameAtLeast alone accepts it.
        assertFalse(withVersion(34, "REL") { VersionCompat.isAtLeastAndroid15() })
        assertTrue(withVersion(34, "VanillaIceCream") { VersionCompat.isAtLeastAndroid15() })
        assertFalse(withVersion(34, "UpsideDownCake") { VersionCompat.isAtLeastAndroid15() })
        assertTrue(withVersion(33, "zzz") { VersionCompat.isCodenameAtLeast("baklava") })
        assertFalse(withVersion(33, "zzz") { VersionCompat.isAtLeastAndroid15() })
        // Uses the run's own codename, for which even the early name "A" is expected not to be
        // reached.
        assertFalse(VersionCompat.isCodenameAtLeast("A"))
    }

    @Test
    fun styleableIdsAreSortedForObtainStyledAttributes() {
        // obtainStyledAttributes needs its attribute id array in ascending order; comparing
        // sorted() with toList() passes only when each array is already ascending (equal
        // neighbours still pass).
        for (ids in listOf(StyleableIds.ACTION_BAR_ATTRS, StyleableIds.BOTTOM_NAV_ATTRS, StyleableIds.EXTRA_TYPOGRAPHY_ATTRS, StyleableIds.TEXT_APPEARANCE_ATTRS, StyleableIds.PAIR_ATTRS)) {
            assertEquals(ids.sorted(), ids.toList())
        }
    }

    @Test
    fun suppressedExceptionsAreAddedThroughReflection() {
        val main = IllegalStateException("main")
        // The reflected method is nullable; !! makes the test fail with a NullPointerException if
        // the lookup found nothing. It is invoked on main with the extra exception as argument.
        SuppressedExceptionSupport.addSuppressedMethod!!.invoke(main, RuntimeException("extra"))
        // single() also checks that exactly one suppressed exception was recorded.
        assertEquals("extra", main.suppressed.single().message)
    }

    /**
     * invokeSuspend returns a string built from the resumed value, so whatever the completion
     * receives shows that the body ran and with which input.
     */
    private class Restricted(completion: Continuation<Any?>?) : RestrictedCoroutine(completion) {
        override fun invokeSuspend(result: Result<Any?>): Any? = "ran with " + result.getOrNull()
    }

    @Test
    fun restrictedCoroutineNeedsEmptyContext() {
        // Captures the result handed to the completion, for the check after resumeWith.
        var resumed: Result<Any?>? = null
        val completion = object : Continuation<Any?> {
            override val context: CoroutineContext = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { resumed = result }
        }
        val coroutine = Restricted(completion)
        assertEquals(EmptyCoroutineContext, coroutine.context)
        // Resuming with 1 runs invokeSuspend, whose "ran with 1" is expected to reach the
        // completion as a success.
        coroutine.resumeWith(Result.success(1))
        assertEquals("ran with 1", resumed!!.getOrNull())

        val other = object : Continuation<Any?> {
            override val context: CoroutineContext = Dispatchers.Unconfined
            override fun resumeWith(result: Result<Any?>) {}
        }
        // A completion with any context other than EmptyCoroutineContext is refused already in the
        // constructor; the exact message is checked.
        assertEquals("Coroutines with restricted suspension must have EmptyCoroutineContext",
            assertThrows(IllegalArgumentException::class.java) { Restricted(other) }.message)
    }

    @Test
    fun listIndexLambdaAndNullProvider() {
        val items = listOf("a", "b")
        // With 3 as the second argument the call returns null even for the valid index 1. With 0
        // the argument is used as a list index: 2 is out of range on a two-item list, and a String
        // argument fails a cast.
        assertNull(ListIndexLambda(items, 3).invoke(1))
        assertNull(NullProvider.invoke())
        assertThrows(IndexOutOfBoundsException::class.java) { ListIndexLambda(items, 0).invoke(2) }
        assertThrows(ClassCastException::class.java) { ListIndexLambda(items, 0).invoke("0") }
    }

    @Test
    fun composeGlueShowsItsContent() {
        // Called before setContent so the compose rule's content can run.
        TestSupport.freeComposeMainDispatcher()
        compose.setContent {
            // As the update dialog's TextButton calls its content.
            TextButton(onClick = {}) { ComposableLambdaPair.LAMBDA_2.invoke(this, currentComposer, 0) }
            // The wrapper is invoked directly with the current composer; the two texts asserted
            // below come from the TextButton content and this wrapper.
            PreviewWrapper(0).invoke(currentComposer, 0)
        }
        compose.onNodeWithText("Later").assertExists()
        compose.onNodeWithText("My Courses").assertExists()
    }
}
