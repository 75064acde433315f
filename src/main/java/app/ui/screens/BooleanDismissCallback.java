/*
 * Turns a Boolean dialog result into two steps: the dialog flag is written false through
 * LoginScreenKt.writeFlag, then onConfirm runs only when the result is true. Every mode does the
 * same, so the mode value does not change the outcome.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BooleanDismissCallback implements Function1<Object, Unit> {
    public final int mode;
    public final Function0 onConfirm;
    public final MutableState dialogState;

    public BooleanDismissCallback(Function0 onConfirm, MutableState dialogState, int mode) {
        this.mode = mode;
        this.onConfirm = onConfirm;
        this.dialogState = dialogState;
    }

    @Override public final Unit invoke(Object value) {
        // The argument must be a Boolean; a null value fails when unboxed.
        boolean confirmed = ((Boolean) value).booleanValue();
        switch (this.mode) {
            case 0: {
                // The flag is written before onConfirm runs, so the dialog is already marked
                // closed even if onConfirm throws.
                LoginScreenKt.writeFlag(dialogState, false);
                if (confirmed) {
                    onConfirm.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LoginScreenKt.writeFlag(dialogState, false);
                if (confirmed) {
                    onConfirm.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                LoginScreenKt.writeFlag(dialogState, false);
                if (confirmed) {
                    onConfirm.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
