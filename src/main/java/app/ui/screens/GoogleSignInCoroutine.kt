package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CancellationException
import app.user.GoogleSignInCompleteListener

/**
 * Any exception in this function, including an empty serverClientId or a failed or cancelled
 * credential request, falls back to the classic sign-in intent instead of propagating. Only the
 * coroutine's own cancellation propagates.
 */
suspend fun GoogleSignInCoroutine(
    serverClientId: String,
    credentialManager: CredentialManager,
    context: Context,
    navController: NavController,
    onSignedIn: () -> Unit,
    isLoading: MutableState<Boolean>,
    signInLauncher: ActivityResultLauncher<Intent>,
    googleClient: GoogleSignInClient
) {
    try {
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
        val googleOption = GetSignInWithGoogleOption.Builder(serverClientId).build()
        val request = GetCredentialRequest(listOf(googleOption))

        // Suspends until the credential request completes; errors it throws land in the catch
        // below.
        val result = credentialManager.getCredential(context, request)
        val googleCredential = result.credential

        // Any other credential type takes the same classic fallback as a thrown exception.
        if (googleCredential is GoogleIdTokenCredential) {
            val idToken = googleCredential.idToken
            val auth = FirebaseAuth.getInstance()
            val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)

            auth.signInWithCredential(firebaseCredential)
                .addOnCompleteListener(
                    GoogleSignInCompleteListener(auth, context, navController, BooleanDismissCallback(onSignedIn, isLoading, 2), 1)
                )
        } else {
            // The loading flag is raised only on the fallback paths; the token branch leaves it
            // unchanged here.
            isLoading.value = true
            signInLauncher.launch(googleClient.signInIntent)
        }
    } catch (e: CancellationException) {
        // A cancelled coroutine (the screen left) stops here and launches nothing.
        throw e
    } catch (e: Exception) {
        // Fall back to the classic Google sign-in flow
        isLoading.value = true
        signInLauncher.launch(googleClient.signInIntent)
    }
}
