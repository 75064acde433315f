/*
 * Supplies the content for a button's row: the label NEXT in bold white, drawn inside the RowScope
 * the button provides.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object NextButtonLambda {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        Text("NEXT", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
