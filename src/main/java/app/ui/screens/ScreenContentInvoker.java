/*
 * Restart lambda for navigation screen composables. invoke calls the screen chosen by variant with
 * the captured NavController. Its flags come from changedFlags with bit 0x1 set via
 * updateChangedFlags, never from changedArg. Some screens get more: Login gets a NavRouteAction
 * built on the controller. Notes and SemesterSelection get string arguments read from the current
 * back stack entry through routeArgument.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.host.WebInfoScreenKt;
import app.screens.NavRouteAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {
    /**
     * Re-invokes a screen composable when its restart scope recomposes.
     */

    public final int variant;
    /**
     * For variants 3 and 6 this must be a NavHostController; any other NavController fails with
     * ClassCastException when invoke runs.
     */
    public final NavController navController;
    public final int changedFlags;

    public ScreenContentInvoker(NavController navController, int changedFlags, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // Variant map: 0 About, 1 CourseSelection, 2 Home, 3 Login, 4 Notes, 5 OldPapers, 6
        // WebInfo, 7 University, 8 Profile. Any other value, including negatives, runs
        // SemesterSelection.
        switch (this.variant) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AboutScreenKt.AboutScreen(this.navController, composer, updateChangedFlags);
                break;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                CourseSelectionScreenKt.CourseSelectionScreen(this.navController, composer, updateChangedFlags);
                break;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                HomeScreenKt.HomeScreen(this.navController, composer, updateChangedFlags);
                break;
            }
            case 3: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // A new NavRouteAction with code 0 is created on each invoke, so LoginScreen
                // receives a fresh object at every restart.
                LoginScreenKt.LoginScreen(this.navController, new NavRouteAction((NavHostController) this.navController, 0), composer, updateChangedFlags);
                break;
            }
            case 4: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // The subject id is read when this runs, from whatever entry is current then; a
                // route with no subjectId gives the empty string.
                ViewNotesScreenKt.ViewNotesScreen(this.navController, routeArgument("subjectId"), composer, updateChangedFlags);
                break;
            }
            case 5: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                OldPapersScreenKt.OldPapersScreen(this.navController, composer, updateChangedFlags);
                break;
            }
            case 6: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                WebInfoScreenKt.WebInfoScreen((NavHostController) this.navController, composer, updateChangedFlags);
                break;
            }
            case 7: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // UniversityScreen takes null for its second argument and 2 as a trailing value
                // after the flags, which no other case passes.
                UniversityScreenKt.UniversityScreen(this.navController, null, composer, updateChangedFlags, 2);
                break;
            }
            case 8: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ProfileComponentsKt.ProfileScreen(this.navController, composer, updateChangedFlags);
                break;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Example: arguments holding courseId but no courseType yield the id and an empty
                // string for the type.
                SemesterSelectionScreenKt.SemesterSelectionScreen(this.navController, routeArgument("courseId"), routeArgument("courseType"), composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** An argument of the current route, or "" when it has none (the screens that take their arguments from the route). */
    private String routeArgument(String key) {
        // No current entry, no arguments bundle, or a missing key each fall through to null and
        // end as the empty string instead of throwing.
        NavBackStackEntry entry = this.navController.getCurrentBackStackEntry();
        Bundle arguments = entry == null ? null : entry.getArguments();
        // Bundle.getString also returns null when the stored value is not a String, and that case
        // becomes the empty string too.
        String value = arguments == null ? null : arguments.getString(key);
        return value == null ? "" : value;
    }
}
