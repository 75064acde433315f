/*
 * Keeps the user's course requests, profile and last sync time in one shared preferences file and
 * decides whether to reuse them or read Firestore. In loadUserData, a signed-out user gets an
 * empty list and a fresh cache is returned after a short delay. Otherwise the user document is
 * fetched and handed to AuthActions kind 0, which checks for a block before loading and caching
 * the requests. All cached JSON is written and read with the single gson instance here.
 */
package app.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.sydevik.study25.data.model.PaymentRequest

object UserCache {
    @JvmField
    val gson = Gson()

    /**
     * Loads the user's course requests from "users/{uid}/courses" in Firestore.
     * @param onBlocked called when user is blocked (after signOut
     *                  & cache clear).
     */
    @JvmStatic
    fun loadUserData(
        context: Context,
        forceRefresh: Boolean = false,
        onResult: (List<PaymentRequest>) -> Unit = {},
        onBlocked: () -> Unit = {},
    ) {
        // With no signed-in user, onResult runs at once on the calling thread with an empty list.
        val userId = getCurrentUserId()
        if (userId == null) {
            onResult.invoke(emptyList())
            return
        }

        val currentTime = System.currentTimeMillis()
        // A sync time of 0 means nothing was ever stored, which makes the gap so large that the
        // cache never counts as fresh.
        val lastSync = getLastSyncTime(context)

        // forceRefresh -> the cache counts as fresh for 1 minute, otherwise for 1 hour.
        val cacheFresh = if (forceRefresh) {
            currentTime - lastSync < 60000L
        } else {
            currentTime - lastSync < CACHE_DURATION_MS
        }

        if (cacheFresh) {
            // Cache is fresh - skip Firestore
            Handler(Looper.getMainLooper()).postDelayed({ onResult.invoke(getCachedRequests(context)) }, 500L)
            return
        }

        val reference = getFirestore().collection("users").document(userId)
        reference.get()
            .addOnSuccessListener(
                ResultSuccessListener(AuthActions(context, onBlocked, reference, onResult, 0), 6),
            )
            .addOnFailureListener(ErrorListener(onResult, context, 1))
    }

    /** Gets cached user profile data */
    @JvmStatic
    fun getCachedProfile(context: Context): Map<String, Any?>? {
        val json = context.getSharedPreferences(
            USER_COURSES_CACHE,
            Context.MODE_PRIVATE,
        ).getString(
            "user_profile_cache",
            null,
        ) ?: return null
        // A missing entry and JSON that Gson cannot parse both give null.
        return try {
            gson.fromJson<Map<String, Any?>>(
                json,
                StringObjectMapType().type,
            )
        } catch (e: Exception) {
            null
        }
    }

    /** Gets request list from cache */
    @JvmStatic
    fun getCachedRequests(context: Context): List<PaymentRequest> {
        val json = context.getSharedPreferences(
            USER_COURSES_CACHE,
            Context.MODE_PRIVATE,
        ).getString(
            "cached_requests",
            null,
        )
        // A missing entry and unparseable JSON both give an empty list.
        if (json != null) {
            val type = PaymentRequestListType().type
            try {
                return gson.fromJson(
                    json,
                    type,
                )
            } catch (e: Exception) {
                return emptyList()
            }
        }
        return emptyList()
    }

    /** Gets last refresh time */
    @JvmStatic
    fun getLastSyncTime(context: Context): Long {
        // Returns 0 when no sync time is stored, including right after the file is cleared.
        return context.getSharedPreferences(
            USER_COURSES_CACHE,
            Context.MODE_PRIVATE,
        ).getLong("last_sync_time", 0L)
    }

    /** नए डेटा को Cache में सेव करता है */
    @JvmStatic
    fun cacheRequests(context: Context, requests: List<PaymentRequest>) {
        val json = gson.toJson(requests)
        // The requests and the sync time are written in one edit, so they always change together
        // here.
        context.getSharedPreferences(USER_COURSES_CACHE, Context.MODE_PRIVATE).edit {
            putString("cached_requests", json)
            putLong("last_sync_time", System.currentTimeMillis())
        }
    }

    /** Gets logged-in user ID */
    fun getCurrentUserId(): String? {
        // Null when no user is signed in.
        return FirebaseAuth.getInstance().currentUser?.uid
    }

    @JvmStatic
    fun getFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
     */
    private const val CACHE_DURATION_MS = 60 * 60 * 1000L
}

/**
 * Names the preferences file shared by the request cache, the profile cache and the sync time, so
 * clearing it on a block removes all three.
 */
internal const val USER_COURSES_CACHE = "user_courses_cache"
