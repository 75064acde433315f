/*
 * Returns a grid item lambda that shows a SemesterCard named by items[index].first.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

fun SubjectGridItem(items: List<Pair<String, String>>, navController: NavController, courseId: String):
    @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        val name = item.first
        val selection = item.second
        val onClick = remember(navController, courseId, selection) {
            // The remember keys keep one NavigateToSubjectListAction across recompositions until
            // navController, courseId or selection changes.
            NavigateToSubjectListAction(navController, courseId, selection)
        }
        SemesterCard(name, onClick)
    }
