package app.ui.screens

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * The WebViews' client (kind 0: the notes reader's HTML, 1: a web info page): the loading flag
 * clears once the page has loaded.
 */
class WebViewClientImpl(private val isLoading: MutableState<Boolean>, val kind: Int) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        isLoading.value = false
    }
}
