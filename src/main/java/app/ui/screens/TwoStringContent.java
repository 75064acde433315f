package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoStringContent implements Function2 {
    /**
     * Re-invokes a two-string row composable when its restart scope recomposes.
     */

    public final int variant;
    public final String label;
    public final String value;
    public final int changedFlags;

    /**
     * Parameter order differs from field order: value comes last, after variant.
     */
    public TwoStringContent(String label, int changedFlags, int variant, String value) {
        this.variant = variant;
        this.label = label;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // Variant 1 replays OldPapersScreen's InfoRow. Variant 0 and any other value replay
        // MyCoursesScreen's DetailRow.
        switch (this.variant) {
            case 0: {
                // Every row receives label and value in that order, with bit 0x1 added to the
                // captured flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                MyCoursesScreenKt.DetailRow(this.label, this.value, composer, updateChangedFlags);
                break;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                OldPapersScreenKt.InfoRow(this.label, this.value, composer, updateChangedFlags);
                break;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                MyCoursesScreenKt.DetailRow(this.label, this.value, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
