/*
 * Builds a click handler that opens the subject's notes route only for approved requests; other
 * statuses do nothing.
 */
package app.ui.screens

import androidx.navigation.NavController
import com.sydevik.study25.data.model.PaymentRequest

fun ViewNotesOnClick(
    request: PaymentRequest,
    navController: NavController
): () -> Unit = {
    if (request.status == "approved") {
        navController.navigate("view_notes/${request.subject_id}")
    }
}
