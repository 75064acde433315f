/*
 * Puts the help card body inside a full-width rounded surface with a half-transparent
 * surfaceVariant tint; the AnimatedVisibilityScope receiver means it can only be called from an
 * AnimatedVisibility content block.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.AppGuideVisibilityContent(colorScheme: ColorScheme) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = colorScheme.surfaceVariant.copy(0.5f)
    ) {
        AppGuideHelpContent(colorScheme)
    }
}
