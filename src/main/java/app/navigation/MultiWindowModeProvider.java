/*
 * Declares how to add and remove listeners that receive multi-window mode change info.
 */
package app.navigation;

public interface MultiWindowModeProvider
{
    void addOnMultiWindowModeChangedListener(androidx.core.util.Consumer<androidx.core.app.MultiWindowModeChangedInfo> modeChangeListener);

    void removeOnMultiWindowModeChangedListener(androidx.core.util.Consumer<androidx.core.app.MultiWindowModeChangedInfo> modeChangeListener);
}
