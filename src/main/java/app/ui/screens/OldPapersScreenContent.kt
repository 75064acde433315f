/*
 * Lays out a screen body as a full-size box with a top-to-bottom gradient, inside the scaffold's
 * padding, that centres one elevated rounded card. The card's contents come from
 * OldPapersCardContent, which receives the UriHandler given here, so link opening is handled there
 * and not in this layout.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp

internal class OldPapersScreenContent(
    private val uriHandler: UriHandler
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The gradient runs from plain surface at the top to primaryContainer at 20% opacity at
        // the bottom, with both colours read from the current theme.
        val gradientBackground = listOf(
            MaterialTheme.colorScheme.surface,
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)
        )

        // Padding comes before background in the modifier chain, so the gradient fills only the
        // area inside the given padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(Brush.verticalGradient(gradientBackground)),
            contentAlignment = Alignment.Center
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                OldPapersCardContent(uriHandler).invoke(this)
            }
        }
    }
}
