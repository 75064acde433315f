/*
 * Lists the periods of one course from the cached course data as cards. SemesterSelectionScreen
 * builds the sorted (title, key) pairs once per course and hands them, with the route values, to
 * SemesterSelectionContent inside a Scaffold with the shared bottom bar. SemesterCard draws one
 * tappable card.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cache.CacheState

/**
 * The semester_selection/{courseId}/{courseType} route: one card per period of the course, as
 * (title, key) pairs ordered by title; the key goes into the subject_list route.
 */
@Composable
fun SemesterSelectionScreen(navController: NavController, courseId: String, courseType: String) {
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    // Keyed on courseId only. An unknown course or one without data gives an empty list. A period
    // with a null title shows its key: key "1" with no title gives ("1", "1").
    val periods = remember(courseId) {
        CacheState.loadCourseDetails(context)[courseId]?.data.orEmpty()
            .map { (key, period) -> (period.title ?: key) to key }
            .sortedWith(SubjectNameComparator())
    }
    Scaffold(
        bottomBar = SemesterSelectionComposableLambdas.lambda as @Composable () -> Unit,
        containerColor = colors.background,
        content = { SemesterSelectionContent(courseId, courseType, navController, periods, colors)(it) }
    )
}

@Composable
fun SemesterCard(title: String, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // The card content is built from the primary colour, the scheme and the title; a tap anywhere
    // on the card calls onClick.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(130.dp),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        content = SemesterCardContent(colorScheme.primary, colorScheme, title)
    )
}
