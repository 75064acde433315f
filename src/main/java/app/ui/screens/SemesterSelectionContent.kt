/*
 * Shows a course header and, beneath it, either a two-column grid built from the semesters list or
 * a centered placeholder text when that list is empty. The header's back action and the grid
 * content are objects built from constructor values and remembered, so recomposition reuses them
 * until their keys change. The header wording is derived from courseId and courseType.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.components.StudyHeader

class SemesterSelectionContent(
    private val courseId: String,
    private val courseType: String,
    private val navController: NavController,
    private val semesters: List<Pair<String, String>>,
    private val colors: ColorScheme
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Only the bottom inset of paddingValues is applied. The top and side insets are not used,
        // so the header starts at the column's top edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = paddingValues.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            val title = "${courseId.uppercase()} Selection"
            // Any courseType other than exactly "year" shows the Semester wording.
            val subtitle = "अपना ${if (courseType == "year") "Year" else "Semester"} चुनें"

            // The back action is remembered per navController, so it is only rebuilt when a
            // different controller is passed.
            StudyHeader(
                title = title,
                subtitle = subtitle,
                onBack = remember(navController) { NavigationAction(navController, 15) }
            )

            if (semesters.isEmpty()) {
                // With no semesters, the placeholder box fills the space below the header and
                // centers its text, dimmed to 50% alpha.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "जल्द ही आ रहा है...",
                        color = colors.onSurface.copy(alpha = 0.5f),
                        fontSize = 16.sp
                    )
                }
            } else {
            // Two fixed columns; the grid items come from the remembered ScreenCallbacks, rebuilt
            // only when semesters, navController or courseId change.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = remember(semesters, navController, courseId) {
                    // ScreenCallbacks is passed as the grid's content, so it must be usable as the
                    // LazyGridScope builder function.
                    ScreenCallbacks(semesters, navController, courseId, 1)
                }
            )
            }
        }
    }
}
