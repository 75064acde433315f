/*
 * Filters an in-memory list of subjects by a typed query and publishes up to five matches, each
 * flagged as purchased or not, through Compose state that the UI observes.
 */
package com.sydevik.study25.ui.viewmodels

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.search.SearchResult
import com.sydevik.study25.data.model.StudySubject

class SearchViewModel : ViewModel() {
    /**
     * Each triple holds a subject, an optional course id and a period, and a match is tested
     * against the triple's whole string form.
     */
    var subjects: List<Triple<StudySubject, String?, String>> = emptyList()
    val searchQuery = mutableStateOf("")
    val searchResults = mutableStateListOf<SearchResult>()

    fun search(query: String, purchasedSubjectIds: Set<String>) {
        searchQuery.value = query
        // Results are cleared before the length check, so a query of zero or one character leaves
        // the list empty.
        searchResults.clear()
        if (query.length < 2) {
            return
        }
        // At most five matches, each paired with whether it has been purchased
        searchResults.addAll(
            subjects.asSequence()
                .filter { it.toString().contains(query, ignoreCase = true) }
                .take(5)
                .map { (subject, courseId, period) -> SearchResult(subject, courseId ?: "", period, purchasedSubjectIds.contains(subject.subject_id)) }
                .toList()
        )
    }
}
