/*
 * One callable serves two roles picked by kind: with 0 it shows a sync toast for a Boolean
 * argument, and with any other value it secures the activity window inside a disposable effect.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectScope
import app.effect.ActivityEffectResult

class NotificationSyncEffect(private val context: Context, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when(kind) {
            0 -> {
                value as Boolean
                Toast.makeText(context, "Notifications Synced!", Toast.LENGTH_SHORT).show()
                return Unit
            }
            else -> {
                value as DisposableEffectScope
                // A non-Activity context gives a null window, so the flag step is skipped.
                val window = (context as? Activity)?.window
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                return ActivityEffectResult(context as? Activity, 3)
            }
        }
    }
}
