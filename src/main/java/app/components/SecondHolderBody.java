package app.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The body of ComposableLambdaHolder2.LAMBDA: an empty composable slot, which draws nothing. */
public final class SecondHolderBody implements Function2<Composer, Integer, Unit> {
    public static final SecondHolderBody INSTANCE = new SecondHolderBody();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
