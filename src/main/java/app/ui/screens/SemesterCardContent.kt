/*
 * Produces a card's inner column: an icon badge over a bold title, centered both ways in the space
 * the card gives it. The accent color drives both the badge's 15% alpha fill and the icon
 * argument, while the title color comes from the passed scheme.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun SemesterCardContent(accentColor: Color, colorScheme: ColorScheme, title: String): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Inside this 48dp badge, the SchoolIconComposable result is cast to a no-argument
        // composable and called at once, with the accent color's packed ULong bits passed as a
        // Long.
        Surface(
            modifier = Modifier.size(48.dp),
            shape = RoundedCornerShape(14.dp),
            color = accentColor.copy(alpha = 0.15f)
        ) {
            (SchoolIconComposable(accentColor.value.toLong()) as @Composable () -> Unit)()
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = title,
            color = colorScheme.onSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
