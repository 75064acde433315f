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

  public final String title;
  public final String subtitle;
  public final Function0 onBack;
  public final ImageVector icon;
  public final Function0 onSecondaryClick;
  public final boolean rotated;
  public final Function3 content;
  public final int changedFlags;
  public final int extraFlags;

  /**
   * Fields hold StudyHeader's arguments in its parameter order, so the recomposed call repeats the
   * original one.
   */
  public IconTextButtonContent(
      String title,
      String subtitle,
      Function0 onBack,
      ImageVector icon,
      Function0 onSecondaryClick,
      boolean rotated,
      Function3 content,
      int changedFlags,
      int extraFlags) {
    this.title = title;
    this.subtitle = subtitle;
    this.onBack = onBack;
    this.icon = icon;
    this.onSecondaryClick = onSecondaryClick;
    this.rotated = rotated;
    this.content = content;
    this.changedFlags = changedFlags;
    this.extraFlags = extraFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // Bit 1 forces the call to run again. extraFlags is passed through unchanged.
    int ch = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    StudyHeaderKt.StudyHeader(title, subtitle, onBack, icon, onSecondaryClick,
        rotated, content, (Composer) composer, ch, extraFlags);
    return Unit.INSTANCE;
  }
}
