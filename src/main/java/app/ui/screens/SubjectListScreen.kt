/*
 * Shows one period's subjects grouped by category, each tagged with the status of the user's
 * request for it. subjectListScreen loads and sorts the subjects, groups them, and keeps a status
 * map keyed by subject id. The map is filled from cached requests on entry and from a fresh load
 * on refresh, and SubjectListContent receives all of this. SubjectItem and compactSubjectItemCard
 * turn one subject and its status into a coloured card with a tap handler.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.auth.SubjectOrderComparator
import app.ui.theme.AppColors
import app.user.UserCache
import cache.CacheState
import com.sydevik.study25.data.model.PaymentRequest
import com.sydevik.study25.data.model.StudySubject

/** A subject's key in the list and in the status map. */
val StudySubject.id: String get() = subject_id

/**
 * The subject_list/{courseId}/{selection} route: the period's subjects by category, each with the
 * status of the user's newest cached request for it.
 */
@Composable
fun subjectListScreen(navController: NavController, courseId: String, selection: String) {
    val context = LocalContext.current
    val colorScheme = MaterialTheme.colorScheme
    // Keyed on the two route values; an unknown course or period gives an empty list.
    val subjects = remember(courseId, selection) {
        val period = CacheState.loadCourseDetails(context)[courseId]?.data?.get(selection)
        ArrayList(period?.subjects.orEmpty().sortedWith(SubjectOrderComparator()))
    }
    // groupBy keeps the sorted order inside each category, and the LinkedHashMap keeps categories
    // in the order their first subject appears.
    val grouped = remember(subjects) { LinkedHashMap(subjects.groupBy { it.category }) }
    val statuses = remember { mutableStateMapOf<String, String>() }
    val isRefreshing = remember { mutableStateOf(false) }
    val isSearching = remember { mutableStateOf(false) }
    // Runs once when the screen enters composition and reads cached requests, so statuses show
    // without waiting for a load.
    LaunchedEffect(Unit) { fillStatuses(statuses, UserCache.getCachedRequests(context)) }
    // The refreshing flag is set before the load and cleared only inside onResult, where the
    // status map is rebuilt from the returned requests.
    val onRefresh: (Context) -> Unit = { ctx ->
        isRefreshing.value = true
        UserCache.loadUserData(ctx, true, onResult = { requests ->
            fillStatuses(statuses, requests)
            isRefreshing.value = false
        })
    }
    Scaffold(bottomBar = {}, containerColor = colorScheme.background) { paddingValues ->
        SubjectListContent(
            courseId, selection, navController, context, subjects, grouped, true, isRefreshing,
            onRefresh, isSearching, colorScheme, statuses, paddingValues
        )
    }
}

/** Requests come newest first, so the first one of each subject gives its status. */
private fun fillStatuses(statuses: SnapshotStateMap<String, String>, requests: List<PaymentRequest>) {
    // Clearing first drops the statuses of subjects that no longer have any request. For example,
    // [A pending, A approved, B approved] gives A → pending and B → approved.
    statuses.clear()
    requests.forEach { if (!statuses.containsKey(it.subject_id)) statuses[it.subject_id] = it.status }
}

@Composable
fun LazyItemScope.CollapsibleGroupHeader(category: String, subjects: List<StudySubject>, expanded: Boolean) {
    SubjectLabelContent(expanded, category)(this)
}

@Composable
fun SubjectItem(subject: StudySubject, status: String?, navController: NavController, courseId: String, period: String) {
    // Keyed on all five inputs, so the handler is rebuilt when the status changes, for example
    // after a refresh.
    val onTap = remember(status, navController, subject, courseId, period) {
        SubjectTapHandler(status, navController, subject, courseId, period)
    }
    compactSubjectItemCard(subject, status, onTap)
}

/** Only an "available" subject is enabled; the others show "Soon" unless the user has a request. */
@Composable
fun compactSubjectItemCard(subject: StudySubject, subjectStatus: String?, onTap: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // Any status other than approved or pending, including null, uses the primary colour.
    val color = when (subjectStatus) {
        "approved" -> AppColors.StatusApproved
        "pending" -> AppColors.PendingColor
        else -> colorScheme.primary
    }
    Card(
        onClick = onTap,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        content = CompactSubjectItemCard(color, subjectStatus ?: "", subject.status == "available", colorScheme, subject)
            as @Composable ColumnScope.() -> Unit
    )
}
