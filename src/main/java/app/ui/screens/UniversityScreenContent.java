/*
 * Builds the header for a university updates screen. It reads a loading flag from State and shows
 * a StudyHeader with a fixed title and subtitle, a back action, a refresh icon and a refresh
 * action. Both actions are kept across recompositions in the composer's remembered slots, each
 * inside its own replace group. Each action is rebuilt only when an object it captures changes.
 * The whole body skips when the low two bits of the changed flags equal 2 and the composer may
 * skip.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavController;

import app.components.StudyHeaderKt;
import app.components.UiActionCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.sydevik.study25.ui.viewmodels.UniversityViewModel;

import kotlin.Unit;

public final class UniversityScreenContent implements Function2 {

    public final State loadingState;
    public final NavController navController;
    public final UniversityViewModel viewModel;
    public final Context context;

    public UniversityScreenContent(NavController navController, UniversityViewModel viewModel, Context context, State loadingState) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.context = context;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1259909690, changed, -1, "com.sydevik.study25.ui.screens.UniversityScreen.<anonymous> (UniversityScreen.kt:83)");
        }
        ImageVector refresh = RefreshKt.getRefresh(Icons.INSTANCE.getDefault());
        // Reading the State inside this body ties recomposition to changes in the loading flag. A
        // null value would throw when it is unboxed.
        boolean isLoading = ((Boolean) this.loadingState.getValue()).booleanValue();
        // Each remembered value sits in its own replace group with a fixed key, so the two slots
        // keep separate positions.
        composer.startReplaceGroup(467890362);
        NavController navController = this.navController;
        boolean navChanged = composer.changedInstance(navController);
        Object rememberedBack = composer.rememberedValue();
        // The back action is rebuilt when navController is a different instance from last time, or
        // when the slot is still empty on the first composition. Otherwise the earlier
        // NavigationAction is reused.
        if (navChanged || rememberedBack == Composer.Companion.getEmpty()) {
            rememberedBack = new NavigationAction(this.navController, 18);
            composer.updateRememberedValue(rememberedBack);
        }
        Function0 onBack = (Function0) rememberedBack;
        composer.endReplaceGroup();
        composer.startReplaceGroup(467895733);
        UniversityViewModel viewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(viewModel);
        // The non-short-circuit | makes sure changedInstance runs for both viewModel and context
        // on every pass. The composer therefore records both values even when the first has
        // already changed.
        boolean actionChanged = viewModelChanged | composer.changedInstance(this.context);
        Object refreshSlot = composer.rememberedValue();
        if (actionChanged || refreshSlot == Composer.Companion.getEmpty()) {
            refreshSlot = new UiActionCallback(6, this.viewModel, this.context);
            composer.updateRememberedValue(refreshSlot);
        }
        Function0 refreshAction = (Function0) refreshSlot;
        composer.endReplaceGroup();
        StudyHeaderKt.StudyHeader("Vikram University", "Notifications & Updates", onBack, refresh, refreshAction, isLoading, null, composer, 54, 192);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
