/*
 * Tests TaskStackBuilder, NavUtils and NotificationAction against Robolectric's shadow package
 * manager. activity() registers an ActivityInfo with a parentActivityName, a
 * "android.support.PARENT_ACTIVITY" meta-data entry, both, or neither, so the tests can check how
 * the parent is chosen: parentActivityName wins over meta-data, and a meta-data name starting with
 * "." is taken relative to the package. The builder's mIntents list is inspected directly, and the
 * launched intents are read back from the shadow application.
 */
package app.navigation

import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val pkg = app.packageName

    /**
     * Adds or replaces the activity in the shadow package manager and returns its component, so
     * later lookups of parents resolve against it.
     */
    private fun activity(name: String, parent: String? = null, metaParent: String? = null): ComponentName {
        val info = ActivityInfo().apply {
            packageName = pkg
            this.name = "$pkg.$name"
            parentActivityName = parent
            applicationInfo = app.applicationInfo
            // Meta-data is attached only when metaParent is given.
            if (metaParent != null) metaData = Bundle().apply { putString("android.support.PARENT_ACTIVITY", metaParent) }
        }
        shadowOf(app.packageManager).addOrUpdateActivity(info)
        return ComponentName(pkg, info.name)
    }

    @Test
    fun parentStackIsBuiltRootFirstAndStartedAsNewTask() {
        activity("Root")
        // Middle has both kinds of parent; the expected order below shows that parentActivityName
        // is used and ".Ignored" is not.
        activity("Middle", parent = "$pkg.Root", metaParent = ".Ignored")
        val top = activity("Top", metaParent = ".Middle")
        val builder = TaskStackBuilder(app)
        val topIntent = Intent().setComponent(top)
        builder.addNextIntentWithParentStack(topIntent)

        // The builder iterates root first, and Top was resolved through its ".Middle" meta-data
        // entry.
        assertEquals(listOf("Root", "Middle", "Top"), builder.map { it.component!!.className.substringAfterLast('.') })
        // Only the root intent gets ACTION_MAIN; the others keep a null action.
        assertEquals(Intent.ACTION_MAIN, builder.mIntents[0].action)
        assertNull(builder.mIntents[1].action)

        builder.startActivities()
        // Robolectric hands back the started intents last first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        assertEquals(builder.map { it.component }, started.map { it.component })
        // Only the first launched intent carries NEW_TASK and TASK_ON_HOME, the last carries none,
        // and the builder's own root intent keeps 0, so the flags go onto a copy.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME, started[0].flags)
        assertEquals(0, started[2].flags)
        assertEquals(0, builder.mIntents[0].flags)
    }

    @Test
    fun builderErrorPaths() {
        // Starting an empty builder throws IllegalStateException with this exact message.
        assertEquals("No intents added to TaskStackBuilder; cannot startActivities",
            assertThrows(IllegalStateException::class.java) { TaskStackBuilder(app).startActivities() }.message)
        val unknown = TaskStackBuilder(app)
        val missing = assertThrows(IllegalArgumentException::class.java) {
            // An unknown component fails with IllegalArgumentException that wraps
            // NameNotFoundException, and nothing is added to the builder.
            unknown.addNextIntentWithParentStack(Intent().setComponent(ComponentName(pkg, "$pkg.Missing")))
        }
        assertTrue(missing.cause is android.content.pm.PackageManager.NameNotFoundException)
        assertTrue(unknown.mIntents.isEmpty())
        // An implicit intent that resolves to nothing is added alone.
        val implicit = TaskStackBuilder(app)
        // No activity matches this action, so no parent can be looked up and the intent is added
        // on its own.
        implicit.addNextIntentWithParentStack(Intent("app.navigation.NOTHING"))
        assertEquals(1, implicit.mIntents.size)
        // An activity with neither kind of parent gives a null parent intent.
        assertNull(NavUtils.getParentActivityIntent(app, activity("Lone")))
    }

    @Test
    fun notificationActionRecordsResourceIconAndCapsTitle() {
        val intent = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // Defaults after construction: not contextual, enabled, with empty extras.
        val withIcon = NotificationAction(android.R.drawable.ic_menu_send, "Send", intent)
        assertEquals(android.R.drawable.ic_menu_send, withIcon.iconResId)
        assertEquals("Send", withIcon.title)
        assertTrue(!withIcon.isContextual && withIcon.enabled && withIcon.extras.isEmpty)

        // Icon id 0 leaves icon null, and the 6000-character title is cut to 5 * 1024 = 5120
        // characters.
        val noIcon = NotificationAction(0, "x".repeat(6000), intent)
        assertNull(noIcon.icon)
        assertEquals(0, noIcon.iconResId)
        assertEquals(5 * 1024, noIcon.title.length)
    }
}
