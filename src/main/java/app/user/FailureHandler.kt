/*
 * Turns a Firestore failure into an exception for a PaymentActionHandler, with the message chosen
 * by kind.
 */
package app.user

import app.ui.screens.PaymentActionHandler
import com.google.android.gms.tasks.OnFailureListener

class FailureHandler(
    val callback: PaymentActionHandler,
    val kind: Int,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> run {
                // Kind 0 ignores the original exception and sends a fixed message.
                callback.invoke(Exception("Connection error. Please try again. (USR_202)"))
            }
            else -> run {
                // Every other kind keeps the original message, and a null message gives "null
                // (USR_201)".
                callback.invoke(Exception("${e.message} (USR_201)"))
            }
        }
    }
}
