/*
 * Holds one tool's card data; its id is also used as a navigation route.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class StudyTool(
    @get:JvmName("getIconColor") val iconColor: Color,
    val icon: ImageVector,
    val name: String,
    val id: String
)
