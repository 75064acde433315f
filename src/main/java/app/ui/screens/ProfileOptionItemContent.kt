/*
 * Draws one row of an options list with a tinted leading icon, a label that takes the leftover
 * width, and a small gray trailing arrow; the row has no click handling of its own.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
fun ProfileOptionItemContent(
    icon: ImageVector,
    label: String
) {
    Row(
        modifier = Modifier.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons pass a null content description, which leaves the label as the row's only
        // text.
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.optionIcon)
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the label all the width left after the fixed-size icons and spacer,
        // which pushes the arrow to the row's end; a long label wraps instead of covering it.
        Text(label, Modifier.weight(1f), fontWeight = FontWeight.Medium, fontSize = 14.sp)
        // The auto-mirrored arrow flips in right-to-left layouts.
        Icon(
            Icons.AutoMirrored.Filled.ArrowForwardIos,
            null,
            modifier = Modifier.size(14.dp),
            tint = Color.Gray
        )
    }
}
