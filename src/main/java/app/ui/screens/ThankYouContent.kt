/*
 * Shows the thank-you message after a payment in a 24dp-padded column. The first paragraph says
 * the payment is being verified and the course will soon unlock under My Courses. The second,
 * dimmed to half-opacity onSurface, asks for the registered email and a payment screenshot when
 * seeking help. A faint divider sits between them.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ThankYouContent(colors: ColorScheme) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No color is set here, so this text takes the surrounding default content color. Without
        // fillMaxWidth, its centering applies only within the text's own wrapped width.
        Text(
            text = "हम आपके पेमेंट को वेरीफाई कर रहे हैं। अगले कुछ ही समय में कोर्स आपके 'My Courses' सेक्शन में अनलॉक हो जाएगा।",
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
        
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(color = colors.onSurface.copy(alpha = 0.1f))
        Spacer(modifier = Modifier.height(20.dp))
        
        // fillMaxWidth makes the center alignment span the whole padded column.
        Text(
            "किसी भी सहायता के लिए अपना रजिस्टर्ड ईमेल और पेमेंट स्क्रीनशॉट हमें जरूर भेजें।",
            modifier = Modifier.fillMaxWidth(),
            color = colors.onSurface.copy(alpha = 0.5f),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
