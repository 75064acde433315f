/*
 * Handles the result of an HTML fetch. A non-null string is shown and also cached in
 * SharedPreferences, encrypted and stored with its fetch time. Otherwise the fallback HTML or an
 * error message is shown, and loading is cleared in every case.
 */
package app.ui.screens

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import com.sydevik.study25.utils.SecurityUtils

class HtmlFetchCallback(
    val prefs: android.content.SharedPreferences?,
    val fallbackHtml: String?,
    val htmlState: MutableState<String?>,
    val cacheKey: String,
    val fetchTime: Long,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        val fetchedHtml = value as String?
        if (fetchedHtml != null) {
            htmlState.value = fetchedHtml
            val encrypted =
                SecurityUtils.encrypt(fetchedHtml)
            // prefs must be non-null whenever fetched HTML arrives, or the !! throws; both keys
            // use cacheKey, so the content and its timestamp stay paired.
            prefs!!.edit {
                putString(
                    "html_content_$cacheKey",
                    encrypted
                )
                putLong("last_fetch_$cacheKey", fetchTime)
            }
        } else if (fallbackHtml != null) {
            htmlState.value = fallbackHtml
        } else {
            errorState.value = "सामग्री नहीं मिली या इंटरनेट नहीं है।"
        }
        loadingState.value = false
        return Unit
    }
}
