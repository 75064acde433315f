package app.ui.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.sydevik.study25.data.model.PaymentRequest

/**
 * The types of target and loading depend on mode. In mode 0 target is a MutableState<Boolean> and
 * loading receives the list. In any other mode target is a list callback and loading receives
 * false.
 */
class SyncCallback(
    private val context: Context,
    private val target: Any,
    private val mode: Int,
    private val loading: MutableState<Any?>,
    private val showToast: Boolean
) : (List<PaymentRequest>) -> Unit {
    /** The Java callers' form (NotesContentLoader, AccountDeleteAction): mode 1, the list callback. */
    constructor(target: Any, showToast: Boolean, context: Context, loading: MutableState<Any?>) :
        this(context, target, 1, loading, showToast)

    override fun invoke(requests: List<PaymentRequest>) {
        // Mode 0 refreshes the stored requests; any other mode forwards the synced list
        when (mode) {
            0 -> {
                // Each request is stored with the subject_code from resolveSubjectCode rather than
                // the one it arrived with.
                loading.value = requests.map { course ->
                    course.copy(subject_code = context.resolveSubjectCode(course))
                }
                (target as MutableState<Boolean>).value = false
                if (showToast) Toast.makeText(context, "Refresh Complete!", Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                (target as (List<PaymentRequest>) -> Unit).invoke(requests)
                loading.value = false
                if (showToast) Toast.makeText(context, "Courses Synced!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
