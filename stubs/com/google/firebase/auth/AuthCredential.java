// Stand-in for Firebase Auth's AuthCredential (Firebase is not served here): a provider's token,
// made by GoogleAuthProvider.getCredential and taken by FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
