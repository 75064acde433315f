/*
 * Draws a 24 dp tinted drawable icon centered in a Box, for use as the inner content of a social
 * button.
 */
package app.ui.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun SocialIconContent(@DrawableRes icon: Int, iconTintColor: Color) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription the icon is treated as decorative and skipped by
        // accessibility services.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconTintColor
        )
    }
}
