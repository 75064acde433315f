/*
 * Renders a status string as a compact label in white, extra-bold text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PaymentStatusLabel(private val text: String) {
	@Composable
	operator fun invoke() {
		// The text is uppercased only when it is shown, so the stored value keeps its case. For
		// example, "paid" renders as "PAID".
		val displayText = text.uppercase()
		Text(text = displayText, modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Black)
	}
}
