@file:JvmName("NavHostScreens")

package nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.screens.NavRouteContent

/** Every route the app navigates to, at the index whose content NavRouteContent gives. */
private val ROUTES = listOf(
    "app_guide",
    "web_info/{type}",
    "course_selection",
    "semester_selection/{courseId}/{courseType}",
    "subject_list/{courseId}/{selection}",
    "home",
    "payment_screen/{courseId}/{selection}/{subjectId}",
    "view_notes/{subjectId}",
    "login",
    "services",
    "more",
    "profile",
    "my_courses",
    "old_papers",
    "university_updates",
    "about_screen",
)

/**
 * The main screen: a NavHost over every route, starting at [route]. The controller is also set on
 * the window's root view, so the activity finds it through Navigation.findNavController.
 */
@Composable
fun RouteScreen(navController: NavController, route: String) {
    val host = navController as NavHostController
    Navigation.setViewNavController(LocalView.current.rootView, host)
    NavHost(navController = host, startDestination = route) {
        ROUTES.forEachIndexed { index, path ->
            composable(path) { entry -> NavRouteContent(host, index).invoke(this, entry, currentComposer, 0) }
        }
    }
}
