/*
 * Calls one of two composables with a single captured callback, chosen by kind. It passes the
 * caller's composer and the stored flags with bit 0 OR-ed in via updateChangedFlags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RecomposeForwarder implements Function2 {
    /**
     * 0 selects EmptyCoursesView and any other value selects UniversityServiceCard; both receive
     * the same content callback.
     */
    public final int kind;
    public final Function0 content;
    public final int flags;

    /**
     * Constructor order is flags, then kind, then the callback, unlike the field order. Swapping
     * the first two ints would pick the wrong composable.
     */
    public RecomposeForwarder(int i, int i2, Function0 composeNodeFactory) {
        this.kind = i2;
        this.content = composeNodeFactory;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                MyCoursesScreenKt.EmptyCoursesView(this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) changed).intValue();
                ServicesScreenKt.UniversityServiceCard(this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
