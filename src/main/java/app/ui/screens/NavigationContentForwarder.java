/*
 * Composes one of two route screens, chosen by kind, with the navigation controller and route
 * captured at creation. The composer comes from whoever invokes this. The stored flags are passed
 * on with bit 0 set through RecomposeScopeImplKt.updateChangedFlags, so the screen is composed
 * again in the caller's scope.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import nav.NavHostScreens;
import kotlin.jvm.functions.Function2;
import cache.CacheState;
import kotlin.Unit;

public final class NavigationContentForwarder implements Function2 {
    /**
     * 0 selects NavHostScreens.RouteScreen, and any other value selects ViewNotesScreen.
     */
    public final int kind;
    public final NavController navController;
    public final String route;
    public final int flags;

    /**
     * Argument order differs from field order: the third argument becomes flags and the fourth
     * becomes kind.
     */
    public NavigationContentForwarder(NavController navController, String str, int i, int i2) {
        this.kind = i2;
        this.navController = navController;
        this.route = str;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                NavHostScreens.RouteScreen(this.navController, this.route, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) changed).intValue();
                ViewNotesScreenKt.ViewNotesScreen(this.navController, this.route, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
