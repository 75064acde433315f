/*
 * Exposes a universities list and a loading flag as state flows, and starts a load on creation
 * whose work is handed to UiActionCallback along with this view model and the caller's callback.
 */
package com.sydevik.study25.ui.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.components.UiActionCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UniversityViewModel(application: Application) : AndroidViewModel(application) {
    private val mutableUniversities = MutableStateFlow<List<Any>>(emptyList())
    /**
     * The mutable flow itself is exposed, so callers can also write it.
     */
    val universities = mutableUniversities
    private val mutableLoading = MutableStateFlow(true)
    val loading = mutableLoading

    init {
        loadUpdates { }
    }

    fun loadUpdates(callback: (Boolean) -> Any?) {
        Log.d("UniversityVM", "loadUpdates: Loading university updates...")
        viewModelScope.launch {
            // The loading flag is cleared inside the coroutine, before the callback object is
            // invoked.
            mutableLoading.value = false
            UiActionCallback(7, this@UniversityViewModel, callback).invoke()
        }
    }
}
