package functions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * A route's content in the shape of NavHost's composable() content as compiled: the animation
 * scope, the back stack entry, then the composer and the changed flags, which the route contents
 * leave unused.
 */
fun interface FourArgComposable {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int)
}
