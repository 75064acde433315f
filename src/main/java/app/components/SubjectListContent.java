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

  public final String query;
  public final Function1 onQueryChange;
  public final String placeholder;
  public final List results;
  public final Function1 onResultClick;
  public final int changedFlags;
  public final int extraFlags;

  /**
   * Fields keep StudySearchBar's argument order. Both lambdas are passed back exactly as received.
   */
  public SubjectListContent(
      String query,
      Function1 onQueryChange,
      String placeholder,
      List results,
      Function1 onResultClick,
      int changedFlags,
      int extraFlags) {
    this.query = query;
    this.onQueryChange = onQueryChange;
    this.placeholder = placeholder;
    this.results = results;
    this.onResultClick = onResultClick;
    this.changedFlags = changedFlags;
    this.extraFlags = extraFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // ORing in bit 1 forces StudySearchBar to run again instead of skipping. extraFlags is passed
    // through unchanged.
    StudySearchBarKt.StudySearchBar(query, onQueryChange, placeholder, results, onResultClick, (Composer) composer,
        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
    return Unit.INSTANCE;
  }
}
