package app.effect

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/**
 * What NotificationSyncEffect's FLAG_SECURE effect returns (kind 3, the only kind): when the notes
 * reader leaves, the activity's window may be captured again.
 */
class ActivityEffectResult(private val activity: Activity?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
