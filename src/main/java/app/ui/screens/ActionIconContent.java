/*
 * Restart lambda for AboutScreenKt.ActionIcon: it stores one call's icon resource, tint and
 * action, and each invoke with a Composer calls ActionIcon again with them.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionIconContent implements Function2 {
    /**
     * Re-invokes the clickable action icon when its restart scope recomposes.
     */
    public final int iconResource;
    public final long tint;
    public final Function0 action;
    public final int changedFlags;

    public ActionIconContent(int iconResource, long tint, Function0 action, int changedFlags) {
        this.iconResource = iconResource;
        this.tint = tint;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored. The flags always come from the captured changedFlags with bit 0x1
        // set, passed through updateChangedFlags, so every re-invocation uses the same value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        AboutScreenKt.ActionIcon(
            this.iconResource, this.tint,
            this.action, composer,
            updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
