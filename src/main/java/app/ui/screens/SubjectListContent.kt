/*
 * Lays out the subject list for one course and selection: a header with back and refresh actions,
 * then a spinner, an empty message or grouped subject rows. All data and flags come from the
 * caller, so the screen only reads state. Refreshing runs through onRefresh with the given
 * context, and each row's download status is looked up by subject id in downloadProgress. The
 * refresh flag drives both the header icon's rotation and which body is shown.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.StudyHeader
import com.sydevik.study25.data.model.StudySubject

@Composable
fun SubjectListContent(
    courseId: String,
    selection: String,
    navController: NavController,
    context: Context,
    subjects: ArrayList<StudySubject>,
    groupedSubjects: LinkedHashMap<String, List<StudySubject>>,
    expanded: Boolean,
    isRefreshing: MutableState<Boolean>,
    onRefresh: (Context) -> Unit,
    isSearching: MutableState<Boolean>,
    colorScheme: ColorScheme,
    downloadProgress: SnapshotStateMap<String, String>,
    paddingValues: PaddingValues
) {
    // Only the bottom padding from paddingValues is applied; the top and side insets are ignored
    // here.
    Column(
        Modifier
            .fillMaxSize()
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Underscores in the selection become spaces. For example, "bsc" and "sem_1" give
        // "BSC - SEM 1".
        val title =
            "${courseId.uppercase()} - ${
                selection.replace("_", " ").uppercase()
            }"
        // Back pushes the course_selection route by name, and the refresh icon is drawn rotated
        // while isRefreshing is true.
        StudyHeader(
            title = title,
            subtitle = "Select a subject to continue",
            onBack = { navController.navigate("course_selection") },
            icon = Icons.Default.Refresh,
            onSecondaryClick = { onRefresh(context) },
            rotated = isRefreshing.value,
        )

        // Refreshing takes precedence over everything else, so even a loaded list stays hidden
        // behind the spinner until the flag clears.
        if (isRefreshing.value) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = colorScheme.primary)
            }
        } else if (subjects.isEmpty()) {
            // Emptiness is checked on subjects, not groupedSubjects, so a non-empty subjects list
            // with an empty map gives an empty LazyColumn instead of this message.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    "No subjects found!",
                    color = colorScheme.onSurface.copy(alpha = 0.5f)
                )
            }
        } else {
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Categories appear in the map's insertion order. Each one adds a header item, and
                // adds its subject rows only when the single shared expanded flag is true, so all
                // groups open or close together.
                groupedSubjects.forEach { (category, catSubjects) ->
                    item {
                        CollapsibleGroupHeader(category, catSubjects, expanded)
                    }
                    if (expanded) {
                        // Rows are keyed by subject id, so the same id under two categories makes
                        // LazyColumn throw on the duplicate key. The status is null for subjects
                        // the user has no request for.
                        items(catSubjects, key = { it.id }) { subject ->
                            SubjectItem(
                                subject,
                                downloadProgress[subject.id],
                                navController,
                                courseId,
                                selection
                            )
                        }
                    }
                }
            }
        }
    }
}
