/*
 * Checks a user document snapshot for a block and, if the user is not blocked, writes a course
 * document. A blocked user is signed out, the shared preferences file is cleared, and onError gets
 * an exception. Otherwise pendingData, without its null values, is written in a batch to the
 * subjectId document under userRef's courses collection. Batch success goes on to
 * PaymentRecordAction with the unfiltered pendingData. Batch failure goes to FailureHandler kind
 * 1, which appends USR_201 to the message.
 */
package app.user

import android.content.Context
import androidx.core.content.edit
import app.ui.screens.PaymentActionHandler
import app.ui.screens.PaymentViewModelAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot

class BlockedUserChecker(
    val context: Context,
    val onError: PaymentActionHandler,
    val userRef: DocumentReference,
    val subjectId: String,
    val pendingData: HashMap<*, *>,
    val courses: List<*>,
    val onSuccess: PaymentViewModelAction,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val snapshot = input as DocumentSnapshot
        if (snapshot.exists() && snapshot.getBoolean("isBlocked") == true) {
            FirebaseAuth.getInstance().signOut()
            context.getSharedPreferences(USER_COURSES_CACHE, Context.MODE_PRIVATE).edit {
                clear()
            }
            onError.invoke(Exception("Your account is blocked!"))
        } else {
            val courseRef = userRef.collection("courses").document(subjectId)
            // Only non-null values are written
            val data = LinkedHashMap<Any?, Any?>()
            for ((key, value) in pendingData) {
                if (value != null) {
                    data[key] = value
                }
            }
            UserCache.getFirestore()
                .runBatch { batch -> batch.set(courseRef, data) }
                .addOnSuccessListener(
                    ResultSuccessListener(
                        PaymentRecordAction(pendingData, subjectId, context, courses, onSuccess),
                        4,
                    ),
                )
                .addOnFailureListener(FailureHandler(onError, 1))
        }
        // Unit is returned as the Any? result in both paths.
        return Unit
    }
}
