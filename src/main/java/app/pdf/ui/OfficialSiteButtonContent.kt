/*
 * Supplies the inner row of a button for the official university site: an 18 dp globe icon, an 8
 * dp gap and an extra-bold uppercase label. The text is fixed white, while the icon keeps the
 * default content color, so only the label ignores the color of the enclosing button.
 */
package app.pdf.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object OfficialSiteButtonContent {
    @Composable
    fun RowScope.Content() {
        Icon(Icons.Default.Language, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("OFFICIAL UNIVERSITY SITE", fontSize = 12.sp, fontWeight = FontWeight.ExtraBold, color = Color.White)
    }
}
