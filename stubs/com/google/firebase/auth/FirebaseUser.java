// Stand-in for Firebase Auth's FirebaseUser (Firebase is not served here): one account held in
// memory by the FirebaseAuth stand-in. Mails it "sends" are recorded in FirebaseAuth, not sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

public class FirebaseUser implements UserInfo {
    final String uid;
    final String email;
    String password;
    String displayName;
    boolean emailVerified;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return StandInTasks.answer(() -> {
            displayName = request.displayName;
            return null;
        });
    }

    public Task<Void> sendEmailVerification() {
        return StandInTasks.answer(() -> {
            FirebaseAuth.sentMails.add("VERIFY_EMAIL:" + email);
            return null;
        });
    }
}
