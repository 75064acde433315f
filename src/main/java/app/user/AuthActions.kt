/*
 * Carries out callbacks for a blocked-account check that goes on to load course requests, a study
 * tool grid, the Google sign-in activity result, and storing loaded requests before resolving the
 * profile. Kind 0 and the last kind chain Firestore reads into ActionHandler branches 1 and 0,
 * which write the shared preferences cache before handing results on. The secondary constructors
 * fix the slot order for kinds 1 and 2. Each branch casts first, second and third to what it
 * expects.
 */
package app.user

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import androidx.navigation.NavController
import app.components.ListIndexLambda
import app.ui.screens.BooleanDismissCallback
import app.ui.screens.ScreenCallbacks
import app.ui.screens.StudyTool
import app.ui.screens.StudyToolGridItem
import app.ui.screens.writeFlag
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query

/**
 * Callbacks for the user's course requests, the study tool grid and Google sign-in; [kind] selects the action.
 */
class AuthActions(
    val context: Context,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    /** Kinds above 2: the sync time from before this load, which stamps a new one before the profile check. */
    private val lastSyncBefore = if (kind > 2) UserCache.getLastSyncTime(context) else 0L

    /**
     * Places onDone in first, the controller in second and the dialog state in third, matching the
     * casts in kind 2.
     */
    constructor(
        context: Context,
        controller: NavController,
        onDone: () -> Any?,
        dialogState: MutableState<*>,
    ) : this(context, onDone, controller, dialogState, 2)

    /**
     * Places the list in first, auth in second and the controller in third for kind 1, while
     * context goes in the context field.
     */
    constructor(
        list: List<*>,
        auth: FirebaseAuth,
        controller: NavController,
        context: Context,
    ) : this(context, list, auth, controller, 1)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> run {
                val onBlocked = first as () -> Any?
                val reference = second as DocumentReference
                val callback = third as (Any?) -> Any?
                val snapshot = value as DocumentSnapshot
                // Only an existing document whose isBlocked is exactly true counts as blocked. A
                // value of false, null or a missing field lets loading go on.
                if (snapshot.exists() && snapshot.getBoolean("isBlocked") == true) {
                    // Signing out and clearing the whole preferences file removes the cached
                    // profile, the cached requests and the sync time together. On this path only
                    // onBlocked is called, never callback.
                    FirebaseAuth.getInstance().signOut()
                    context.getSharedPreferences(USER_COURSES_CACHE, Context.MODE_PRIVATE).edit {
                        clear()
                    }
                    onBlocked.invoke()
                } else {
                    // Requests are read newest request_time first. On success, ActionHandler
                    // branch 1 converts and caches them and passes them to callback. On failure,
                    // the ErrorListener gets the same callback.
                    reference.collection("courses").orderBy("request_time", Query.Direction.DESCENDING).get()
                        .addOnSuccessListener(
                            ResultSuccessListener(ActionHandler(1, context, callback), 7),
                        )
                        .addOnFailureListener(ErrorListener(callback, context, 0))
                }
            }
            1 -> run {
                val list = first as List<*>
                val auth = second as FirebaseAuth
                val controller = third as NavController
                val scope = value as LazyGridScope
                scope.items(
                    list.size,
                    null,
                    null,
                    ListIndexLambda(list, 3),
                ) { index -> StudyToolGridItem(list as List<StudyTool>, index, auth, controller, context) }
            }
            2 -> run {
                val controller = second as NavController
                val onDone = first as () -> Any?
                val openDialog = third as MutableState<Boolean>
                val result = value as ActivityResult
                // getResult throws when the intent carries no account. The first catch turns that
                // into a closed dialog and a log line, and nothing further runs.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                val idToken: String?
                try {
                    idToken = account.getResult(ApiException::class.java).idToken
                } catch (e: Exception) {
                    openDialog.writeFlag(false)
                    Log.e("Login", "Legacy Error: ${e.message}")
                    return Unit
                }
                try {
                    if (idToken != null) {
                        // On this path the dialog is not closed here. onFinished wraps onDone and
                        // openDialog and is handed to the completion listener.
                        val onFinished = BooleanDismissCallback(onDone, openDialog, 1)
                        val auth = FirebaseAuth.getInstance()
                        val credential = GoogleAuthProvider.getCredential(idToken, null)
                        auth.signInWithCredential(credential)
                            .addOnCompleteListener(
                                GoogleSignInCompleteListener(auth, context, controller, onFinished, 1),
                            )
                        return Unit
                    }
                    // A missing token closes the dialog and shows a short toast.
                    openDialog.writeFlag(false)
                    Toast.makeText(
                        context,
                        "Google Token \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e",
                        Toast.LENGTH_SHORT,
                    ).show()
                    return Unit
                } catch (e: Exception) {
                    openDialog.writeFlag(false)
                    Log.e("Login", "Legacy Error: ${e.message}")
                }
            }
            else -> run {
                // This handles every kind other than 0–2. Requests are stored first, then the
                // profile comes from one of three sources: null when signed out, the cache when
                // synced under 60 s before this load, otherwise Firestore.
                val requestsState = first as MutableState<Any?>
                val profileState = second as MutableState<*>
                val loadingState = third as MutableState<*>
                val requests = value as List<*>
                // requestsState is set before any profile source is tried, so it holds the
                // requests whatever the profile lookup does.
                requestsState.value = requests
                val callback = ScreenCallbacks(context, profileState, loadingState, 0)
                val userId = UserCache.getCurrentUserId()
                if (userId == null) {
                    callback.invoke(null)
                } else if (System.currentTimeMillis() - lastSyncBefore < 60000L) {
                    callback.invoke(UserCache.getCachedProfile(context))
                } else {
                    // On success, ActionHandler branch 0 caches the profile, stamps the sync time
                    // and calls the callback with the data. On failure, the ErrorListener receives
                    // the same callback.
                    UserCache.getFirestore().collection("users").document(userId).get()
                        .addOnSuccessListener(
                            ResultSuccessListener(ActionHandler(0, context, callback), 2),
                        )
                        .addOnFailureListener(ErrorListener(callback, context, 2))
                }
            }
        }
        return Unit
    }
}
