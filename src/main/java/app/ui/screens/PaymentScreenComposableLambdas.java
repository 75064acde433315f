/*
 * Holds the payment screen's composable lambdas as static fields. Each is created once when the
 * class loads, through composableLambdaInstance, with a fixed key and with the tracked argument
 * set to false. Most fields wrap shared singleton bodies directly. lambda4 and lambda6 adapt a
 * RowScope content call through an inline Function3.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class PaymentScreenComposableLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(99156420, false, LambdaSingletons.PAYMENT_BOTTOM_BAR);
    /**
     * The key -1738003999 matches the trace key that LimitedOfferLabel reports while it draws.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1738003999, false, LimitedOfferLabel.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(140354639, false, PaymentProceedLabel.INSTANCE);
    /**
     * Passes row, composer and changed on unchanged, then returns Unit as Function3 requires.
     */
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1999024315, false, (Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> {
        PaymentButtonLabel.INSTANCE.invoke(row, composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-20252217, false, LambdaSingletons.UTR_LABEL);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1777394665, false, (Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> {
        PaymentHomeButtonLabelKt.PaymentHomeButtonLabel(row, composer, changed);
        return Unit.INSTANCE;
    });
}
