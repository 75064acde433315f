/*
 * Shows the fixed confirmation text for account deletion. Its colour comes from a colour scheme
 * passed in at construction, not from MaterialTheme inside the composable.
 */
package app.ui.screens

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal class DeleteAccountWarning(
    private val colorScheme: ColorScheme,
) : @Composable () -> Unit {

        @Composable
        override fun invoke() {
            // Alpha 0.8 mutes the text against the given scheme's surface.
            Text(
                "After completing this process, all your courses and data will be removed from our server and cannot be recovered. Are you sure you want to proceed?",
                color = colorScheme.onSurface.copy(alpha = 0.8f),
                textAlign = TextAlign.Start,
                lineHeight = 22.sp
            )
        }
}
