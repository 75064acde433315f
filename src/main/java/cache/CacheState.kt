package cache

import android.content.Context
import app.util.StudyAppSupport
import com.google.gson.Gson
import com.sydevik.study25.data.model.CourseDetail
import com.sydevik.study25.data.model.SubjectResponse
import java.io.File

/**
 * The downloaded course data, read once and kept in memory; ContentLoadAction clears it when it
 * saves a new download.
 */
object CacheState {
    @JvmField
    @Volatile
    var cachedData: Map<String, CourseDetail>? = null

    /** When [cachedData] was read, in milliseconds. */
    @JvmField
    @Volatile
    var cachedTimestamp: Long? = null

    /** The courses from files/study_data.json, or from the shipped asset while nothing was downloaded. */
    @JvmStatic
    fun loadCourseDetails(context: Context): Map<String, CourseDetail> {
        cachedData?.let { return it }
        val file = File(context.filesDir, "study_data.json")
        val json = if (file.exists()) StudyAppSupport.readFileText(file) else StudyAppSupport.readStudyDataJson(context)
        val courses = Gson().fromJson(json, SubjectResponse::class.java)?.courses ?: emptyMap()
        cachedData = courses
        cachedTimestamp = System.currentTimeMillis()
        return courses
    }
}
