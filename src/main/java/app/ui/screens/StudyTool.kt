package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * id is used as the navigation route and also as the key for login exemption.
 */
data class StudyTool(
    val name: String,
    val icon: ImageVector,
    val iconColor: Color,
    val id: String
)
