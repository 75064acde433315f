/*
 * Turns a tap on a subject into navigation, chosen from the user's status for it and the subject's
 * own status.
 */
package app.ui.screens

import androidx.navigation.NavController
import com.sydevik.study25.data.model.StudySubject

class SubjectTapHandler(
    private val status: String?,
    private val navController: NavController,
    private val subject: StudySubject,
    private val batchId: String,
    private val termId: String
) : () -> Unit {
    override fun invoke() {
        when (status) {
            "approved" -> navController.navigate("my_courses")
            "pending" -> {}
            else -> {
                if (subject.status == "available") {
                    // For example, batchId b1, termId t2 and subject_id s3 give
                    // payment_screen/b1/t2/s3; null and unknown statuses also reach this branch.
                    navController.navigate("payment_screen/$batchId/$termId/${subject.subject_id}")
                }
            }
        }
    }
}
