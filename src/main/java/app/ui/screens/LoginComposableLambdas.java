/*
 * Six untracked composable lambdas, created once when the class loads, each under its own fixed
 * key; three wrap label singletons from LambdaSingletons and three wrap icon lambda instances,
 * alternating label and icon.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginComposableLambdas {
    /**
     * Keys must stay distinct and stable, since Compose uses them to identify each lambda's group
     * across recompositions.
     */
    public static final ComposableLambda fullNameLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1851648513, false, LambdaSingletons.FULL_NAME_LABEL);
    public static final ComposableLambda personIconLambda = ComposableLambdaKt.composableLambdaInstance(490768829, false, PersonIconLambda.INSTANCE);
    public static final ComposableLambda emailLabelLambda = ComposableLambdaKt.composableLambdaInstance(-144603356, false, LambdaSingletons.EMAIL_LABEL);
    public static final ComposableLambda emailIconLambda = ComposableLambdaKt.composableLambdaInstance(1657532514, false, EmailIconLambda.INSTANCE);
    public static final ComposableLambda passwordLabelLambda = ComposableLambdaKt.composableLambdaInstance(1948640219, false, LambdaSingletons.PASSWORD_LABEL);
    public static final ComposableLambda lockIconLambda = ComposableLambdaKt.composableLambdaInstance(-1365576295, false, LockIconLambda.INSTANCE);
}
