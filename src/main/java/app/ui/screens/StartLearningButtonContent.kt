/*
 * Holds a fixed RowScope lambda for a start button: an 18dp auto-mirrored book icon, a 10dp gap
 * and a 14sp extra-bold uppercase label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The auto-mirrored icon flips in right-to-left layouts, and the null description leaves the label
 * to carry the meaning.
 */
val StartLearningButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.AutoMirrored.Filled.MenuBook, null, Modifier.size(18.dp))
    Spacer(Modifier.width(10.dp))
    Text("START LEARNING", fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
}
