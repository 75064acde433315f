/*
 * Shows a small centered payment note that names the preferred app from appNameState and points to
 * a Google Pay QR as the fallback.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.PaymentQrCardContent(
    colorScheme: ColorScheme,
    appNameState: MutableState<String>
) {
    Text(
        text = "सुरक्षित पेमेंट के लिए कृपया ${appNameState.value} का ही उपयोग करें। अगर आपके पास यह ऐप नहीं है, तो Google Pay (GPay) QR का उपयोग करें।",
        modifier = Modifier.padding(10.dp),
        color = colorScheme.primary,
        fontSize = 11.sp,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp
    )
}
