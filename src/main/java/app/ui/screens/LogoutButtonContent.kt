/*
 * Fills the inside of a logout button with an exit icon, a 10 dp gap and a bold "LOGOUT" label,
 * all tinted with the alert color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * Declared on RowScope, so it can only be called inside a row-like slot such as a button's
 * content, which places the children side by side.
 */
@Composable
fun RowScope.LogoutButtonContent() {
    Icon(imageVector = Icons.AutoMirrored.Filled.Logout,
        null, Modifier.size(18.dp), AppColors.AlertColor)
    Spacer(Modifier.width(10.dp)); Text("LOGOUT", color = AppColors.AlertColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
}
