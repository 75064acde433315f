/*
 * Draws one PDF page bitmap as an image that fills the available width, and ContentScale.FillWidth
 * scales the height to keep the page's aspect ratio. Content extends ColumnScope, so it runs
 * inside a Column or Card body, as PdfItemContent does.
 */
package app.pdf.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

internal class BitmapPageCard(val bitmap: Bitmap) {
    @Composable
    fun ColumnScope.Content() {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "Pdf Page",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}
