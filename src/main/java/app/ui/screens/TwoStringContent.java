/*
 * Restart lambda for two-string row composables. Variant 1 calls OldPapersScreenKt.InfoRow, and 0
 * or any other value calls MyCoursesScreenKt.DetailRow. Each call gets first, second and flags
 * from changedFlags with bit 0x1 set; changedArg is not read.
 */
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
    public final String first;
    public final String second;
    public final int changedFlags;

    /**
     * Parameters come as first, changedFlags, variant, second, so callers pass the second string
     * last, after the variant.
     */
    public TwoStringContent(String first, int changedFlags, int variant, String second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        switch (this.variant) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                MyCoursesScreenKt.DetailRow(this.first, this.second, composer, updateChangedFlags);
                break;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                OldPapersScreenKt.InfoRow(this.first, this.second, composer, updateChangedFlags);
                break;
            }
            // Reached by 2, by negatives and by any other value; it calls DetailRow exactly as
            // case 0 does.
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                MyCoursesScreenKt.DetailRow(this.first, this.second, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
