/*
 * Builds the viewer's top bar with a fixed title and the PDF title as subtitle, truncated to 35
 * characters.
 */
package app.pdf.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.components.StudyHeader
import com.sydevik.study25.ui.pdf.PdfViewerActivity
import kotlin.math.min

class PdfTopBarContent(private val activity: PdfViewerActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A 40-character title keeps its first 35 characters and gains "...", while a 35-character
        // title is shown whole.
        val shortTitle = activity.pdfTitle.substring(0, min(35, activity.pdfTitle.length)) + if (activity.pdfTitle.length > 35) "..." else ""

        // Both actions are remembered per activity so recomposition reuses them; the buttons pass
        // codes 2 and 3.
        StudyHeader(
            title = "Notification Viewer",
            subtitle = shortTitle,
            onBack = remember(activity) { PdfActivityAction(activity, 2) },
            icon = Icons.Default.FileDownload,
            onSecondaryClick = remember(activity) { PdfActivityAction(activity, 3) },
        )
    }

}
