/*
 * Shows a centred 48dp person icon tinted with the app's primary colour.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

@Composable
private fun ProfileIconContent() {
    Box(contentAlignment = Alignment.Center) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(Icons.Default.Person, null, Modifier.size(48.dp), tint = AppColors.primary)
    }
}
