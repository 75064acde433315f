package app.data

import android.content.Context
import cache.CacheState
import com.sydevik.study25.data.model.StudySubject

/** Subjects looked up in the course data (the downloaded study_data.json, else the shipped one). */
object SubjectRepository {
    /** The first subject of any course and period with this id, or null. */
    @JvmStatic
    fun findSubjectById(context: Context, subjectId: String): StudySubject? =
        CacheState.loadCourseDetails(context).values.asSequence()
            .flatMap { course -> course.data.orEmpty().values.asSequence() }
            .flatMap { period -> period.subjects.asSequence() }
            .firstOrNull { it.subject_id == subjectId }
}
