/*
 * Draws a fixed help card body: a header row with a help icon and a bold question heading, then a
 * softer paragraph sending users to the About Us section to reach out by WhatsApp or Email. It
 * reads only the primary and onSurface colors from the given scheme and keeps no state, so it
 * renders the same way each time for a given theme.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpCenter
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AppGuideHelpContent(colorScheme: ColorScheme) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null content description keeps the icon out of accessibility announcements, so the
            // heading text beside it carries the meaning.
            Icon(Icons.AutoMirrored.Filled.HelpCenter, null, tint = colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            Text("कुछ पूछना है?", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(8.dp))
        Text(
            "अगर आपको कोई भी दिक्कत आती है, तो 'About Us' सेक्शन में जाकर हमें WhatsApp या Email कर सकते हैं।",
            color = colorScheme.onSurface.copy(0.8f),
            fontSize = 14.sp
        )
    }
}
