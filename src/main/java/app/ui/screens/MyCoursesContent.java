/*
 * Composable header body for a courses screen. On each run that isn't skipped, it reads the
 * refreshing flag and remembers a navigation action and a reload action in the composer's slot
 * table. It then hands both actions, a refresh icon and two fixed titles to
 * StudyHeaderKt.StudyHeader. The reload action receives both MutableState holders and the
 * NavController, so it shares the refreshing state that the header is given.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavController;

import app.components.StudyHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyCoursesContent implements Function2 {
    public final NavController $navController;
    public final Context $context;
    /**
     * Both holders are passed on to CoursesReloadAction. Only $isRefreshing$delegate is read here,
     * and that read happens on every non-skipped run.
     */
    public final MutableState<Boolean> $isRefreshing$delegate;
    public final MutableState<Boolean> $isRefreshingPending$delegate;

    public MyCoursesContent(NavController navController, Context context, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2) {
        this.$navController = navController;
        this.$context = context;
        this.$isRefreshing$delegate = mutableState;
        this.$isRefreshingPending$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-400642058, intValue, -1, "com.sydevik.study25.ui.screens.MyCoursesScreen.<anonymous> (MyCoursesScreen.kt:113)");
            }
            ImageVector refresh = RefreshKt.getRefresh(Icons.INSTANCE.getDefault());
            // Reading the state inside the composable body subscribes this scope, so a later
            // change to the flag recomposes the header with the new value.
            boolean zBooleanValue = ((Boolean) this.$isRefreshing$delegate.getValue()).booleanValue();
            Composer composer3 = composer2;
            // Each replace group must be closed by endReplaceGroup before the next one starts.
            // rememberedValue reads the slot at the current position, so the two groups must keep
            // this order.
            composer3.startReplaceGroup(-842427082);
            NavController navController = this.$navController;
            boolean changedInstance = composer2.changedInstance(navController);
            Object next$iv = composer2.rememberedValue();
            // The action is rebuilt only on first composition, when the slot holds
            // Composer.Companion.getEmpty(), or when a different NavController instance arrives.
            // Otherwise the stored NavigationAction is reused.
            if (changedInstance || next$iv == Composer.Companion.getEmpty()) {
                next$iv = new NavigationAction(navController, 9);
                composer3.updateRememberedValue(next$iv);
            }
            Function0 function0 = (Function0) next$iv;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-842421868);
            Context context = this.$context;
            // Bitwise | rather than || makes both changedInstance calls run every time, so each
            // comparison keeps its own slot. Only context and navController are keys; a change of
            // the state holders alone does not rebuild the action.
            boolean changedInstance2 = composer2.changedInstance(context) | composer2.changedInstance(this.$navController);
            MutableState<Boolean> mutableState = this.$isRefreshingPending$delegate;
            MutableState<Boolean> mutableState2 = this.$isRefreshing$delegate;
            NavController navController2 = this.$navController;
            Object next$iv2 = composer2.rememberedValue();
            if (changedInstance2 || next$iv2 == Composer.Companion.getEmpty()) {
                CoursesReloadAction refreshAction = new CoursesReloadAction(context, mutableState, mutableState2, navController2, 0);
                composer3.updateRememberedValue(refreshAction);
                next$iv2 = refreshAction;
            }
            Function0 function02 = (Function0) next$iv2;
            composer2.endReplaceGroup();
            StudyHeaderKt.StudyHeader("My Courses", "Your Learning Library", function0, refresh, function02, zBooleanValue, null, composer2, 54, 192);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
