/*
 * Fills the PDF viewer's bottom bar with the activity's action buttons stacked above the credit
 * footer. The buttons call back into the activity through PdfActivityAction kinds 4 and 5.
 */
package app.pdf.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.components.FooterContent
import com.sydevik.study25.ui.pdf.PdfViewerActivity

/**
 * Holds the activity so that each composition can call back into it.
 */
class PdfBottomBarContent(private val activity: PdfViewerActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Both callbacks are remembered per activity, so recomposition hands the buttons the
            // same instances.
            activity.bottomActionButtons(remember(activity) { PdfActivityAction(activity, 4) }, remember(activity) { PdfActivityAction(activity, 5) })
            // Composed after the buttons, so the credit line ends up at the bottom of the bar.
            FooterContent()
        }
    }

}
