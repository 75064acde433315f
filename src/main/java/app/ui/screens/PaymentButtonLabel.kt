/*
 * Supplies a fixed bold white label for a payment confirmation button.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object PaymentButtonLabel {
    /**
     * The RowScope receiver limits calls to row content, such as a button body.
     */
    @Composable
    operator fun RowScope.invoke() = Text("पेमेंट कर दिया है (Next)", color = Color.White, fontWeight = FontWeight.Bold)
}
