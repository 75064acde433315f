/*
 * Holds ten composable lambdas built once at class initialization. Each wraps a stateless body
 * under a fixed key with tracking turned off, so every caller shares the same lambda objects.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.components.SecondHolderBody;

public abstract class ProfileComposableLambdas {
    /**
     * Reading each INSTANCE or LambdaSingletons field here first starts that class's
     * initialization if it has not run yet.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(528792392, false, LogoutConfirmLabel.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1187723679, false, LogoutTextLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-714204736, false, LambdaSingletons.LOGOUT_CONFIRM_TEXT);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(472192428, false, DeleteAccountConfirmLabel.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1337637400, false, DeletionTitleLambda.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1639514519, false, LambdaSingletons.PROFILE_BOTTOM_BAR);
    /**
     * lambda7 to lambda10 wrap the same SecondHolderBody.INSTANCE and differ only in their keys,
     * so they are four separate lambda objects with identical content.
     */
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(259146218, false, SecondHolderBody.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-656596684, false, SecondHolderBody.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1601271871, false, SecondHolderBody.INSTANCE);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-903693230, false, SecondHolderBody.INSTANCE);
}
