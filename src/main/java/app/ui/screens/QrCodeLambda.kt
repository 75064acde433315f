/*
 * Shows a QR code image centred in a box that fills the space, or a light grey QR icon when no
 * bitmap is given.
 */
package app.ui.screens

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

class QrCodeLambda(private val qrBitmap: Bitmap?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The centre alignment only matters for the 80dp placeholder, because the image fills the
        // box.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // This is checked on each recomposition, so a new instance built with a bitmap
            // replaces the placeholder.
            if (qrBitmap != null) {
                // ContentScale.Fit scales the bitmap evenly to fit inside the 12dp padded area, so
                // it is neither cropped nor stretched.
                Image(
                    bitmap = qrBitmap.asImageBitmap(),
                    contentDescription = "QR Code",
                    modifier = Modifier.fillMaxSize().padding(12.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                // Placeholder icon until the QR bitmap is available
                Icon(
                    Icons.Default.QrCode2,
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    tint = Color.LightGray,
                )
            }
        }
    }
}
