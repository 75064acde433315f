package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Recompose lambda that calls {@code StudyHeader} again with the same arguments and updated changed flags.
 */
public final class IconTextButtonContent implements a3.e_2 {

  public final String text;
  public final String contentDescription;
  public final a3.a_2 onClick;
  public final ImageVector imageVector;
  public final a3.a_2 onSecondaryClick;
  public final boolean enabled;
  public final a3.f_2 content;
  public final int changedFlags;
  public final int extraFlags;

  /**
   * Fields hold StudyHeader's arguments in its parameter order, so the recomposed call repeats the
   * original one.
   */
  public IconTextButtonContent(
      String text,
      String contentDescription,
      a3.a_2 onClick,
      ImageVector imageVector,
      a3.a_2 onSecondaryClick,
      boolean enabled,
      a3.f_2 content,
      int changedFlags,
      int extraFlags) {
    this.text = text;
    this.contentDescription = contentDescription;
    this.onClick = onClick;
    this.imageVector = imageVector;
    this.onSecondaryClick = onSecondaryClick;
    this.enabled = enabled;
    this.content = content;
    this.changedFlags = changedFlags;
    this.extraFlags = extraFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // Bit 1 forces the call to run again. extraFlags is passed through unchanged.
    int ch = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    StudyHeaderKt.StudyHeader(text, contentDescription, onClick, imageVector, onSecondaryClick,
        enabled, content, (Composer) composer, ch, extraFlags);
    return l2.x_2.a;
  }
}
