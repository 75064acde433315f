/*
 * Supplies the inner row of a retry button: an 18 dp refresh icon, an 8 dp gap and the plain Retry
 * label. Neither sets a tint or color, so both take the content color of the enclosing button.
 * Content extends RowScope to fit a button's content slot.
 */
package app.pdf.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object RetryButtonContent {
    @Composable
    fun RowScope.Content() {
        Icon(Icons.Default.Refresh, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Retry")
    }
}
