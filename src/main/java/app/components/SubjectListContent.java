/*
 * Replays a StudySearchBar call from its stored arguments when the composer restarts its scope.
 * The changed argument of invoke is unused, and fresh flags come from changedFlags with the low
 * bit set.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recompose lambda that calls {@code StudySearchBar} again with the same arguments and updated changed flags.
 */
public final class SubjectListContent implements Function2 {

  /**
   * Fields follow StudySearchBar's positional order, which invoke keeps when calling it.
   */
  public final String title;
  public final Function1 titleContent;
  public final String subtitle;
  public final List items;
  public final Function1 content;
  /**
   * Flags captured from the original call and adjusted again on each replay.
   */
  public final int changedFlags;
  /**
   * Passed to StudySearchBar unchanged on every replay.
   */
  public final int extraFlags;

  public SubjectListContent(
      String title,
      Function1 titleContent,
      String subtitle,
      List items,
      Function1 content,
      int changedFlags,
      int extraFlags) {
    this.title = title;
    this.titleContent = titleContent;
    this.subtitle = subtitle;
    this.items = items;
    this.content = content;
    this.changedFlags = changedFlags;
    this.extraFlags = extraFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    StudySearchBarKt.StudySearchBar(title, titleContent, subtitle, items, content, (Composer) composer,
        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
    return Unit.INSTANCE;
  }
}
