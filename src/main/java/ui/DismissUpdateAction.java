/*
 * Closes an update prompt in one of two ways, chosen by mode. Mode 0 records the dismissal through
 * UpdateManager and sets the shared state to null. Any other mode sets the state to false and
 * shows a short toast saying the app is already current.
 */
package ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.sydevik.study25.utils.UpdateManager;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissUpdateAction implements Function0 {
    public final int mode;
    public final Context context;
    /**
     * Written with null in mode 0 and with false in every other mode.
     */
    public final MutableState state;

    public DismissUpdateAction(Context context, MutableState mutableState, int mode) {
        this.mode = mode;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                UpdateManager.INSTANCE.markDismissed(this.context);
                this.state.setValue(null);
                break;
            default:
                this.state.setValue(false);
                Toast.makeText(this.context, "You are already on the latest version!", Toast.LENGTH_SHORT).show();
                break;
        }
        return Unit.INSTANCE;
    }
}
