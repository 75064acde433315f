package app.ui.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/*
 * Bodies of the profile screen's shared lambdas in ProfileComposableLambdas that no other file
 * holds. lambda4 is the label of ProfileDeleteButton; lambda1 is the logout dialog's confirm label
 * (LogoutLabel, placed before the dialog's title and text, lambdas 2 and 3). Nothing draws
 * lambdas 7 to 10 and no piece of the tree is left for them, so they take the empty
 * SecondHolderBody.
 */

/** The logout dialog's confirm label. */
final class LogoutConfirmLabel implements Function3<RowScope, Composer, Integer, Unit> {
    public static final LogoutConfirmLabel INSTANCE = new LogoutConfirmLabel();

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LogoutLabelKt.LogoutLabel(scope, composer, changed & 14);
        }
        return Unit.INSTANCE;
    }
}

/** The account-deletion confirm label, white and bold on the button's danger colour. */
final class DeleteAccountConfirmLabel implements Function3<RowScope, Composer, Integer, Unit> {
    public static final DeleteAccountConfirmLabel INSTANCE = new DeleteAccountConfirmLabel();

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeCalls.Text__4IGK_g("YES, DELETE", null, ComposeCalls.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
        }
        return Unit.INSTANCE;
    }
}
