package app.navigation;

/**
 * Lets callers register and unregister listeners for multi-window mode changes.
 */
public interface MultiWindowModeProvider
{
    void addOnMultiWindowModeChangedListener(c0.a_2 modeChangeListener);

    void removeOnMultiWindowModeChangedListener(c0.a_2 modeChangeListener);
}
