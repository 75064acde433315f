/*
 * Lays out one fixed line of small, bold, widely spaced gray text, centred across the full width
 * and kept clear of the system navigation bar.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The credit line at the foot of a screen (the services screen's bottom bar, the PDF viewer). */
@Composable
fun FooterContent() {
    // navigationBarsPadding comes before the 12 dp padding, so the inset is reserved first and the
    // 12 dp gap sits inside it, above the bar.
    Box(Modifier.fillMaxWidth().navigationBarsPadding().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        // Gray at 60% alpha with 2 sp letter spacing keeps the 10 sp label faint and spread out.
        Text(
            "EXAMPLE STUDIOS • MADE WITH ❤️",
            fontSize = 10.sp,
            letterSpacing = 2.sp,
            color = Color.Gray.copy(alpha = 0.6f),
            fontWeight = FontWeight.Bold
        )
    }
}
