// Stand-in for Firebase Auth's GoogleAuthProvider (Firebase is not served here): wraps a Google ID
// token for the FirebaseAuth stand-in.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
