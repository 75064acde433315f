package app.navigation;

/**
 * Lets callers register and unregister listeners for picture-in-picture mode changes.
 */
public interface PictureInPictureModeProvider
{
    void addOnPictureInPictureModeChangedListener(c0.a_2 modeChangeListener);

    void removeOnPictureInPictureModeChangedListener(c0.a_2 modeChangeListener);
}
