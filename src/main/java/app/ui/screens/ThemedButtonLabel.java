package app.ui.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Label of the account-deletion dialog's dismiss button (ProfileButtonContent variant 1): the same
 * "CANCEL" in the scheme's onSurface as ScreenLambda kind 1.
 */
public final class ThemedButtonLabel implements Function3<RowScope, Composer, Integer, Unit> {
    public final ColorScheme colorScheme;

    public ThemedButtonLabel(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            new ScreenLambda(1, this.colorScheme).invoke(scope, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
