package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.compose.ComposeCalls;

/**
 * The label of step 1's button (PaymentScreenComposableLambdas.lambda3), which leads to the
 * payment: white bold text in the button's row; stateless, so use INSTANCE.
 */
public final class PaymentProceedLabel implements Function3 {

    public static final PaymentProceedLabel INSTANCE = new PaymentProceedLabel();

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // The default mask leaves only the text, the colour and the weight given.
        ComposeCalls.Text__4IGK_g("Proceed to Pay", null, ComposeCalls.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 131034);
        return Unit.INSTANCE;
    }
}
