/*
 * Draws the header's back arrow as a white, rounded, auto-mirrored icon labelled "Back", as the
 * body of a composable slot; the icon is sized 22 when compact and 26 otherwise.
 */
package app.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.compose.ComposeCalls;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * White back-arrow icon of the header; smaller when {@code compact} is set.
 */
public final class BackIconContent implements Function2 {

  public final boolean compact;

  public BackIconContent(boolean compact) {
    this.compact = compact;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer c = (Composer) composer;
    int ch = ((Number) changed).intValue();
    // Low changed bits equal to 2 mean the caller reported no argument change, so while the
    // composer allows skipping the whole group is skipped instead of drawn again.
    if ((ch & 3) == 2 && c.getSkipping()) {
      c.skipToGroupEnd();
    } else {
      // Trace events are emitted only while a composition trace is running, so start and end stay
      // paired.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1795048698, ch, -1,
            "com.sydevik.study25.ui.components.StudyHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StudyHeader.kt:112)");
      }
      ComposeCalls.Icon_ww6aTOc(
          ArrowBackKt.getArrowBack(Icons.AutoMirrored.Rounded.INSTANCE),
          "Back",
          ComposeCalls.size_3ABfNKs(
              Modifier.Companion,
              ComposeCalls.constructor_impl(compact ? 22 : 26)),
          ComposeCalls.getWhite_0d7_KjU(),
          c,
          3120,
          0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
