/*
 * Composable body for an account-deletion button. When not skipped, it builds button colors from
 * the AppColors danger color and a rounded shape. It remembers a variant 0 AccountDeleteAction as
 * onClick, so a click drafts the deletion email from name and email. It renders a Button labeled
 * with ProfileComposableLambdas.lambda4.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.compose.ComposeCalls;

public final class ProfileDeleteButton implements Function2 {
    public final String name;
    public final String email;
    public final Context context;
    public final MutableState state;

    public ProfileDeleteButton(String name, String email, Context context, MutableState state) {
        this.name = name;
        this.email = email;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2098013284, changed, -1,
                        "com.sydevik.study25.ui.screens.ProfileScreen.<anonymous> (ProfileScreen.kt:163)");
            }
            ButtonColors colors = ComposeCalls.buttonColors_ro_MJ88(AppColors.INSTANCE.getDangerColor(), 0L, 0L, 0L, composer,
                    ButtonDefaults.$stable << 12 | 6, 14);
            // Colors and shape are recomputed on every composition of this body rather than
            // remembered.
            RoundedCornerShape shape = ComposeCalls.RoundedCornerShape_0680j_4(ComposeCalls.constructor_impl(12));
            composer.startReplaceGroup(666838159);
            // The non-short-circuit | makes all three checks run, so each one stores its current
            // value in the slot table. With || a true name check would skip recording email and
            // context.
            boolean inputsChanged = composer.changed(this.name)
                    | composer.changed(this.email)
                    | composer.changedInstance(this.context);
            Object remembered = composer.rememberedValue();
            // Example: if the name changes, inputsChanged is true and a new action quotes the new
            // name. The state is not compared, so a new state object alone keeps the old action.
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new AccountDeleteAction(this.context, this.state, this.name, this.email, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            ButtonKt.Button(onClick, null, false, shape, colors, null, null, null, null,
                    (Function3) ProfileComposableLambdas.lambda4, composer, 805306368, 486);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
