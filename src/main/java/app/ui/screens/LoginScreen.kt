/*
 * Builds the login form and wires each button to a handler object that shares the screen's
 * remembered state holders, so handlers read and write the same email, password, name, mode and
 * loading values the fields show. The Google button's handler gets the activity-result launcher
 * registered here, so a result launched through it returns to the AuthActions callback. readFlag
 * and writeFlag expose a Boolean state's value as plain calls for code that cannot use Kotlin
 * property syntax.
 */
package app.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.navigation.NavController
import app.credentials.CredentialHelper
import app.user.AuthActions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.sydevik.study25.R

/**
 * The login route: email login, sign-up (the full-name field shows only then), password reset and
 * Google sign-in, whose legacy intent's result comes back through AuthActions kind 2.
 */
@Composable
fun LoginScreen(navController: NavController, onLoginSuccess: () -> Unit) {
    val context = LocalContext.current
    val colorScheme = MaterialTheme.colorScheme
    // Remembered so the same FirebaseAuth handle is reused across recompositions and shared by the
    // forgot-password and email sign-in handlers.
    val auth = remember { FirebaseAuth.getInstance() }
    val scope = rememberCoroutineScope()
    // These holders survive recomposition but not a configuration change, since remember is not
    // saved to instance state; a rotation clears the typed fields and the mode.
    val fullName = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val isSignUp = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val serverClientId = stringResource(R.string.default_web_client_id)
    // Keyed on context, so the Google client and its options are rebuilt only when the context
    // changes, not on each recomposition.
    val googleClient = remember(context) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId).requestEmail().build()
        GoogleSignIn.getClient(context, options)
    }
    val credentialHelper = remember(context) { CredentialHelper(CredentialManager.create(context)) }
    // Handlers are remembered so buttons get a stable click object; this one holds the email state
    // itself, so a click can read the address typed by then.
    val onForgotPassword = remember(context) { AccountActionHandler(auth, context, email, 0) }
    val onSwitchMode = remember { StateUpdateAction(isSignUp, 0) }
    // The launcher is registered on every composition, unconditionally, so it exists before any
    // click launches through it; its callback is remembered per context and controller.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember(context, navController) { AuthActions(context, navController, onLoginSuccess, isLoading) },
    )

    Column(
        modifier = Modifier.fillMaxSize().background(colorScheme.background)
            .verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name's state lives outside this branch, so text typed here is kept when the user
        // switches to login and back.
        if (isSignUp.value) {
            OutlinedTextField(
                value = fullName.value,
                onValueChange = { fullName.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = LoginComposableLambdas.fullNameLabelLambda as @Composable () -> Unit,
                leadingIcon = LoginComposableLambdas.personIconLambda as @Composable () -> Unit,
                singleLine = true,
            )
        }
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = LoginComposableLambdas.emailLabelLambda as @Composable () -> Unit,
            leadingIcon = LoginComposableLambdas.emailIconLambda as @Composable () -> Unit,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = LoginComposableLambdas.passwordLabelLambda as @Composable () -> Unit,
            leadingIcon = LoginComposableLambdas.lockIconLambda as @Composable () -> Unit,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        // Alignment.End here right-aligns the link within the centred column.
        TextButton(onClick = onForgotPassword, modifier = Modifier.align(Alignment.End)) {
            Text("Forgot password?")
        }
        // Not remembered, so a fresh handler is built on each recomposition; it receives the state
        // holders rather than their values.
        Button(
            onClick = SignInAction(context, auth, email, password, isSignUp, fullName, isLoading, navController, onLoginSuccess),
            modifier = Modifier.fillMaxWidth().height(52.dp),
        ) {
            // Gets the state holders, not their values, so the label can read the current loading
            // and mode flags.
            LoginButtonContent(isLoading, isSignUp)
        }
        Spacer(Modifier.height(12.dp))
        // This overload takes the coroutine scope, credential helper, launcher and Google client,
        // keeping the Google path apart from the email one above.
        OutlinedButton(
            onClick = SignInAction(scope, isLoading, serverClientId, credentialHelper, context, navController, onLoginSuccess, launcher, googleClient),
            modifier = Modifier.fillMaxWidth().height(52.dp),
            content = GoogleSignInButtonContent(colorScheme),
        )
        TextButton(onClick = onSwitchMode) {
            // The label reads isSignUp, so it changes whenever the mode state changes.
            Text(if (isSignUp.value) "Already have an account? Log in" else "New here? Create an account")
        }
    }
}

/** The value of a Boolean state, for the Java click handlers (StateUpdateAction kind 0). */
fun MutableState<Boolean>.readFlag(): Boolean = value

/** Sets a Boolean state, such as the loading flag the sign-in callbacks clear. */
fun MutableState<Boolean>.writeFlag(flag: Boolean) {
    // Writing the value recomposes every composable that read this state.
    value = flag
}
