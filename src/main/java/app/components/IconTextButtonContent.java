/*
 * Stores every argument of one StudyHeader call in final fields and replays them when the composer
 * restarts that scope. Only the changed flags are recomputed, and the changed argument of invoke
 * is not used.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Recompose lambda that calls {@code StudyHeader} again with the same arguments and updated changed flags.
 */
public final class IconTextButtonContent implements Function2 {

  /**
   * Fields follow StudyHeader's parameter order, which invoke relies on when it passes them
   * positionally.
   */
  public final String text;
  public final String contentDescription;
  public final Function0 onClick;
  public final ImageVector imageVector;
  public final Function0 onSecondaryClick;
  public final boolean enabled;
  public final Function3 content;
  /**
   * Changed flags of the captured call; invoke sets the low bit before passing them through
   * updateChangedFlags.
   */
  public final int changedFlags;
  /**
   * Passed to StudyHeader unchanged on every replay, unlike changedFlags.
   */
  public final int extraFlags;

  public IconTextButtonContent(
      String text,
      String contentDescription,
      Function0 onClick,
      ImageVector imageVector,
      Function0 onSecondaryClick,
      boolean enabled,
      Function3 content,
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
    int ch = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    StudyHeaderKt.StudyHeader(text, contentDescription, onClick, imageVector, onSecondaryClick,
        enabled, content, (Composer) composer, ch, extraFlags);
    return Unit.INSTANCE;
  }
}
