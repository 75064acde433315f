/*
 * Shows every course from the cached course data as a tappable card, inside a scaffold with a
 * shared bottom bar. The screen reads the courses once, then hands them to CourseSelectionContent
 * together with the nav controller and the scaffold's padding. CourseItemCard draws a single
 * course as a tinted icon tile beside its short and full names.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cache.CacheState

/** The course_selection route: every course of the downloaded (or shipped) data. */
@Composable
fun CourseSelectionScreen(navController: NavController) {
    val context = LocalContext.current
    // remember has no key, so the course data is read once when the screen enters composition. A
    // data file updated later shows up only after the screen leaves composition and comes back.
    val courses = remember { CacheState.loadCourseDetails(context).values.toList() }
    // paddingValues is handed on so the content can stay clear of the bottom bar.
    Scaffold(
        bottomBar = CourseSelectionComposableLambdas.lambda as @Composable () -> Unit,
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        CourseSelectionContent(navController, courses, paddingValues)
    }
}

/** Named plainly for the Java restart wrapper (DeferredContentComposable). */
@JvmName("CourseItemCard")
@Composable
fun CourseItemCard(shortName: String, name: String, icon: ImageVector, themeColor: Color, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // The card's onClick makes the whole card a single tap target.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // This is a 52 dp tile tinted with the theme color at 15% alpha. The icon content
            // receives that color as its raw packed value, converted to a Long.
            Surface(Modifier.size(52.dp), RoundedCornerShape(14.dp), themeColor.copy(alpha = 0.15f)) {
                (CourseIconContent(icon, shortName, themeColor.value.toLong()) as @Composable () -> Unit)()
            }
            // A 16 dp gap between the tile and the text.
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column all the width left after the tile and the gap, so
            // long names wrap within it.
            Column(Modifier.weight(1f)) {
                // The short name is drawn in the course's own color.
                Text(shortName, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = themeColor)
                // The full name is a muted second line, in onSurface at 60% alpha.
                Text(name, fontSize = 13.sp, color = colorScheme.onSurface.copy(alpha = 0.6f))
            }
        }
    }
}
