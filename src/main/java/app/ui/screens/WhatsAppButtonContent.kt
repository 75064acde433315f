/*
 * Fills a button row with a white 24dp WhatsApp icon, a 12dp gap and a bold Hindi label asking the
 * user to get in touch on WhatsApp. It is written as an invoke operator on a singleton, taking the
 * RowScope so a caller can supply it as a row content lambda.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydevik.study25.R

object WhatsAppButtonContent {
    @Composable
    operator fun invoke(row: RowScope) {
        Icon(
            painter = painterResource(id = R.drawable.ic_whatsapp),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text("व्हाट्सएप पर संपर्क करें", fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
    }
}
