/*
 * Lays out a centred icon above a full-width link button, as a callable object holding a
 * UriHandler from which the button's click handler is built. The button's label is the shared
 * JoinTelegramButton content, and the icon takes its colour from the theme at draw time.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HistoryEdu
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.screens.ActionLambda

/** The Old Papers card: the papers are shared in the Telegram group, which its button opens. */
class OldPapersCardContent(private val uriHandler: UriHandler) {
    /**
     * The column scope is accepted but unused; the card lays out in its own Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Default.HistoryEdu, contentDescription = null, modifier = Modifier.size(56.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(24.dp))
            // Remembered per uriHandler, so recompositions reuse one click object until the
            // handler changes; the cast gives Button the function type it expects.
            Button(
                onClick = remember(uriHandler) { ActionLambda(uriHandler, 2) } as () -> Unit,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0088CC)),
                content = JoinTelegramButton
            )
        }
    }
}
