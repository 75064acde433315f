package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Recompose lambda that calls {@code StudySearchBar} again with the same arguments and updated changed flags.
 */
public final class SubjectListContent implements a3.e_2 {

  public final String title;
  public final a3.c_2 titleContent;
  public final String subtitle;
  public final List items;
  public final a3.c_2 content;
  public final int changedFlags;
  public final int extraFlags;

  /**
   * Fields keep StudySearchBar's argument order. Both lambdas are passed back exactly as received.
   */
  public SubjectListContent(
      String title,
      a3.c_2 titleContent,
      String subtitle,
      List items,
      a3.c_2 content,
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
    // ORing in bit 1 forces StudySearchBar to run again instead of skipping. extraFlags is passed
    // through unchanged.
    StudySearchBarKt.StudySearchBar(title, titleContent, subtitle, items, content, (Composer) composer,
        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
    return l2.x_2.a;
  }
}
