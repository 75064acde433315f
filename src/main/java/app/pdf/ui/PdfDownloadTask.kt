/*
 * Downloads the document at the activity's pdfUrl into one fixed cache file and hands that file to
 * the activity for rendering. Every failure is logged and then reported through showLoadError on
 * the main dispatcher.
 */
package app.pdf.ui

import android.util.Log
import com.sydevik.study25.ui.pdf.PdfViewerActivity
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfDownloadTask(private val activity: PdfViewerActivity) {
    suspend fun download() {
        try {
            // Each call reuses the same file name, so one download replaces the previous one.
            val file = File(activity.cacheDir, "temp_view.pdf")
            if (file.exists()) file.delete()

            val url = URL(activity.pdfUrl)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.instanceFollowRedirects = true
            conn.connectTimeout = 15000
            conn.readTimeout = 15000
            conn.setRequestProperty("User-Agent", "Mozilla/5.0")

            conn.connect()
            val code = conn.responseCode

            // Any status outside 2xx, for example 404, becomes an exception and so takes the
            // shared error path.
            if (code !in 200..299) {
                throw Exception("Server Error: ${conn.responseCode}")
            }

            conn.inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }

            // This stops a successful response with an empty body from handing a zero-length file
            // to the renderer.
            if (!file.exists() || file.length() <= 0) {
                throw Exception("Download resulted in an empty file")
            }

            // Rendering runs on the caller's dispatcher; only the error path switches to Main.
            PdfViewerActivity.renderPdf(activity, file)

        } catch (e: Exception) {
            Log.e("PdfViewer", "Network Error: ${e.message}")
            withContext(Dispatchers.Main) { PdfViewerActivity.showLoadError(activity, e) }
        }
    }

}
