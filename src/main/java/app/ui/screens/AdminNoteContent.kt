/*
 * Shows one compact warning row for a payment request: a small error icon, a gap, then the admin's
 * message as a bold caption, all in the alert color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.sydevik.study25.data.model.PaymentRequest

@Composable
fun AdminNoteContent(req: PaymentRequest) {
    // The row starts at the left edge and centres its children vertically, so the 16 dp icon stays
    // level with the caption.
    Row(Modifier.padding(10.dp), Arrangement.Start, Alignment.CenterVertically) {
        Icon(Icons.Default.ErrorOutline, null, Modifier.size(16.dp), AppColors.AlertColor)
        Spacer(Modifier.width(8.dp))
        Text("Admin Note: ${req.admin_msg}", color = AppColors.AlertColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}
