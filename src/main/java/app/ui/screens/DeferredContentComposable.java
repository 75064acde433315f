/*
 * Re-invokes one of two card composables with arguments captured when this object was built. Kind
 * 0 calls AppGuideScreenKt.GuideStepCard with a description, and kind 1 calls
 * CourseSelectionScreenKt.CourseItemCard with a click action. The constructor used fixes kind, and
 * payload holds the one argument that differs between the two. Each invoke ignores the flags
 * Compose passes in and sends the captured flags, adjusted by updateChangedFlags, instead.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DeferredContentComposable implements Function2 {

    public final int kind;

    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final long color;
    /* A String for kind 0, a Function0 (the onClick) for kind 1. */
    public final Object payload;
    /**
     * These are the changed flags from the original call, reused on every restart in place of the
     * changedArg that invoke receives.
     */
    public final int changedFlags;

    public DeferredContentComposable(String title, String subtitle, ImageVector icon, long color, Function0 onClick, int changedFlags) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
        this.payload = onClick;
        this.changedFlags = changedFlags;
    }

    /* Kind 0 constructor: (title, subtitle, description, icon, color, changed). */
    public DeferredContentComposable(String title, String subtitle, String description, ImageVector icon, long color, int changedFlags) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.payload = description;
        this.icon = icon;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                // This cast holds only because each constructor sets kind and payload together: a
                // String for kind 0 and a Function0 for kind 1.
                String description = (String) payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing with 1 sets bit 0 before updateChangedFlags runs; for example, captured
                // flags of 6 become 7. The same step appears in both branches.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppGuideScreenKt.GuideStepCard(title, subtitle, description, icon, color, composer, updatedChangedFlags);
                break;
            }
            default: {
                Function0 onClick = (Function0) payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CourseSelectionScreenKt.CourseItemCard(title, subtitle, icon, color, onClick, composer, updatedChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
