package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** The label of step 1's button (ComposableSingletons.lambda3), which leads to the payment. */
object PaymentProceedLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Proceed to Pay", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
