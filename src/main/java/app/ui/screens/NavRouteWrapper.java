/*
 * A restart block that re-invokes one of two screen composables with the arguments captured at
 * first composition: mode 0 calls SemesterSelectionScreen, any other mode calls subjectListScreen.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NavRouteWrapper implements Function2 {
    public final int mode;
    public final NavController navController;
    public final String argOne;
    public final String argTwo;
    /**
     * The caller's changed mask, reused each time the block restarts.
     */
    public final int changedFlags;

    public NavRouteWrapper(NavController navController, String argOne, String argTwo, int changedFlags, int mode) {
        this.mode = mode;
        this.navController = navController;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.changedFlags = changedFlags;
    }

    @Override public final Object invoke(Object value, Object flagsValue) {
        int mode = this.mode;
        Composer composer = (Composer) value;
        ((Integer) flagsValue).intValue();
        switch (mode) {
            case 0: {
                // OR-ing 1 sets the force bit of the changed mask, so for example stored flags 6
                // become 7 before updateChangedFlags; both branches do the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SemesterSelectionScreenKt.SemesterSelectionScreen(this.navController, this.argOne, this.argTwo, composer, updateChangedFlags);
                break;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SubjectListScreenKt.subjectListScreen(this.navController, this.argOne, this.argTwo, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
