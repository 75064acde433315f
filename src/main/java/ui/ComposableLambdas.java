/*
 * Creates two composable lambda instances once, at class initialization, each under a fixed
 * integer key. lambdaTwo's body, ContentLambda, renders AppTheme with lambdaOne as its content.
 */
package ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;

    static {
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(-765924929, false, MainScreenSingletons.instance);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1955483958, false, ContentLambda.instance);
    }
}
