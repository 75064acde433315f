package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Untracked composable lambdas under fixed keys. They wrap the services content and the messaging
 * buttons.
 */
public abstract class SettingsLambdas {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(1407245297, false, LambdaSingletons.servicesScreenContent);
    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(1861772017, false, WhatsAppButtonContent.INSTANCE);
    public static final ComposableLambda trailingLambda = ComposableLambdaKt.composableLambdaInstance(-1179314918, false, TelegramButtonContent.instance);
}
