/*
 * Lays out the body of a small tool card. A tinted, rounded icon tile sits above the tool's bold,
 * centred name, and both are kept in the middle of the padded card area.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.CompactToolCardContent(item: StudyTool, colorScheme: ColorScheme) {
    // Fills the space the caller gives it and centres children both ways, so the icon and name
    // stay grouped in the middle of the card.
    Column(
        Modifier.fillMaxSize().padding(13.dp),
        Arrangement.Center, Alignment.CenterHorizontally
    ) {
        // The tile's background is the item's own icon colour at 15% opacity, which gives each
        // tool a faint tint of its colour behind the icon.
        Surface(Modifier.size(44.dp), RoundedCornerShape(12.dp), item.iconColor.copy(alpha = 0.15f)) {
            (ToolCardIcon(item) as @Composable () -> Unit)()
        }
        // The size cut-off is strict, so a 12-character name keeps 13sp while a 13-character name
        // drops to 11sp.
        Spacer(Modifier.height(10.dp))
        // Longer names get a smaller font so they fit in two lines
        Text(item.name, fontSize = if (item.name.length > 12) 11.sp else 13.sp, fontWeight = FontWeight.Bold, color = colorScheme.onSurface, textAlign = TextAlign.Center, maxLines = 2, lineHeight = 14.sp)
    }
}
