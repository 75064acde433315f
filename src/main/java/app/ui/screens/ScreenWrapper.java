/*
 * A restart block for payment-step composables, re-invoked by Compose with the arguments captured
 * at creation; the stored changed mask, with its force bit set, replaces the one passed to invoke.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Restart wrapper for two composables, chosen by mode. Mode 0 calls stepTransactionEntry, where
 * content is a Function1. Any other mode calls appSelectChip, where content is a Modifier.
 */
public final class ScreenWrapper implements Function2 {
    public final int mode;
    public final String title;
    public final boolean enabled;
    /**
     * Typed per mode and cast inside invoke; a value of the wrong type fails with a
     * ClassCastException when the block runs.
     */
    public final Object content;
    public final Function0 onClick;
    /**
     * Stored from the original call; the flags argument to invoke is unboxed but not used.
     */
    public final int changedFlags;

    public ScreenWrapper(String title, boolean enabled, Object content, Function0 onClick, int changedFlags, int mode) {
        this.mode = mode;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override public final Object invoke(Object value, Object flagsValue) {
        switch (this.mode) {
            case 0: {
                Function1 content = (Function1) this.content;
                Composer composer = (Composer) value;
                ((Integer) flagsValue).intValue();
                // Example: stored flags 48 become 49 after OR-ing 1, then pass through
                // updateChangedFlags; the default branch does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaymentScreens.stepTransactionEntry(this.title, this.enabled, content, this.onClick, composer, updateChangedFlags);
                break;
            }
            default: {
                Modifier content = (Modifier) this.content;
                Composer composer = (Composer) value;
                ((Integer) flagsValue).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaymentScreens.appSelectChip(this.title, this.enabled, content, this.onClick, composer, updateChangedFlags);
                break;
            }
        }
        // Both branches break to this single return, so invoke yields Unit in every mode.
        return Unit.INSTANCE;
    }
}
