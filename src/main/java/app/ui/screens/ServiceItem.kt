/*
 * Bundles a color, icon, title and description; JvmName keeps the Color getter's JVM name
 * unmangled.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class ServiceItem(@get:JvmName("getColor") val color: Color, val icon: ImageVector, val title: String, val description: String)
