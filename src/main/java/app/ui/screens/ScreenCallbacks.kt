/*
 * Packs three unrelated callbacks into one class. Its three untyped fields are cast according to
 * kind on each call, so the field order must match the chosen kind. Kind 0 applies refreshed
 * profile data, kind 1 fills a lazy grid, and any other kind opens a contact link.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.core.net.toUri
import androidx.navigation.NavController

class ScreenCallbacks(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Reorders the arguments into the kind 2 layout: context first, contact state second and
     * service third.
     */
    constructor(service: ServiceItem, context: Context, contactResult: MutableState<String?>) :
        this(context, contactResult, service, 2)

    override fun invoke(value: Any?) {
        // kind 0: refreshed data result, 1: subject grid items, otherwise: contact link for the chosen platform
        when (kind) {
            0 -> {
                val context = first as android.content.Context
                val profileState = second as MutableState<Map<String?, String>?>
                val isRefreshing = third as MutableState<Boolean>
                val newData = value as Map<String?, String>?
                if (newData != null) {
                    profileState.value = newData
                }
                isRefreshing.value = false
                Toast.makeText(context, "Data Updated Successfully!", Toast.LENGTH_SHORT).show()
            }

            1 -> {
                val periods = first as List<Pair<String, String>>
                val navController = second as NavController
                val courseId = third as String
                val scope = value as LazyGridScope
                // Emits periods.size cells, and SubjectGridItem renders each cell from its index.
                scope.items(periods.size, itemContent = SubjectGridItem(periods, navController, courseId))
            }

            else -> {
                val context = first as android.content.Context
                val contactResult = second as MutableState<String?>
                val service = third as ServiceItem
                val platform = value as String
                val encodedMsg =
                    Uri.encode("नमस्ते! मैं ${service.title} के बारे में जानकारी चाहता हूँ।")
                val url =
                    if (platform == "WhatsApp") "https://wa.me/910000000000?text=$encodedMsg" else "https://t.me/examplechannel"
                context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                contactResult.value = null
            }
        }
    }
}
