/*
 * Supplies small bold "View PDF" text as content that must be placed inside a RowScope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val ViewPdfLabel: @Composable RowScope.() -> Unit = {
    Text(text = "View PDF", fontSize = 11.sp, fontWeight = FontWeight.Bold)
}
