/*
 * Maps an integer code to one action on a PdfViewerActivity, so one function object type can serve
 * each viewer button. Code 0 reloads the PDF, 1 and 2 close the activity, 3 queues the PDF for
 * download, 4 opens its URL externally, and any other code opens the university website.
 */
package app.pdf.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import android.widget.Toast
import com.sydevik.study25.ui.pdf.PdfViewerActivity

internal class PdfActivityAction(
    val activity: PdfViewerActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.loadPdf()
            1 -> activity.finish()
            2 -> activity.finish()
            3 -> {
                val pdfUrl = activity.pdfUrl
                try {
                    val request = DownloadManager.Request(Uri.parse(pdfUrl)).apply {
                        // The file name is guessed from the URL alone, with no Content-Disposition
                        // or MIME type to refine it.
                        val fileName = URLUtil.guessFileName(pdfUrl, null, null)
                        // The system shows progress and keeps a notification after the download
                        // completes.
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    }
                    val dm = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    dm.enqueue(request)
                    Toast.makeText(activity, "Download started...", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // Any exception from building or enqueueing the request becomes a short toast
                    // instead of escaping the click handler.
                    Toast.makeText(activity, "Download error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.pdfUrl))
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // An ActivityNotFoundException, thrown when no installed app handles
                    // ACTION_VIEW for the URL, lands here.
                    Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vikramuniv.ac.in/"))
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
