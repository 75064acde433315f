/*
 * Builds the search header as a composable function over a ColumnScope, reading the query and the
 * results from the view model. Up to three layers are stacked in a Box: a tap-catching layer shown
 * only while there is a query, then the search bar, then an overlay shown only when there is no
 * user. Each callback is remembered against its keys, so recomposition reuses the same instance.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.firebase.auth.FirebaseUser
import com.sydevik.study25.ui.viewmodels.SearchViewModel
import app.components.StudySearchBar
import app.search.SearchResult
import app.components.UiActionCallback
import app.screens.ActionLambda
import app.user.ActionHandler

class SearchHeaderContent(private val viewModel: SearchViewModel, private val navController: NavController, private val user: FirebaseUser?, private val context: Context, private val queryState: MutableState<Set<String>>) : @Composable (ColumnScope) -> Unit {
	@Composable
	override fun invoke(scope: ColumnScope) {
		val searchQuery = viewModel.searchQuery
		Box {
			// A non-empty query adds a layer that starts 70dp down, so taps below the bar reach
			// the callback built with code 1. An empty query adds no layer.
			if (searchQuery.value.length > 0) {
				val interactionSource = remember { MutableInteractionSource() }
				val onClick: () -> Unit = remember(viewModel) { ActionLambda(viewModel, 1) as () -> Unit }
				Box(modifier = Modifier.fillMaxSize().padding(top = 70.dp).clickable(interactionSource = interactionSource, indication = null, onClick = onClick))
			}
			val query = searchQuery.value
			// This is keyed on viewModel alone, so a new queryState instance does not rebuild the
			// handler.
			val onQueryChange: (String) -> Unit = remember(viewModel) { ActionHandler(4, viewModel, queryState) }
			val searchResults = viewModel.searchResults
			val onResultClick: (SearchResult) -> Unit = remember(viewModel, navController) { ActionHandler(5, viewModel, navController) }
			StudySearchBar(query = query, onQueryChange = onQueryChange, placeholder = "Search subjects or course...", results = searchResults, onResultClick = onResultClick)
			// Signed-out users get a transparent overlay that intercepts taps on the search bar
			if (user == null) {
				val interactionSource = remember { MutableInteractionSource() }
				val onClick: () -> Unit = remember(context, navController) { UiActionCallback(2, context, navController) }
				// matchParentSize sizes the overlay to the Box's other content without changing
				// that size, and the 20dp top padding leaves a strip at the top uncovered.
				Box(modifier = Modifier.matchParentSize().padding(top = 20.dp).clickable(interactionSource = interactionSource, indication = null, onClick = onClick))
			}
		}
	}
}
