/*
 * Renders the bold, destructive-colored logout confirmation label; the RowScope receiver limits
 * its use to Row-scoped content such as button slots.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppColors

@Composable
fun RowScope.LogoutLabel() { Text("YES, LOGOUT", color = AppColors.Destructive, fontWeight = FontWeight.Bold) }
