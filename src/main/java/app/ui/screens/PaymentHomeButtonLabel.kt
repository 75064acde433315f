/*
 * Gives the bold white label for a home button; the RowScope receiver limits calls to Row-based
 * content slots.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RowScope.PaymentHomeButtonLabel() {
    Text("HOME PAR JAYEIN", color = Color.White, fontWeight = FontWeight.Bold)
}
