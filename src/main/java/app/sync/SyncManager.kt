package app.sync

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.sydevik.study25.data.model.UniversityNotificationResponse
import com.sydevik.study25.data.model.UniversityUpdate
import java.io.File

/**
 * Reads the university updates that the start-up download saves to files/uni_updates.json, shaped
 * like UniversityNotificationResponse.
 */
object SyncManager {
    @JvmStatic
    fun getSyncedUpdates(context: Context): List<UniversityUpdate> {
        val file = File(context.filesDir, "uni_updates.json")
        // No file yet (the download has not finished or failed) gives an empty list.
        if (!file.exists()) return emptyList()
        return try {
            Gson().fromJson(file.readText(), UniversityNotificationResponse::class.java)?.notifications ?: emptyList()
        } catch (e: Exception) {
            Log.e("SyncManager", "Failed to read uni_updates.json", e)
            emptyList()
        }
    }
}
