/*
 * Draws the home screen as a composable function of the scaffold's padding, so an instance can be
 * passed wherever a `@Composable (PaddingValues) -> Unit` content lambda is expected. A header
 * greets the user and hosts the search area, and a two-column grid of course actions fills the
 * space below it. The account-icon callback and the grid content are built inside `remember`, so
 * recomposition reuses the same objects until one of their keys changes. The user, navigation
 * controller and context flow unchanged into those helpers.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.StudyHeader
import app.components.UiActionCallback
import app.user.AuthActions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.sydevik.study25.ui.viewmodels.SearchViewModel

class HomeScreenContent(
    private val userName: String,
    private val user: FirebaseUser?,
    private val navController: NavController,
    private val searchViewModel: SearchViewModel,
    private val context: Context,
    private val queryState: MutableState<Set<String>>,
    private val courses: List<Any>,
    private val auth: FirebaseAuth
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val greetingTitle = "Hi, $userName"
                // A null user means nobody is signed in, so the subtitle asks them to log in
                // instead of greeting them.
                val greetingSubtitle = if (user == null) "Login to sync your data" else "Ready to study?"
                val accountCircle = Icons.Default.AccountCircle
                // Keyed on `user` and `navController`, so signing in or out creates a new click
                // handler that carries the current user.
                val onAccountClick = remember(user, navController) {
                    UiActionCallback(
                        kind = 1,
                        first = user,
                        second = navController
                    )
                }
                StudyHeader(
                    title = greetingTitle,
                    subtitle = greetingSubtitle,
                    onBack = null,
                    icon = accountCircle,
                    onSecondaryClick = onAccountClick,
                    rotated = false,
                    content = @Composable {
                        // A fresh `SearchHeaderContent` is constructed and immediately invoked
                        // with the content lambda's receiver scope each time this lambda
                        // recomposes.
                        SearchHeaderContent(
                            viewModel = searchViewModel,
                            navController = navController,
                            user = user,
                            context = context,
                            queryState = queryState
                        )(this)

                    }
                )

                // `weight(1f)` gives this column whatever height the header leaves, which gives
                // the grid a bounded area to scroll in.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(8.dp))

                    // The course list, auth and navigation objects are wrapped once per key set
                    // and passed as the grid's `content`, so `AuthActions` must act as the grid's
                    // item-building block.
                    val authActions = remember(courses, auth, navController, context) {
                        AuthActions(
                            list = courses,
                            auth = auth,
                            controller = navController,
                            context = context
                        )
                    }
                    // Two equal fixed columns with 12dp gaps; the 32dp bottom padding lets the
                    // last row scroll clear of the screen edge.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(top = 8.dp, bottom = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = authActions
                    )
                }

        }
    }
}
