/*
 * Restarts PreviewContent from the flags captured at its first call, setting the low bit before
 * updateChangedFlags; the changed argument of invoke is ignored.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose lambda that calls {@code PreviewContentKt.PreviewContent} again with updated changed flags.
 */
public final class PreviewWrapper implements kotlin.jvm.functions.Function2 {

  public final int changedFlags;

  public PreviewWrapper(int changedFlags) {
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer c = (Composer) composer;
    PreviewContentKt.PreviewContent(c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
    return kotlin.Unit.INSTANCE;
  }
}
