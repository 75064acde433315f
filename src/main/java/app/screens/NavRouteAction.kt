package app.screens

import androidx.navigation.NavHostController
import app.ui.screens.PopUpToLoginAction

/**
 * The login screen's success callback (mode 0, the only one): goes home and drops login from the
 * back stack. NavigateHomeCallback may have gone home already, so home is not stacked twice.
 */
class NavRouteAction(private val navController: NavHostController, private val mode: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate("home") {
            PopUpToLoginAction(2).invoke(this)
            launchSingleTop = true
        }
    }
}
