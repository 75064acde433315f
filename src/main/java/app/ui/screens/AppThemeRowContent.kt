/*
 * Draws a static settings row with a dark-mode icon followed by a bold title and a smaller grey
 * subtitle stacked on top of each other. Both texts are constants, so the row shows no live theme
 * value.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

object AppThemeRowContent {
	@Composable
	operator fun invoke() {
		// Centering the children vertically keeps the 20dp icon level with the middle of the
		// two-line text column.
		Row(modifier = Modifier.padding(14.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
			Icon(Icons.Default.DarkMode, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.iconTint)
			Spacer(Modifier.width(16.dp))
			// A weight of 1f gives the text column all the width left after the icon and the 16dp
			// spacer.
			Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
				Text(text = "App Theme", fontSize = 14.sp, fontWeight = FontWeight.Medium)
				Text(text = "System Default (Auto)", color = Color.Gray, fontSize = 11.sp)
			}
		}
	}
}
