/*
 * Draws the header's white action icon, sized 20 when compact and 24 otherwise, and rotated by an
 * animated angle only when rotated is set. The angle comes from a State read during composition,
 * so a change to it recomposes this body. When rotated is false the state is not read and the
 * angle is 0.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compose.ComposeCalls;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * White action icon of the header, rotated by the animated state value when {@code rotated} is set.
 */
public final class RotatingIconContent implements Function2 {

  public final boolean compact;
  public final boolean rotated;
  public final ImageVector icon;
  /**
   * Must hold a Number; its float value is the rotation in degrees.
   */
  public final State rotationState;

  public RotatingIconContent(
      boolean compact,
      boolean rotated,
      ImageVector icon,
      State rotationState) {
    this.compact = compact;
    this.rotated = rotated;
    this.icon = icon;
    this.rotationState = rotationState;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer c = (Composer) composer;
    int ch = ((Number) changed).intValue();
    // Skips the group when no input changed and the composer allows skipping.
    if ((ch & 3) == 2 && c.getSkipping()) {
      c.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(695073002, ch, -1,
            "com.sydevik.study25.ui.components.StudyHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StudyHeader.kt:149)");
      }
      long white = ComposeCalls.getWhite_0d7_KjU();
      Modifier modifier = RotateKt.rotate(
          ComposeCalls.size_3ABfNKs(
              Modifier.Companion,
              ComposeCalls.constructor_impl(compact ? 20 : 24)),
          rotated ? ((Number) rotationState.getValue()).floatValue() : 0.0f);
      ComposeCalls.Icon_ww6aTOc(icon, "Action", modifier, white, c, 3120, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
