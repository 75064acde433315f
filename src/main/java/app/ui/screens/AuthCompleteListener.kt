/*
 * Handles the result of a Firebase email and password auth task in one of two modes, chosen by
 * which public constructor built the listener. Mode 0 (sign-up) sets the new user's display name
 * from the full-name state, requests a verification email, signs out and clears the sign-up and
 * loading flags. Mode 1 (login) admits only email-verified users and passes them to
 * StudyAppSupport.fetchUserDocument along with a BooleanDismissCallback. The three generic fields
 * hold different objects in each mode, and onComplete casts them back, so the mode and the field
 * contents must always match.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.util.StudyAppSupport
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserInfo
import com.google.firebase.auth.UserProfileChangeRequest

/**
 * The primary constructor is private, so only the two typed constructors below can pair a mode
 * with its field contents.
 */
class AuthCompleteListener private constructor(
    val mode: Int,
    val auth: FirebaseAuth,
    val context: Context,
    val primaryState: MutableState<Any?>,
    val secondary: Any,
    val tertiary: Any
) : OnCompleteListener<AuthResult> {

    /**
     * Sign-up form: mode 0, where primaryState is the full name, secondary is isSignUp and
     * tertiary is isLoading.
     */
    constructor(
        auth: FirebaseAuth,
        context: Context,
        fullName: MutableState<Any?>,
        isSignUp: MutableState<Any?>,
        isLoading: MutableState<Any?>
    ) : this(
        mode = 0,
        auth = auth,
        context = context,
        primaryState = fullName,
        secondary = isSignUp,
        tertiary = isLoading
    )

    /**
     * Login form: mode 1, where primaryState is the loading flag, secondary is the NavController
     * and tertiary is the success callback.
     */
    constructor(
        auth: FirebaseAuth,
        context: Context,
        navController: NavController,
        onLoginSuccess: () -> Unit,
        isLoading: MutableState<Any?>
    ) : this(
        mode = 1,
        auth = auth,
        context = context,
        primaryState = isLoading,
        secondary = navController,
        tertiary = onLoginSuccess
    )

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<AuthResult>) {
        // Any mode other than 0 takes the login branch.
        when (this.mode) {
            0 -> {
                val isSignUp = this.secondary as MutableState<Any?>
                val isLoading = this.tertiary as MutableState<Any?>
                if (task.isSuccessful) {
                    val currentUser = this.auth.currentUser
                    // primaryState.value (the full name) must be a String or null here, or the cast
                    // throws.
                    val profileUpdates = UserProfileChangeRequest.Builder()
                        .setDisplayName(primaryState.value as String?)
                        .build()
                    // The ?. calls skip both the profile update and the verification email when no
                    // current user exists after the task.
                    currentUser?.updateProfile(profileUpdates)
                    currentUser?.sendEmailVerification()
                    // Signing out right after sign-up means the user has to log in again, and that
                    // path checks verification.
                    this.auth.signOut()
                    Toast.makeText(context, "वेरिफिकेशन ईमेल भेजा गया है, कृपया चेक करें!", Toast.LENGTH_LONG).show()
                    // Both states are cleared on success. On failure only isLoading is reset.
                    isSignUp.value = false
                    isLoading.value = false
                } else {
                    isLoading.value = false
                    // The message may be null, and string interpolation then shows the text null
                    // in the toast.
                    val errorMessage = task.exception?.message
                    Toast.makeText(context, "अकाउंट नहीं बन सका: $errorMessage", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val navController = this.secondary as NavController
                val onLoginSuccess = this.tertiary as () -> Unit
                if (task.isSuccessful) {
                    val currentUser = this.auth.currentUser
                    // If the task succeeds but currentUser is null, neither branch runs and the
                    // loading state keeps its current value.
                    if (currentUser != null) {
                        if (currentUser.isEmailVerified) {
                            val uid = currentUser.uid
                            val email = currentUser.email
                            val displayName = currentUser.displayName
                            // The callback gets onLoginSuccess, the loading state and 0. The same
                            // instance serves both outcomes below, and the unverified path invokes
                            // it with false.
                            val callback = BooleanDismissCallback(
                                onLoginSuccess,
                                primaryState,
                                0
                            )
                            // Re-check verification on the shared instance before loading the user
                            val firebaseAuth = FirebaseAuth.getInstance()
                            val signedInUser: UserInfo? = firebaseAuth.currentUser
                            // This second check reads the shared instance. When its user is null,
                            // control still goes to fetchUserDocument.
                            if (signedInUser != null && !signedInUser.isEmailVerified) {
                                firebaseAuth.signOut()
                                Toast.makeText(context, "आपका ईमेल वेरीफाई नहीं है!", Toast.LENGTH_LONG).show()
                                callback.invoke(false)
                            } else {
                                StudyAppSupport.fetchUserDocument(context, uid, email, displayName, navController, callback)
                            }
                        } else {
                            // For an unverified user, loading is cleared before the toast and the
                            // sign-out.
                            primaryState.value = false
                            Toast.makeText(context, "कृपया पहले अपना ईमेल वेरीफाई करें!", Toast.LENGTH_LONG).show()
                            this.auth.signOut()
                        }
                    }
                } else {
                    // On failure, loading is cleared and a fixed message is shown, and the
                    // exception detail is not used.
                    primaryState.value = false
                    Toast.makeText(context, "लॉगिन असफल: ईमेल या पासवर्ड गलत है", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
