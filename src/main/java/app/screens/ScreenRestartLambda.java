/*
 * Replays one of three composables when the composer restarts its scope, chosen by kind: 0 the web
 * info screen for a NavHostController, 1 a more-menu option card, and any other value the update
 * dialog preview. Each branch casts target to that composable's first argument and passes the
 * captured flags, with the low bit set, through updateChangedFlags. The changed argument of invoke
 * is not used.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import app.host.UpdateDialogKt;
import app.host.WebInfoScreenKt;
import app.ui.screens.MoreMenuItem;
import app.ui.screens.MoreScreenComponentsKt;

import com.sydevik.study25.data.model.UpdateInfo;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recompose lambda that calls one of three composables again with updated changed flags.
 */
public final class ScreenRestartLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int changedFlags;

    public ScreenRestartLambda(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            // The case bodies share one switch scope, so each declares its composer under a
            // different name; reusing one name would not compile.
            case 0:
                NavHostController navController = (NavHostController) target;
                Composer c = (Composer) composer;
                WebInfoScreenKt.WebInfoScreen(navController, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                MoreMenuItem option = (MoreMenuItem) target;
                Composer c2 = (Composer) composer;
                MoreScreenComponentsKt.MoreOptionCard(option, c2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                UpdateInfo updateInfo = (UpdateInfo) target;
                Composer c3 = (Composer) composer;
                UpdateDialogKt.UpdateDialogPreview(updateInfo, c3, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
