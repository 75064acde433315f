/*
 * Renders one grid cell from the tool at the given index, paired with a click handler that
 * survives recomposition.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.google.firebase.auth.FirebaseAuth

@Composable
fun LazyGridItemScope.StudyToolGridItem(
    tools: List<StudyTool>,
    index: Int,
    auth: FirebaseAuth,
    navController: NavController,
    context: Context
) {
    val tool = tools[index]
    // Keyed on all four inputs, so a new handler is built only when one of them changes.
    val onClick = remember(tool, auth, navController, context) {
        NavigateOnClick(tool, auth, navController, context)
    }
    CompactToolCard(tool, onClick)
}
