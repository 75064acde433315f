/*
 * Holds one search hit: a subject, its course, a selection and purchase state.
 */
package app.search

import com.sydevik.study25.data.model.StudySubject

data class SearchResult(
    val subject: StudySubject,
    val courseId: String,
    val selection: String,
    val isPurchased: Boolean
)
