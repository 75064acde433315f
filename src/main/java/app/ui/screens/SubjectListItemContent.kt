/*
 * Builds an index-based lazy list item lambda that looks up the subject, reads its status from the
 * observable map and hands compactSubjectItemCard a remembered SubjectTapHandler.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import com.sydevik.study25.data.model.StudySubject

fun SubjectListItemContent(
    subjects: List<StudySubject>,
    subjectStatuses: SnapshotStateMap<String, String>,
    navController: NavController,
    batchId: String,
    termId: String
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val subject = subjects[index]
    val subjectStatus = subjectStatuses[subject.subject_id]
    val onTap = remember(subjectStatus, navController, subject, batchId, termId) {
        // The keys include the status, so a map update rebuilds the handler. An index outside
        // subjects throws, and a missing status is passed on as null.
        SubjectTapHandler(subjectStatus, navController, subject, batchId, termId)
    }

    compactSubjectItemCard(
        subject = subject,
        subjectStatus = subjectStatus,
        onTap = onTap
    )
}
