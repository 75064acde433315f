/*
 * Supplies a website button's label as fixed uppercase text, extra-bold with widened letter
 * spacing, for use inside a row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.VisitWebsiteButtonContent() {
    Text("VISIT OUR WEBSITE", fontWeight = FontWeight.ExtraBold, letterSpacing = 1.sp)
}
