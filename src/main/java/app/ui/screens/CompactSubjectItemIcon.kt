/*
 * Picks and tints the small leading icon for a subject item from a status string and an enabled
 * flag. Compose calls it through invoke(). Approved and pending each get their own icon, and every
 * other status gets a book icon.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.CollectionsBookmark
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CompactSubjectItemIcon(
    val color: Color,
    val status: String?,
    val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // A null status, or any text other than approved or pending, falls through to the book
        // icon.
        val icon = when {
            status == "approved" -> Icons.Default.CollectionsBookmark
            status == "pending" -> Icons.Default.HourglassTop
            else -> Icons.AutoMirrored.Filled.MenuBook
        }
        // The icon is dimmed to 0.4 only when disabled with a null status. Any non-null status,
        // or an enabled item, gets full opacity.
        val alpha = if (enabled || status != null) 1.0f else 0.4f
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.padding(8.dp),
            tint = color.copy(alpha = alpha)
        )
    }
}
