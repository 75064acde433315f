/*
 * Builds the signed-in home screen and a themed tile for each study tool. On first composition, or
 * while the search view model holds no subjects, it flattens the cached course details into
 * (subject, cache entry id, course title) triples for search. A launched effect keyed on the user
 * id fills a remembered set of approved subject ids. A greeting derived from the user's name, the
 * fixed tool list and that set are then passed to HomeScreenContent, which renders inside a
 * Scaffold with an empty bottom bar.
 */
package app.ui.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.LibraryBooks
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.HistoryEdu
import androidx.compose.material.icons.filled.HomeRepairService
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.School
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import android.content.Context
import app.user.UserCache
import com.google.firebase.auth.FirebaseUser

import cache.CacheState

import com.google.firebase.auth.FirebaseAuth
import com.sydevik.study25.data.model.StudySubject
import com.sydevik.study25.ui.viewmodels.SearchViewModel

@Composable
fun HomeScreen(navController: NavController) {
    val auth = FirebaseAuth.getInstance()
    val user = auth.currentUser
    val context = LocalContext.current
    val colorScheme = MaterialTheme.colorScheme
    val searchViewModel: SearchViewModel = viewModel()

    // Build the search index once from the cached course data
    if (searchViewModel.subjects.isEmpty()) {
        // The emptiness check stops this rebuild on later recompositions, but if the cache yields
        // no subjects the list stays empty and the scan repeats on every recomposition.
        val loadedSubjects = mutableListOf<Triple<StudySubject, String?, String>>()
        val cacheMap = CacheState.loadCourseDetails(context)

        // Each cache entry maps course titles to details, and every subject becomes one triple
        // tagged with the entry's nullable id and its course title; entries with null data or null
        // subjects add nothing.
        for (item in cacheMap.values) {
            item.data?.forEach { (title, detail) ->
                detail.subjects?.forEach { subject ->
                    loadedSubjects.add(
                        Triple(
                            subject,
                            item.id,
                            title
                        )
                    )
                }
            }
        }
        searchViewModel.subjects = loadedSubjects
    }

    // Remembered so the approved ids survive recomposition; it starts empty until the sync
    // callback fills it.
    val toolSlots = remember { mutableStateOf(emptySet<String>()) }
    // Keying on the uid reruns the sync on sign-in, sign-out or account switch; a null user clears
    // the set.
    LaunchedEffect(user?.uid) { UserSyncEffect(user, auth, context, toolSlots) }
    val userName = user?.displayName ?: user?.email?.split("@")?.getOrNull(0) ?: "Guest"
    // Only the first space-separated word is kept and capitalised, so "student.one" becomes
    // "Student.one"; an empty display name yields an empty greeting.
    val greeting = userName.split(" ")[0].replaceFirstChar { it.uppercase() }
    // Each entry pairs an accent colour, an icon, a label and a key string; the list is rebuilt on
    // every recomposition.
    val tools =
        listOf(
            StudyTool(Color(0xFF9575CD), Icons.Default.Description, "Buy Notes", "course_selection"),
            StudyTool(
                Color(0xFF4CAF50),
                Icons.AutoMirrored.Filled.LibraryBooks,
                "My Courses",
                "my_courses"
            ),
            StudyTool(
                Color(0xFF64B5F6),
                Icons.Default.School,
                "Vikram Uni.",
                "university_updates"
            ),
            StudyTool(Color(0xFF4DB6AC), Icons.Default.HomeRepairService, "Services", "services"),
            StudyTool(Color(0xFFFF8A65), Icons.Default.HistoryEdu, "Old Papers", "old_papers"),
            StudyTool(Color(0xFFAED581), Icons.Default.GridView, "More", "more"),
            StudyTool(Color(0xFFF06292), Icons.Default.AutoStories, "App Guide", "app_guide"),
            StudyTool(Color(0xFFFFA000), Icons.Default.Info, "About Us", "about_screen")
        )
    // HomeScreenContent returns a value that is invoked with the Scaffold's inner padding.
    Scaffold(
        content = { HomeScreenContent(
            greeting,
            user,
            navController,
            searchViewModel,
            context,
            toolSlots,
            tools,
            auth
        )(it) },
        bottomBar = NoBottomBar.content,
        containerColor = colorScheme.background,
    )
}

/**
 * Draws a full-width tile 115dp tall. In dark theme it uses a half-transparent surfaceVariant, a
 * fainter 0.2 outline and no elevation; in light theme it uses surface, a 0.4 outline and 4dp
 * elevation.
 */
@Composable
fun CompactToolCard(tool: StudyTool, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    val isDarkTheme = isSystemInDarkTheme()
    // The border uses the same 18dp rounded shape as the card, so the outline follows the corners.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(115.dp)
                .clickable(onClick = onClick)
                .border(
                    width = 1.dp,
                    color = colorScheme.outline.copy(alpha = if (isDarkTheme) 0.2f else 0.4f),
                    shape = RoundedCornerShape(18.dp)
                ),
        shape = RoundedCornerShape(18.dp),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    if (isDarkTheme) colorScheme.surfaceVariant.copy(alpha = 0.5f) else colorScheme.surface
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = if (isDarkTheme) 0.dp else 4.dp),
    ) {
        CompactToolCardContent(
            tool, colorScheme
        )
    }
}

/**
 * Fills the set of purchased (approved) subject ids from the user's course cache, refreshed through
 * UserCache; signed out, the set is empty.
 */
fun UserSyncEffect(user: FirebaseUser?, auth: FirebaseAuth, context: Context, purchasedIds: MutableState<Set<String>>) {
    // Both the passed user and auth.currentUser are checked, so a user captured before sign-out
    // still clears the set.
    if (user == null || auth.currentUser == null) {
        purchasedIds.value = emptySet()
        return
    }
    // The callback replaces the whole set; only requests whose status is "approved" count, and
    // toSet collapses duplicate subject ids.
    UserCache.loadUserData(context, onResult = { requests ->
        purchasedIds.value = requests.filter { it.status == "approved" }.map { it.subject_id }.toSet()
    })
}

/** Home's bottom-bar slot, left empty (Home's lambda-1). */
object NoBottomBar {
    val content = HomeScreenComposableLambdas.lambda as @Composable () -> Unit
}
