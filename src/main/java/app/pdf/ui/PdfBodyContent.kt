/*
 * Draws the PDF viewer's body inside the scaffold padding on a light gray background. It reads two
 * flags from the activity. While the document is loading it shows a centered spinner with a
 * message. If loading is done and an error is flagged, it draws the activity's error UI. Otherwise
 * it draws the activity's page list. Loading is checked first, so the spinner wins while both
 * flags are set.
 */
package app.pdf.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.layout.VerticalSpacer
import com.sydevik.study25.ui.pdf.PdfViewerActivity

/**
 * Implementing the composable function type lets an instance be passed directly wherever
 * padding-taking content is expected.
 */
class PdfBodyContent(private val activity: PdfViewerActivity) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Padding comes before background in the modifier chain, so the gray fills only the area
        // inside the scaffold's bars.
        Box(Modifier.padding(paddingValues).fillMaxSize().background(Color(0xFFE0E0E0)), contentAlignment = Alignment.TopStart) {
            if (activity.isLoading.value) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                        VerticalSpacer(16, Modifier)
                        Text("Fetching Document...", color = Color.DarkGray, fontWeight = FontWeight.Bold)
                    }
                }
            } else if (activity.hasError.value) {
                activity.errorState()
            } else {
                activity.pdfList()
            }
        }
    }

}
