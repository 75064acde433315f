/*
 * The profile header body skips when nothing changed; otherwise it builds two remembered actions
 * and passes them to StudyHeader with a refresh icon and the current login flag. The back action
 * is keyed on the navController instance, and the refresh action on both context and
 * navController. Each sits in its own replace group so their slots stay separate.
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

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.components.StudyHeaderKt;
import app.user.ContentLoadAction;
import kotlin.Unit;

public final class ProfileScreenContent implements Function2 {
    public final NavController navController;
    public final Context context;
    public final MutableState loggedIn;
    public final MutableState updating;
    public final MutableState showDialog;

    public ProfileScreenContent(Context context, MutableState loggedIn, MutableState updating, MutableState showDialog, NavController navController) {
        this.navController = navController;
        this.context = context;
        this.loggedIn = loggedIn;
        this.updating = updating;
        this.showDialog = showDialog;
    }

    @Override public final Object invoke(Object value, Object flagsValue) {
        Composer composer = (Composer) value;
        int changedBits = ((Number) flagsValue).intValue();
        if ((changedBits & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1831771306, changedBits, -1, "com.sydevik.study25.ui.screens.ProfileScreen.<anonymous> (ProfileScreen.kt:192)");
            }
            // The icon vector is looked up on every non-skipped run rather than remembered.
            ImageVector refresh = RefreshKt.getRefresh(Icons.INSTANCE.getDefault());
            // Reading the state here during composition makes this body recompose when loggedIn
            // changes.
            boolean loggedInValue = ((Boolean) loggedIn.getValue()).booleanValue();
            composer.startReplaceGroup(666886675);
            NavController navController = this.navController;
            boolean changedInstance = composer.changedInstance(navController);
            Object rememberedBack = composer.rememberedValue();
            if (changedInstance || rememberedBack == Composer.Companion.getEmpty()) {
                // Built with code 14, which differs from the codes the other headers in this
                // package use.
                rememberedBack = new NavigationAction(navController, 14);
                composer.updateRememberedValue(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            composer.endReplaceGroup();

            composer.startReplaceGroup(666891879);
            boolean changedInstance1 = composer.changedInstance(context);
            // The non-short-circuit | makes both changedInstance calls run on every pass, so each
            // comparison is recorded even when the first already reports a change.
            boolean changedNav = composer.changedInstance(this.navController) | changedInstance1;
            Object rememberedProfile = composer.rememberedValue();
            if (changedNav || rememberedProfile == Composer.Companion.getEmpty()) {
                // Only context and navController key this remember; the three states are captured
                // when the action is built and kept until one of those keys changes.
                ContentLoadAction loadAction = new ContentLoadAction(context, loggedIn, updating, showDialog, this.navController);
                composer.updateRememberedValue(loadAction);
                rememberedProfile = loadAction;
            }
            Function0 onRefresh = (Function0) rememberedProfile;
            composer.endReplaceGroup();

            // Unlike the other headers, this passes the refresh icon, the refresh action and
            // loggedInValue, with 192 as the final argument.
            StudyHeaderKt.StudyHeader("My Profile", "Account Settings", onBack, refresh, onRefresh, loggedInValue, null, composer, 54, 192);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
