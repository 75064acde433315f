/*
 * Shows the bold, fixed upper-case label for the explore-courses button inside a row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RowScope.ExploreCoursesButtonLabel() {
    Text("EXPLORE COURSES", fontWeight = FontWeight.Bold)
}
