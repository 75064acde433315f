package app.user

import androidx.navigation.NavOptionsBuilder

/**
 * The options of a navigate call; kind picks them. Kinds 10 and 21 (to home) pop the older home
 * entry with it. Every other kind (to login after a block, 19/23/29, or a sign-out, 25) pops the
 * whole back stack down to the graph, as the profile screen's own sign-out does.
 */
class PopUpOptions(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            10, 21 -> options.popUpTo("home") { inclusive = true }
            else -> options.popUpTo(0)
        }
    }
}
