/*
 * Plain value holder for one menu entry: title, icon, category and click action.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

data class MoreMenuItem(
    val title: String,
    val icon: ImageVector,
    val category: String,
    val onClick: () -> Unit
)
