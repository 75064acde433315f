package app.credentials

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.tasks.await

/**
 * Google sign-in through Credential Manager: asks for a Google ID token and signs in to Firebase
 * with it. A failed, cancelled or unanswered request, or a credential of another type, throws, so
 * the caller falls back to the legacy sign-in intent.
 */
class CredentialHelper(private val credentialManager: CredentialManager) {
    suspend fun signIn(context: Context, serverClientId: String) {
        val option = GetSignInWithGoogleOption.Builder(serverClientId).build()
        val credential = credentialManager.getCredential(context, GetCredentialRequest(listOf(option))).credential
        val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
    }
}
