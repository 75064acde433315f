package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ComposableContent;
import functions.ComposeNodeFactory;

/**
 * Re-invokes a composable, with the same content, when its recompose scope restarts.
 */
public final class RecomposeForwarder implements ComposableContent {
    public final int kind;
    public final ComposeNodeFactory content;
    public final int flags;

    /**
     * Argument order is flags, then kind, then content. This differs from the field declaration
     * order.
     */
    public RecomposeForwarder(int i, int i2, ComposeNodeFactory composeNodeFactory) {
        this.kind = i2;
        this.content = composeNodeFactory;
        this.flags = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 shows the empty-courses view. Every other kind shows the university service card.
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                // OR-ing in 1 forces the callee to run instead of skipping, because this call
                // exists to recompose that scope.
                MyCoursesScreenKt.EmptyCoursesView(this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return core.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) changed).intValue();
                ServicesScreenKt.UniversityServiceCard(this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return core.Unit.INSTANCE;
        }
    }
}
