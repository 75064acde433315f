/*
 * Renders an info card body with an icon and a bold title side by side, followed by a justified
 * paragraph below them. The class is itself a composable lambda that takes a ColumnScope, so an
 * instance can be passed wherever card content is expected. All four inputs are fixed at
 * construction, and the class holds no state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AboutInfoCardContent(
    private val iconTint: Color,
    private val icon: ImageVector,
    private val body: String,
    private val title: String,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription makes accessibility services treat the icon as
                // decorative, so they read only the title beside it.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = iconTint)
                Spacer(modifier = Modifier.width(12.dp))
                Text(title, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The body is onSurface at 80% opacity, so it follows the theme in light and dark mode
            // but reads softer than the title. A 26sp line height on 15sp text gives it loose
            // spacing.
            Text(
                body,
                fontSize = 15.sp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                textAlign = TextAlign.Justify,
                lineHeight = 26.sp
            )
        }
    }
}
