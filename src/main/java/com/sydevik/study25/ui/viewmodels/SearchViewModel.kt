package com.sydevik.study25.ui.viewmodels

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {
    var subjects: List<Any> = emptyList()
    val searchQuery = mutableStateOf("")
    val searchResults = mutableStateListOf<Any>()

    fun search(query: String, purchasedSubjectIds: Set<*>) {
        searchQuery.value = query
        searchResults.clear()
        if (query.length < 2) {
            return
        }
        // At most five matches, each paired with whether it has been purchased
        searchResults.addAll(
            subjects.asSequence()
                .filter { it.toString().contains(query, ignoreCase = true) }
                .take(5)
                .map { it to purchasedSubjectIds.contains(it) }
                .toList()
        )
    }
}
