/*
 * Draws one service as a full-width rounded card in the surface colour, with
 * PremiumServiceCardContent as its body and the whole card tappable.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A service's tile in the services grid; a tap calls [onClick]. */
@Composable
fun ServiceCard(service: ServiceItem, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = colorScheme.surface),
    ) {
        // The body gets the whole service item and the scheme read above.
        PremiumServiceCardContent(service, colorScheme)
    }
}
