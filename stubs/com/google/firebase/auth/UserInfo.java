// Stand-in for Firebase Auth's UserInfo (Firebase is not served here): what an account tells
// about itself.
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getEmail();

    String getDisplayName();

    boolean isEmailVerified();
}
