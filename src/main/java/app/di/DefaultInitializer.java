/*
 * Provides one shared INSTANCE to use as a CreationExtras key.
 */
package app.di;

/** Stateless singleton instance. */
public final class DefaultInitializer implements androidx.lifecycle.viewmodel.CreationExtras.Key {

  public static final DefaultInitializer INSTANCE = new DefaultInitializer();
}
