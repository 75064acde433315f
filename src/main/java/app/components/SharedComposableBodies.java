package app.components;

/** Composable bodies that the lambda holders wrap. */
public final class SharedComposableBodies {
    /** The update dialog's dismiss button label (ComposableLambdaPair.LAMBDA_2). */
    public static final PairFirstBody TEXT_BUTTON_BODY = new PairFirstBody("Later");

    private SharedComposableBodies() {
    }
}
