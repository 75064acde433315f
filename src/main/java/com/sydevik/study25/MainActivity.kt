/*
 * On creation, the activity starts two background threads, checks a cached user's data, records a
 * login in Firestore and then sets the Compose content. Each thread runs a ContentLoadAction with
 * a URL, this activity, a file name and a key. The threads are never joined, so the content is set
 * without waiting for them.
 */
package com.sydevik.study25

import android.os.Bundle
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.sydevik.study25.utils.SecurityUtils
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.activity.enableEdgeToEdge
import androidx.activity.ComponentActivity
import app.user.ContentLoadAction
import app.user.NoOpAction
import app.user.UserCache
import kotlin.concurrent.thread
import ui.ComposableLambdas

class MainActivity : ComponentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each load gets its own file name and key, so the two loads never share stored state.
        thread {
            ContentLoadAction(
                "https://content.example/study25/study_data.json",
                this,
                "study_data.json",
                "last_fetch_time",
                NoOpAction(0)
            ).invoke()
        }

        thread {
            ContentLoadAction(
                "https://content.example/study25/university_updates.json",
                this,
                "uni_updates.json",
                "last_uni_fetch",
                NoOpAction(0)
            ).invoke()
        }

        val currentUserId = UserCache.getCurrentUserId()
        if (currentUserId != null) {
            val lastSyncTime = UserCache.getLastSyncTime(this)
            val timeSinceSync = System.currentTimeMillis() - lastSyncTime
            // Thirty minutes is 1,800,000 ms. For example, a last sync 40 minutes ago gives
            // 2,400,000 ms, which passes the limit and triggers a fetch.
            val thirtyMinutes = 30 * 60 * 1000L
            // Refresh when the cache is stale or has never been filled
            val shouldFetch = timeSinceSync > thirtyMinutes ||
                !getSharedPreferences("user_courses_cache", MODE_PRIVATE).contains("cached_requests")

            if (shouldFetch) {
                UserCache.loadUserData(this, false)
            }
        }

        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            val hashedDeviceId = SecurityUtils.getHashedDeviceId(this)
            val uid = user.uid
            val updates = hashMapOf<String, Any>(
                "last_login" to FieldValue.serverTimestamp(),
                "device_id" to hashedDeviceId
            )
            // Firestore update fails when the users document does not exist, and no listener is
            // attached, so any failure goes unnoticed here.
            UserCache.getFirestore()
                .collection("users")
                .document(uid)
                .update(updates)
        }

        enableEdgeToEdge()

        setContent(content = ComposableLambdas.lambdaTwo as @Composable () -> Unit)
    }
}
