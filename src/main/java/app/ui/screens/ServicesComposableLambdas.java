/*
 * Builds three shared lambdas once, when the class loads: a bottom bar and two button contents.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Untracked composable lambdas under fixed keys. They wrap the services content and the messaging
 * buttons.
 */
public abstract class ServicesComposableLambdas {
    public static final ComposableLambda servicesBottomBarLambda = ComposableLambdaKt.composableLambdaInstance(1407245297, false, LambdaSingletons.SERVICES_BOTTOM_BAR);
    /**
     * The WhatsApp content is reached through a forwarding lambda that passes the row scope,
     * composer and change flags on unchanged. The Telegram content below is passed as the instance
     * itself.
     */
    public static final ComposableLambda whatsAppButtonLambda = ComposableLambdaKt.composableLambdaInstance(1861772017, false, (Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> {
        WhatsAppButtonContent.INSTANCE.invoke(row, composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda telegramButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1179314918, false, TelegramButtonContent.INSTANCE);
}
