/*
 * Runs one sign-in attempt when invoked, either with email and password through Firebase or with
 * Google credentials. Each constructor sets mode, fills the fields for its own mode and sets the
 * rest to null, so invoke reads only the fields its constructor set. Because the class is a
 * Function0, an instance can be passed straight as a click handler, and each call starts a new
 * attempt.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.credentials.CredentialHelper
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignInAction : Function0<Unit> {

    // 0 = email and password sign-in, 1 = Google sign-in
    private val mode: Int
    private val context: Context
    private val isLoadingState: MutableState<Boolean>
    private val navController: NavController
    private val onLoginSuccess: () -> Unit

    /**
     * These are nullable because only one constructor sets each of them. The branch for each mode
     * dereferences its fields with !!, which holds only as long as mode and the filled fields come
     * from the same constructor.
     */
    private val auth: FirebaseAuth?
    private val emailState: MutableState<String>?
    private val passwordState: MutableState<String>?
    private val isSignUpState: MutableState<Boolean>?
    private val fullNameState: MutableState<String>?

    private val scope: CoroutineScope?
    private val serverClientId: String?
    private val credentialHelper: CredentialHelper?
    private val signInLauncher: ActivityResultLauncher<Intent>?
    private val googleClient: GoogleSignInClient?

    constructor(
        context: Context,
        auth: FirebaseAuth,
        emailState: MutableState<String>,
        passwordState: MutableState<String>,
        isSignUpState: MutableState<Boolean>,
        fullNameState: MutableState<String>,
        isLoadingState: MutableState<Boolean>,
        navController: NavController,
        onLoginSuccess: () -> Unit
    ) {
        mode = 0
        this.context = context
        this.auth = auth
        this.emailState = emailState
        this.passwordState = passwordState
        this.isSignUpState = isSignUpState
        this.fullNameState = fullNameState
        this.isLoadingState = isLoadingState
        this.navController = navController
        this.onLoginSuccess = onLoginSuccess
        scope = null
        serverClientId = null
        credentialHelper = null
        signInLauncher = null
        googleClient = null
    }

    constructor(
        scope: CoroutineScope,
        isLoadingState: MutableState<Boolean>,
        serverClientId: String,
        credentialHelper: CredentialHelper,
        context: Context,
        navController: NavController,
        onLoginSuccess: () -> Unit,
        signInLauncher: ActivityResultLauncher<Intent>,
        googleClient: GoogleSignInClient
    ) {
        mode = 1
        this.scope = scope
        this.isLoadingState = isLoadingState
        this.serverClientId = serverClientId
        this.credentialHelper = credentialHelper
        this.context = context
        this.navController = navController
        this.onLoginSuccess = onLoginSuccess
        this.signInLauncher = signInLauncher
        this.googleClient = googleClient
        auth = null
        emailState = null
        passwordState = null
        isSignUpState = null
        fullNameState = null
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // Values are read from the states at click time, so the latest typed text is used.
                val email = emailState!!.value
                val password = passwordState!!.value

                // Email and password must be non-empty. The full-name field must be non-empty
                // only when signing up. A value of only spaces counts as filled.
                if (email.isEmpty() || password.isEmpty() || (isSignUpState!!.value && fullNameState!!.value.isEmpty())) {
                    // Validation fails before the loading flag is set, so the spinner is never
                    // turned on for an empty field.
                    Toast.makeText(context, "सभी फील्ड भरें", Toast.LENGTH_SHORT).show()
                    return
                }
                // Loading is raised before the async Firebase call. Both branches hand
                // isLoadingState to AuthCompleteListener, which runs when the task completes.
                isLoadingState.value = true
                if (isSignUpState!!.value) {
                    // Sign-up hands the listener the full-name and sign-up states, not
                    // navigation. Only the sign-in branch gets navController and onLoginSuccess.
                    auth!!.createUserWithEmailAndPassword(email, password).addOnCompleteListener(AuthCompleteListener(auth, context, fullNameState!! as MutableState<Any?>, isSignUpState as MutableState<Any?>, isLoadingState as MutableState<Any?>))
                } else {
                    auth!!.signInWithEmailAndPassword(email, password).addOnCompleteListener(AuthCompleteListener(auth, context, navController, onLoginSuccess, isLoadingState as MutableState<Any?>))
                }
            }
            else -> {
                // Google mode first tries the credential helper in a coroutine on the given scope.
                // invoke returns at once, before the attempt finishes.
                isLoadingState.value = true
                scope!!.launch {
                    try {
                        credentialHelper!!.signIn(context, serverClientId!!)
                        // On success, loading is cleared before onLoginSuccess runs, so the
                        // callback sees isLoadingState already false.
                        isLoadingState.value = false
                        onLoginSuccess()
                    } catch (e: CancellationException) {
                        // CancellationException is caught first and rethrown. A cancelled scope
                        // then ends the coroutine instead of falling into the general catch below
                        // and launching the Google intent.
                        throw e
                    } catch (e: Exception) {
                        // Fall back to the Google Sign-In intent
                        signInLauncher!!.launch(googleClient!!.signInIntent)
                    }
                }
            }
        }
    }
}
