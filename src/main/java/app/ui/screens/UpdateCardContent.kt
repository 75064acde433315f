/*
 * Lays out the body of an update card: an icon-and-title heading row, a faint divider, then the
 * message taken from UpdateInfo. Colors come from the passed ColorScheme, apart from the
 * accent-tinted icon, so the card follows the current theme. The ColumnScope receiver means
 * callers invoke it from inside a Column-based container.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.sydevik.study25.data.model.UpdateInfo

@Composable
fun ColumnScope.UpdateCardContent(colorScheme: ColorScheme, updateInfo: UpdateInfo) {
    // The padding is set here rather than by the caller, so the heading, divider and message all
    // sit 20.dp in from the container edges.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top, 
        horizontalAlignment = Alignment.Start
    ) {
        // WHAT'S NEW? HEADING
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes accessibility services skip the icon and read only
            // the heading text beside it.
            Icon(
                imageVector = Icons.Default.NewReleases,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.Accent
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "What's New?",
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = colorScheme.onSurface
            )
        }
        
        Spacer(modifier = Modifier.height(12.dp))
        // The outline color at 10% alpha draws a faint separator, and the 12.dp spacers on both
        // sides keep equal gaps above and below it.
        HorizontalDivider(
            color = colorScheme.outline.copy(alpha = 0.1f)
        )
        Spacer(modifier = Modifier.height(12.dp))
        
        // The message is shown in full with no line limit, wrapped at a 24.sp line height and
        // drawn at 80% onSurface alpha so it reads softer than the heading.
        Text(
            text = updateInfo.updateMessage,
            fontSize = 15.sp,
            color = colorScheme.onSurface.copy(alpha = 0.8f),
            lineHeight = 24.sp
        )
    }
}
