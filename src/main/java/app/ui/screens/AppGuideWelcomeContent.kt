/*
 * Draws a welcome heading over a dimmed instruction line. It is a class that implements the
 * composable function type taking an AnimatedVisibilityScope, so an instance can be passed
 * directly as animated-visibility content. Colors come from the ColorScheme given at construction
 * rather than being read from the theme inside the composable.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class AppGuideWelcomeContent(
    private val colors: ColorScheme
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Study 25 में आपका स्वागत है!",
                color = colors.primary,
                fontSize = 22.sp,
                fontWeight = FontWeight.ExtraBold
            )
            // Secondary text uses onSurface at 70% alpha. Its 8dp top and 24dp bottom padding
            // separate it from the heading and from whatever is placed after this column.
            Text(
                text = "यहाँ आप आसानी से अपनी परीक्षा की तैयारी कर सकते हैं। नीचे दिए गए स्टेप्स को फॉलो करें:",
                modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                color = colors.onSurface.copy(alpha = 0.7f),
                fontSize = 15.sp
            )
        }
    }
}
