// Stand-in for Firebase Auth (a sign-in service, not served here): accounts are held in memory for
// the life of the process. Each call answers with a real gms Task that completes on the main
// looper, failing with the real service's messages for a wrong password, an unknown or taken
// email, a short password or a malformed Google token. Mails are recorded, not sent. The static
// *ForTests methods are hooks for tests; nothing else marks an email verified.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private static final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    static final List<String> sentMails = new ArrayList<>();
    private static final String NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted.";
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return StandInTasks.answer(() -> {
            checkEmail(email);
            if (password.length() < 6) {
                throw new Exception("The given password is invalid. [ Password should be at least 6 characters ]");
            }
            if (accounts.containsKey(key(email))) {
                throw new Exception("The email address is already in use by another account.");
            }
            FirebaseUser user = new FirebaseUser(newUid(), email, password);
            accounts.put(key(email), user);
            return signIn(user);
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return StandInTasks.answer(() -> {
            checkEmail(email);
            FirebaseUser user = accounts.get(key(email));
            if (user == null) {
                throw new Exception(NO_USER);
            }
            if (user.password == null || !user.password.equals(password)) {
                throw new Exception("The password is invalid or the user does not have a password.");
            }
            return signIn(user);
        });
    }

    /** A Google ID token is a JWT: its "sub", "email" and "name" claims name the account. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return StandInTasks.answer(() -> {
            JSONObject claims;
            try {
                String[] parts = credential.idToken.split("\\.");
                claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new Exception("The supplied auth credential is malformed or has expired.");
            }
            String email = claims.optString("email", null);
            String accountKey = email != null ? key(email) : "google:" + claims.optString("sub");
            FirebaseUser user = accounts.get(accountKey);
            if (user == null) {
                user = new FirebaseUser(newUid(), email, null);
                user.displayName = claims.optString("name", null);
                accounts.put(accountKey, user);
            }
            return signIn(user);
        });
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return StandInTasks.answer(() -> {
            checkEmail(email);
            if (!accounts.containsKey(key(email))) {
                throw new Exception(NO_USER);
            }
            sentMails.add("PASSWORD_RESET:" + email);
            return null;
        });
    }

    /** Test hook: forgets every account, the signed-in user and the recorded mails. */
    public static void resetForTests() {
        accounts.clear();
        sentMails.clear();
        instance.currentUser = null;
    }

    /** Test hook: marks the account with this email verified, as opening the mailed link would. */
    public static void verifyEmailForTests(String email) {
        accounts.get(key(email)).emailVerified = true;
    }

    /** Test hook: the mails "sent" so far, oldest first, as "VERIFY_EMAIL:email" or "PASSWORD_RESET:email". */
    public static List<String> sentMailsForTests() {
        return new ArrayList<>(sentMails);
    }

    private AuthResult signIn(FirebaseUser user) {
        currentUser = user;
        return () -> user;
    }

    private static void checkEmail(String email) throws Exception {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Exception("The email address is badly formatted.");
        }
    }

    private static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
