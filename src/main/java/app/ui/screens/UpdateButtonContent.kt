/*
 * Holds a fixed RowScope lambda for an update button: a system update icon, a 10dp gap and a
 * letter-spaced extra-bold label, all in white.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The icon keeps its default size since no modifier is given, and white is set on both the icon
 * and the text rather than taken from the theme.
 */
val UpdateButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.SystemUpdate, null, tint = Color.White)
    Spacer(Modifier.width(10.dp))
    Text(
        text = "DOWNLOAD & UPDATE NOW",
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.ExtraBold,
        letterSpacing = 1.sp
    )
}
