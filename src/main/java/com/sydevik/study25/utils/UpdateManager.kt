/*
 * Fetches a JSON update description from a fixed URL and decides whether to offer it. Automatic
 * checks run on a new thread, stay silent within two hours of markDismissed unless the update is
 * forced, and only log errors. Manual checks report through onUpdateAvailable or onNoUpdate, even
 * after an error. Every callback is posted to the main looper, so UI code can run inside it.
 */
package com.sydevik.study25.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.edit
import com.google.gson.Gson
import com.sydevik.study25.data.model.UpdateInfo
import java.net.URL
import kotlin.concurrent.thread

object UpdateManager {
    private const val PREFS_NAME = "update_prefs"
    private const val KEY_LAST_DISMISS_TIME = "last_dismiss_time"
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms. It is an Int, widened when compared with the Long
     * difference.
     */
    private const val COOLDOWN_MS = 2 * 60 * 60 * 1000 // 2 hours
    private const val UPDATE_URL = "https://updates.example/update.json"

    fun checkForUpdates(context: Context, onUpdateAvailable: (UpdateInfo) -> Unit) {
        thread { checkForUpdatesInBackground(context, onUpdateAvailable) }
    }

    /** The automatic check's work, on the calling (background) thread. */
    fun checkForUpdatesInBackground(context: Context, onUpdateAvailable: (UpdateInfo) -> Unit) {
        run {
            try {
                val jsonText = URL(UPDATE_URL).readText()
                val updateInfo = Gson().fromJson(jsonText, UpdateInfo::class.java)

                // Only a latestVersionCode above 1 counts as an update.
                if (updateInfo != null && updateInfo.latestVersionCode > 1) {
                    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    // With no dismissal stored, 0 is used, so the elapsed time far exceeds the
                    // cooldown and the prompt shows.
                    val lastDismissTime = prefs.getLong(KEY_LAST_DISMISS_TIME, 0L)
                    val currentTime = System.currentTimeMillis()

                    // Example: a dismissal at 1,000,000 ms and a current time of 5,000,000 ms give
                    // 4,000,000, which is under 7,200,000, so an unforced update stays hidden.
                    if (updateInfo.forceUpdate || (currentTime - lastDismissTime) > COOLDOWN_MS) {
                        Handler(Looper.getMainLooper()).post { onUpdateAvailable(updateInfo) }
                    }
                }
            } catch (e: Exception) {
                Log.e("UpdateManager", "Error checking for updates: ${e.message}")
            }
        }
    }

    fun manualCheckForUpdates(context: Context, onUpdateAvailable: (UpdateInfo) -> Unit, onNoUpdate: () -> Unit) {
        // Unlike the automatic check, this ignores both the dismissal cooldown and the force flag.
        thread { manualCheckInBackground(onNoUpdate, onUpdateAvailable) }
    }

    /** The manual check's work, on the calling (background) thread. */
    fun manualCheckInBackground(onNoUpdate: () -> Unit, onUpdateAvailable: (UpdateInfo) -> Unit) {
        run {
            try {
                val jsonText = URL(UPDATE_URL).readText()
                val updateInfo = Gson().fromJson(jsonText, UpdateInfo::class.java)

                if (updateInfo != null) {
                    Handler(Looper.getMainLooper()).post {
                        // The version test runs inside the posted block, so either callback runs
                        // on the main thread.
                        if (updateInfo.latestVersionCode > 1) {
                            onUpdateAvailable.invoke(updateInfo)
                        } else {
                            onNoUpdate.invoke()
                        }
                    }
                } else {
                    // An empty body parses to null: there is no update to offer.
                    Handler(Looper.getMainLooper()).post { onNoUpdate.invoke() }
                }
            } catch (e: Exception) {
                Log.e("UpdateManager", "Manual check error: ${e.message}")
                // Network and parse failures still answer the caller, through onNoUpdate.
                Handler(Looper.getMainLooper()).post { onNoUpdate.invoke() }
            }
        }
    }

    /** Tells the caller of a manual check that there is no update (run on the main thread). */
    @JvmStatic
    fun notifyNoUpdate(onNoUpdate: () -> Unit) {
        onNoUpdate.invoke()
    }

    fun markDismissed(context: Context) {
        // Stores the current time, which checkForUpdatesInBackground subtracts to apply the
        // cooldown.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit { putLong(KEY_LAST_DISMISS_TIME, System.currentTimeMillis()) }
    }

    fun launchUpdate(context: Context, url: String) {
        try {
            // If no activity can open the URL, startActivity throws, and the error is logged
            // instead of crashing.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Log.e("UpdateManager", "Error launching update URL: ${e.message}")
        }
    }
}
