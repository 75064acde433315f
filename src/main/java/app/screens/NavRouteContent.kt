/*
 * Turns an integer route index into a FourArgComposable that draws one screen, and every screen
 * receives the same captured navController. Routes 1, 3, 4, 6 and 7 read string arguments from the
 * back stack entry, which arrives as the lambda's second parameter. A missing bundle or key
 * becomes "", except courseType, which becomes "sem". Any index outside 0–14 shows the about
 * screen. Route 8 is the only one that builds a callback, taken from NavRouteAction with index 0.
 */
package app.screens

import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.ui.screens.ViewNotesScreen
import app.host.WebInfoScreen
import functions.FourArgComposable
import app.ui.screens.AboutScreen
import app.ui.screens.AppGuideScreen
import app.ui.screens.CourseSelectionScreen
import app.ui.screens.HomeScreen
import app.ui.screens.LoginScreen
import app.ui.screens.MoreScreen
import app.ui.screens.MyCoursesScreen
import app.util.StudyAppSupport
import app.ui.screens.SemesterSelectionScreen
import app.ui.screens.ServicesScreen
import app.ui.screens.UniversityScreen
import app.ui.screens.paymentScreen
import app.ui.screens.subjectListScreen
import app.ui.screens.ProfileScreen

/** Returns the content of the navigation route with the given index. */
fun NavRouteContent(
    navController: NavHostController,
    route: Int
): FourArgComposable {
    // Each call builds a new lambda that captures navController, so the returned content stays
    // tied to the controller passed in here.
    return when (route) {
        0 -> FourArgComposable { _, _, _, _ ->
            AppGuideScreen(navController = navController)
        }
        1 -> FourArgComposable { _, backStackEntry, _, _ ->
            val type = backStackEntry.arguments?.getString("type") ?: ""
            WebInfoScreen(
                navController = navController,
                type = type
            )
        }
        2 -> FourArgComposable { _, _, _, _ ->
            CourseSelectionScreen(
                navController = navController
            )
        }
        // With no arguments, this shows semester selection for courseId "" and courseType "sem".
        3 -> FourArgComposable { _, backStackEntry, _, _ ->
            SemesterSelectionScreen(
                navController = navController,
                courseId = backStackEntry.arguments?.getString("courseId") ?: "",
                courseType = backStackEntry.arguments?.getString("courseType") ?: "sem"
            )
        }
        // courseId and selection both fall back to "" independently, so one can be present without
        // the other.
        4 -> FourArgComposable { _, backStackEntry, _, _ ->
            subjectListScreen(
                navController = navController,
                courseId = backStackEntry.arguments?.getString("courseId") ?: "",
                selection = backStackEntry.arguments?.getString("selection") ?: ""
            )
        }
        5 -> FourArgComposable { _, _, _, _ ->
            HomeScreen(navController = navController)
        }
        // Arguments go by position as courseId, selection and subjectId, and the last parameter is
        // always null here. For example, an entry holding only courseId "c1" yields ("c1", "", "",
        // null).
        6 -> FourArgComposable { _, backStackEntry, _, _ ->
            paymentScreen(
                navController,
                backStackEntry.arguments?.getString("courseId") ?: "",
                backStackEntry.arguments?.getString("selection") ?: "",
                backStackEntry.arguments?.getString("subjectId") ?: "",
                null
            )
        }
        // With no subjectId in the entry, notes are requested for subjectId "".
        7 -> FourArgComposable { _, backStackEntry, _, _ ->
            ViewNotesScreen(
                navController = navController,
                subjectId = backStackEntry.arguments?.getString("subjectId") ?: ""
            )
        }
        8 -> FourArgComposable { _, _, _, _ ->
            val onLoginSuccess = remember(navController) { NavRouteAction(navController, 0) }
            LoginScreen(
                navController,
                onLoginSuccess
            )
        }
        9 -> FourArgComposable { _, _, _, _ ->
            ServicesScreen(navController = navController)
        }
        10 -> FourArgComposable { _, _, _, _ ->
            MoreScreen(navController = navController)
        }
        11 -> FourArgComposable { _, _, _, _ ->
            ProfileScreen(navController = navController)
        }
        12 -> FourArgComposable { _, _, _, _ ->
            MyCoursesScreen(navController = navController)
        }
        13 -> FourArgComposable { _, _, _, _ ->
            StudyAppSupport.OldPapersScreen(navController)
        }
        14 -> FourArgComposable { _, _, _, _ ->
            UniversityScreen(navController = navController)
        }
        else -> FourArgComposable { _, _, _, _ ->
            AboutScreen(navController = navController)
        }
    }
}
