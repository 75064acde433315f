/*
 * Restart lambda for AboutScreenKt.IconRow. It keeps the label, icon, background color and
 * description of one call and replays them when invoked with a Composer.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconRowContent implements Function2 {
    /**
     * Re-invokes the icon row composable when its restart scope recomposes.
     */
    public final String label;
    public final ImageVector icon;
    public final long backgroundColor;
    public final String description;
    public final int changedFlags;

    public IconRowContent(String label, ImageVector icon, long backgroundColor, String description, int changedFlags) {
        this.label = label;
        this.icon = icon;
        this.backgroundColor = backgroundColor;
        this.description = description;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The invoke's own changed argument is not read; flags are the captured changedFlags with
        // bit 0x1 set, run through updateChangedFlags. Example: a captured 6 becomes 7 before that
        // call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        AboutScreenKt.IconRow(
            this.label, this.icon, this.backgroundColor,
            this.description, composer,
            updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
