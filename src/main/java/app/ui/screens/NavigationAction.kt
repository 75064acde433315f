/*
 * Turns a numeric destination into a navigation call when invoked, so one instance can act as the
 * click handler for a single menu entry.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.user.PopUpOptions

class NavigationAction(
    private val navController: NavController,
    private val destination: Int
) : () -> Unit {

        // The destination index picks the route; any index without its own route goes back.
        override fun invoke() {
            // For example, 4 opens the privacy page, while 8 pops the back stack, as does any
            // negative or unlisted value.
            when (destination) {
                3                                                  -> navController.navigate("web_info/faq")
                4                                                  -> navController.navigate("web_info/privacy")
                5                                                  -> navController.navigate("web_info/terms")
                6                                                  -> navController.navigate("web_info/refund")
                7                                                  -> navController.navigate("web_info/support")
                10                                                 -> navController.navigate("course_selection")
                12                                                 -> {
                    // Home is the only route navigated with PopUpOptions, which is built here with
                    // 21.
                    navController.navigate("home", PopUpOptions(21))
                }
                13                                                 -> navController.navigate("my_courses")
                else                                               -> navController.popBackStack()
            }
        }
}
