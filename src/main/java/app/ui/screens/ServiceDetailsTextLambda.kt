/*
 * Wraps a ServiceItem so its description can be passed around as composable content. The text is
 * drawn centered across the full width at 70% of the theme's onSurface color, in 15sp type on 22sp
 * lines.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class ServiceDetailsTextLambda(
    val details: ServiceItem,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = details.description,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    }
}
