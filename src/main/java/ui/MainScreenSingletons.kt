package ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import nav.RouteScreen

/**
 * The activity's content inside the theme (ComposableLambdas.lambdaOne): the automatic update check
 * and the NavHost, starting at home.
 */
object MainScreenSingletons {
    @JvmField
    val instance: @Composable () -> Unit = {
        UpdateCheck()
        RouteScreen(rememberNavController(), "home")
    }
}
