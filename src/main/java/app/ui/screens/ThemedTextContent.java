package app.ui.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Label of the logout dialog's dismiss button (ProfileButtonContent variant 0): ScreenLambda's label
 * of this kind, in this scheme (kind 1 is "CANCEL" in onSurface).
 */
public final class ThemedTextContent implements Function3<RowScope, Composer, Integer, Unit> {
    public final ColorScheme colorScheme;
    public final int kind;

    public ThemedTextContent(ColorScheme colorScheme, int kind) {
        this.colorScheme = colorScheme;
        this.kind = kind;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            new ScreenLambda(this.kind, this.colorScheme).invoke(scope, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
