/*
 * Declares how to add and remove listeners that receive picture-in-picture mode change info.
 */
package app.navigation;

public interface PictureInPictureModeProvider
{
    void addOnPictureInPictureModeChangedListener(androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo> modeChangeListener);

    void removeOnPictureInPictureModeChangedListener(androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo> modeChangeListener);
}
