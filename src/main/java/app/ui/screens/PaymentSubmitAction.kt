/*
 * Validates and submits a subject payment request by checking connectivity, the entered
 * transaction ID and the signed-in user, then building a Firestore request map. Cheap local checks
 * report straight to the view model and return before isProcessing is set, while later failures go
 * through a PaymentActionHandler. The last step reads the user's document and hands the map,
 * cached requests and a reset action to a BlockedUserChecker.
 */
package app.ui.screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.sydevik.study25.data.model.StudySubject
import com.sydevik.study25.ui.viewmodels.PaymentViewModel
import app.user.BlockedUserChecker
import app.user.FailureHandler
import app.user.NoOpAction
import app.user.ResultSuccessListener
import app.user.UserCache
import java.util.Locale

class PaymentSubmitAction(
    private val viewModel: PaymentViewModel,
    private val context: Context,
    private val courseName: String,
    private val examCode: String,
    private val subjectId: String,
    private val subject: StudySubject?
) : () -> Unit {
    override fun invoke() {
        val noOpAction = NoOpAction(0)

        // [1] Network Protection Check
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        
        if (network == null || capabilities == null) {
            viewModel.setPaymentError("इंटरनेट कनेक्शन नहीं है! (NET_401)")
            return
        }

        // Only Wi-Fi or cellular counts as online; a network with some other transport alone, such
        // as ethernet, gets the same error.
        val hasTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || 
                           capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        
        if (!hasTransport) {
            viewModel.setPaymentError("इंटरनेट कनेक्शन नहीं है! (NET_401)")
            return
        }

        val transactionId = viewModel.getSelectedPaymentMethod

        // Local transaction ID validation
        if (transactionId.length < 12) {
            viewModel.setPaymentError("कृपया 12 अंकों की Transaction ID दर्ज करें")
            return
        }

        // The length check above guarantees index 0 exists; an ID of one repeated digit such as
        // 111111111111 is rejected, as is any ID found inside the doubled ascending or descending
        // digit run, e.g. 345678901234, which only IDs of at most 20 characters can match.
        val isRepeated = transactionId.all { it == transactionId[0] }
        val isSequence = "01234567890123456789".contains(transactionId, false) || 
                         "98765432109876543210".contains(transactionId, false)
        
        if (isRepeated || isSequence) {
            viewModel.setPaymentError("अवैध ट्रांजैक्शन आईडी! कृपया सही आईडी दर्ज करें।")
            return
        }

        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser
        if (user == null) {
            viewModel.setPaymentError("कृपया पहले लॉगिन करें! (PAY_202)")
            return
        }

        // The spinner is set only after every local check passes, so the early returns above leave
        // it untouched.
        viewModel.isProcessing.value = true
        viewModel.setPaymentError(null)

        // Prepare request data
        val timestamp = FieldValue.serverTimestamp()
        val userEmail = user.email ?: "Not Available"
        val userId = user.uid
        val userName = user.displayName ?: "Student"
        val subName = subject?.subject_name ?: "Unknown"
        val subCode = subject?.subject_code ?: ""
        // Locale.ROOT keeps the device locale from altering letters; e.g. "bsc" and "sem_1" give
        // "BSC • SEM 1".
        val courseInfo = "${courseName.uppercase(Locale.ROOT)} • ${examCode.replace("_", " ").uppercase(Locale.ROOT)}"
        val tId = viewModel.getSelectedPaymentMethod
        val app = viewModel.cardNumber.value
        val amount = subject?.fees ?: 0

        // request_time holds Firestore's server-timestamp sentinel, filled in by the server on
        // write; every request starts as pending with empty admin fields.
        val requestData = hashMapOf<String, Any?>().apply {
            put("request_time", timestamp)
            put("user_email", userEmail)
            put("user_id", userId)
            put("user_name", userName)
            put("subject_id", subjectId)
            put("subject_name", subName)
            put("subject_code", subCode)
            put("course_info", courseInfo)
            put("transaction_id", tId)
            put("payment_app", app)
            put("amount", amount)
            put("status", "pending")
            put("admin_msg", "")
            put("admin_name","")
        }

        val gsonNotNull = UserCache.gson
        val resetAction = PaymentViewModelAction(viewModel, noOpAction)
        val currentAction = PaymentActionHandler(viewModel, 2)

        val uid = UserCache.getCurrentUserId()
        // A second user id from UserCache must also be present; failures from here on go to
        // currentAction instead of setPaymentError.
        if (uid == null) {
            currentAction(Exception("User session expired"))
            return
        }

        // Reject a subject that already has an approved or pending request
        val cached = UserCache.getCachedRequests(context)
        if (cached.isNotEmpty()) {
            // Only approved or pending requests block a repeat, so a subject with any other status
            // can be applied for again; an empty cache skips this check.
            val alreadyPurchased = cached.any { it.subject_id == subjectId && (it.status == "approved" || it.status == "pending") }
            if (alreadyPurchased) {
                currentAction(Exception("You have already purchased or applied for this subject."))
                return
            }
        }

        val userDocRef = UserCache.getFirestore().collection("users").document(uid)
        // Read failures go to FailureHandler with the same currentAction that the success path's
        // checker receives.
        userDocRef.get()
            .addOnSuccessListener(ResultSuccessListener(BlockedUserChecker(context, currentAction, userDocRef, subjectId, requestData, cached, resetAction), 3))
            .addOnFailureListener(FailureHandler(currentAction, 0))
    }
}
