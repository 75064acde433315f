/*
 * Fills a lazy list with grouped subjects. For each section, in the map's insertion order, it
 * emits one label item and then one row per subject. The label uses showHeaders to decide whether
 * it renders, and every row shares the same expansion state map, navigation controller and
 * selected course and tab.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import app.components.ListIndexLambda
import com.sydevik.study25.data.model.StudySubject

internal class GroupedItemsBuilder(
    private val sections: LinkedHashMap<String, List<StudySubject>>,
    private val showHeaders: Boolean,
    private val expandedState: SnapshotStateMap<String, String>,
    private val navController: NavController,
    private val selectedCourse: String,
    private val selectedTab: String
) : (LazyListScope) -> Unit {

        override fun invoke(scope: LazyListScope) {
            sections.forEach { (subjectName, items) ->
                scope.item(

                ) {
                    SubjectLabelContent(showHeaders, subjectName).invoke(this)
                }
                // A null key leaves these rows keyed by their position in the list.
                scope.items(
                    items.size,
                    null,
                    ListIndexLambda(items, 8)
                ) { index ->
                    SubjectListItemContent(
                        items,
                        expandedState,
                        navController,
                        selectedCourse,
                        selectedTab
                    ).invoke(this, index)
                }
            }
        }
}
