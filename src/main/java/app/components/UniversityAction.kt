/*
 * A zero-argument action whose behavior is chosen by kind, with two untyped slots that are cast
 * only when it is invoked. Kind 0 calls the first slot as a one-argument function on the second.
 * Kind 1 stores the first slot into the MutableState in the second. Any other kind treats the
 * slots as a UniversityUpdate and a Context and starts PdfViewerActivity with the update's
 * resolved link and title as extras. Slots that do not match the chosen kind throw a
 * ClassCastException when invoked.
 */
package app.components

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import com.sydevik.study25.data.model.UniversityUpdate
import com.sydevik.study25.ui.pdf.PdfViewerActivity

class UniversityAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (first as (Any?) -> Any?).invoke(second)
            }
            1 -> {
                (second as MutableState<Any?>).value = first
            }
            else -> {
                // These casts sit outside the try, so wrong slot types are not caught by the
                // handler below.
                val context = second as Context
                val update = first as UniversityUpdate
                // An update with an empty link only logs a warning, and no activity is started.
                if (update.link.length > 0) {
                    try {
                        // Links starting with "http" are used as they are. Any other link has one
                        // leading slash removed and is appended to a fixed base address, so
                        // "/a.pdf" becomes the base followed by "a.pdf".
                        val link = if (update.link.startsWith("http")) {
                            update.link
                        } else {
                            var path = update.link
                            if (path.startsWith("/")) {
                                path = path.substring(1)
                            }
                            // Relative links are resolved against the document host
                            "https://pdfs.example/docs/" + path
                        }
                        Log.d("UniversityScreen", "Opening PDF: " + update.title + ", URL: " + link)
                        val intent = Intent(context, PdfViewerActivity::class.java)
                        intent.putExtra("PDF_URL", link)
                        intent.putExtra("PDF_TITLE", update.title)
                        // If starting the activity fails, the exception is logged with the update
                        // title's message and the click has no other effect.
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Log.e("UniversityScreen", "Error opening PDF: " + e.message, e)
                    }
                } else {
                    Log.w("UniversityScreen", "Empty link for update: " + update.title)
                }
            }
        }
    }
}
