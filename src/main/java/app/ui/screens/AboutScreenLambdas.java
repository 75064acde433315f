/*
 * Holds one untracked composable lambda, built once under a fixed key around a shared
 * LambdaSingletons block.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AboutScreenLambdas {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1700886505, false, LambdaSingletons.SUBJECT_LIST_BOTTOM_BAR);
}
