/*
 * Returns a card body as a composable lambda built from the menu item, so the caller can pass it
 * straight as a card's content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** The body of a More menu card: the item's icon, its title and an arrow. */
fun MoreOptionCardContent(item: MoreMenuItem): @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Null content descriptions mark both icons as decorative; the title text carries the
        // meaning.
        Icon(item.icon, contentDescription = null, tint = AppColors.optionIcon)
        Spacer(Modifier.width(16.dp))
        // Weight 1 gives the title all width left after the icons, which pushes the arrow to the
        // row's end.
        Text(item.title, modifier = Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        // Auto-mirrored, so it points the other way in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}
