/*
 * Writes one value into a single MutableState, with the value chosen by kind. Kind 0 flips a
 * Boolean read through LoginScreenKt.readFlag. Kinds 1 and 8 set the state to null. Kinds 2, 3, 6
 * and 7 set it to false, and kinds 4 and 5 set it to true. Any other kind stores a new
 * ServiceItem. The state is untyped here, so the caller must supply one whose value type fits the
 * kinds it uses.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SchoolKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import app.ui.theme.AppColors;
import app.compose.ComposeCalls;

import kotlin.Unit;

public final class StateUpdateAction implements Function0<Unit> {

    public final int kind;

    public final MutableState state;

    public StateUpdateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                // Reads the current flag and writes its negation, so two calls in a row restore
                // the start value: false becomes true, then false again.
                state.setValue(Boolean.valueOf(!LoginScreenKt.readFlag(state)));
                break;
            }
            case 1:
                state.setValue(null);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            case 5:
                state.setValue(Boolean.TRUE);
                break;
            case 6:
                state.setValue(Boolean.FALSE);
                break;
            case 7:
                state.setValue(Boolean.FALSE);
                break;
            case 8:
                state.setValue(null);
                break;
            // Every kind outside 0 to 8 lands here, including negative ones. It builds a fresh
            // ServiceItem on each call from the default school icon, the accent colour and two
            // fixed strings. Each press therefore stores a new object even though its contents are
            // the same every time.
            default: {
                ImageVector school = SchoolKt.getSchool(Icons.INSTANCE.getDefault());
                long color = AppColors.INSTANCE.getAccent();
                String title = "\u0935\u093f\u0915\u094d\u0930\u092e \u092f\u0942\u0928\u093f\u0935\u0930\u094d\u0938\u093f\u091f\u0940 \u0938\u0947\u0935\u093e\u090f\u0901";
                ServiceItem item = ComposeCalls.ServiceItem(color, school, title,
                        "\u0935\u093f\u0915\u094d\u0930\u092e \u092f\u0942\u0928\u093f\u0935\u0930\u094d\u0938\u093f\u091f\u0940 \u0938\u0947 \u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u0938\u092d\u0940 \u0915\u093e\u0930\u094d\u092f \u091c\u0948\u0938\u0947 \u090f\u0917\u094d\u091c\u093e\u092e \u092b\u0949\u0930\u094d\u092e, \u090f\u0928\u0930\u094b\u0932\u092e\u0947\u0902\u091f \u092b\u0949\u0930\u094d\u092e, \u092e\u093e\u0930\u094d\u0915\u0936\u0940\u091f \u0915\u0930\u0947\u0915\u094d\u0936\u0928, \u092b\u0940\u0938 \u092a\u0947\u092e\u0947\u0902\u091f \u0914\u0930 \u0905\u0928\u094d\u092f \u0938\u092d\u0940 \u092f\u0942\u0928\u093f\u0935\u0930\u094d\u0938\u093f\u091f\u0940 \u0938\u0902\u092c\u0902\u0927\u0940 \u0915\u093e\u0930\u094d\u092f\u094b\u0902 \u0915\u0940 \u0911\u0928\u0932\u093e\u0907\u0928 \u0938\u0941\u0935\u093f\u0927\u093e \u092f\u0939\u093e\u0901 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u0948\u0964");
                state.setValue(item);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
