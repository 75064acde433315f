/*
 * Runs one of several callbacks, chosen by the integer branch fixed at construction. The first and
 * second fields hold the values that branch captures, and invoke's argument is its input. Branches
 * 0 and 1 write Firestore results to the shared preferences cache and then pass them on. Branches
 * 2, 3, 7, 8, 9 and 10 fill lazy lists or grids, and 4 to 6 drive search, navigation and update
 * state. Any other number handles a failed check. Each branch casts first, second and input to the
 * types it expects, so mismatched arguments make invoke throw a ClassCastException.
 */
package app.user

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.edit
import androidx.navigation.NavController
import app.components.ItemContent
import app.components.ListIndexLambda
import app.pdf.ui.PdfItemContent
import app.search.SearchResult
import app.ui.screens.GroupHeaderContent
import app.ui.screens.MoreComposableLambdas
import app.ui.screens.ItemContentLambda
import app.ui.screens.MoreMenuItem
import app.ui.screens.MoreScreenFooter
import app.ui.screens.PopUpToLoginAction
import app.ui.screens.ScreenCallbacks
import app.ui.screens.ServicesGridItemContent
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.sydevik.study25.data.model.PaymentRequest
import com.sydevik.study25.data.model.UpdateInfo
import com.sydevik.study25.ui.viewmodels.SearchViewModel

/**
 * What first and second mean depends only on branch, and no branch checks their types before
 * casting.
 */
class ActionHandler(
    val branch: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Unit {

    /**
     * Builds branch 10 with the context in first and the state in second, the order in which that
     * branch reads them back.
     */
    constructor(state: State<*>, context: Context) : this(10, context, state)

    override fun invoke(input: Any?) {
        when (branch) {
            0 -> run {
                val context = first as Context
                val callback = second as ScreenCallbacks
                val doc = input as DocumentSnapshot

                // A snapshot with no data, such as one for a missing document, is cached and
                // passed on as an empty map rather than null.
                val data = doc.data ?: emptyMap<String, Any>()
                val json = UserCache.gson.toJson(data)

                // The profile JSON and the sync time go into the same preferences file as the
                // request cache, in two separate edits. AuthActions and loadUserData compare this
                // time stamp against the clock to decide whether the cache is still fresh.
                context.getSharedPreferences(USER_COURSES_CACHE, Context.MODE_PRIVATE).edit {
                    putString("user_profile_cache", json)
                }

                context.getSharedPreferences(USER_COURSES_CACHE, Context.MODE_PRIVATE).edit {
                    putLong("last_sync_time", System.currentTimeMillis())
                }

                // The callback receives the raw map, not the JSON that was cached.
                callback.invoke(data)
            }
            1 -> run {
                val context = first as Context
                val callback = second as (Any?) -> Any?
                val snapshot = input as QuerySnapshot?
                val documents = snapshot?.documents
                // A null snapshot yields an empty list, which is still cached, so it replaces any
                // earlier cached requests and resets the sync time.
                val requests = if (snapshot != null && documents != null) {
                    // Documents that do not convert to a PaymentRequest are dropped. Each kept
                    // request takes the Firestore document id, so a document "abc" gives a request
                    // with id = "abc".
                    documents.mapNotNull { document ->
                        document.toObject(PaymentRequest::class.java)?.copy(id = document.id)
                    }
                } else {
                    emptyList()
                }
                // cacheRequests also stamps last_sync_time, so the cache already counts as fresh
                // by the time the callback runs.
                UserCache.cacheRequests(context, requests)
                callback.invoke(requests)
            }
            2 -> run {
                val list = first as List<*>
                val callback = second as (Any?) -> Any?
                val scope = input as LazyListScope
                // The arguments follow the LazyListScope.items order: item count, no key, the
                // content type, then the content that renders row i.
                scope.items(
                    list.size,
                    null,
                    ListIndexLambda(list, 0),
                    { i -> ItemContent(list, callback, 0)(this, i) },
                )
            }
            3 -> run {
                val list = first as List<*>
                val controller = second as NavController
                val scope = input as LazyListScope
                // Same layout as branch 2, but the rows get the NavController instead of a
                // callback.
                scope.items(
                    list.size,
                    null,
                    ListIndexLambda(list, 2),
                    { i -> ItemContentLambda(list, controller, 0)(this, i) },
                )
            }
            4 -> run {
                val model = first as SearchViewModel
                val filter = second as MutableState<Set<String>>
                val query = input as String
                // Searches with the filter set as it is at this moment, so a filter changed later
                // needs another call.
                model.search(query, filter.value)
            }
            5 -> run {
                val model = first as SearchViewModel
                val controller = second as NavController
                val result = input as SearchResult
                val subject = result.subject
                // The search is reset to an empty query with no filters before navigating away.
                model.search("", emptySet())
                // Purchased results open the notes, and others go to payment. For example,
                // courseId "c1", selection "s" and subject_id "42" give "payment_screen/c1/s/42".
                if (result.isPurchased) {
                    controller.navigate("view_notes/${subject.subject_id}")
                } else {
                    controller.navigate("payment_screen/${result.courseId}/${result.selection}/${subject.subject_id}")
                }
            }
            6 -> run {
                val isShowing = first as MutableState<Boolean>
                val updateState = second as MutableState<UpdateInfo?>
                val info = input as UpdateInfo
                // The showing flag is lowered before the update info is published.
                isShowing.value = false
                updateState.value = info
            }
            7 -> run {
                val items = first as List<*>
                val scheme = second as ColorScheme
                val scope = input as LazyListScope
                // One header per section, followed by that section's items
                val groups = items.groupBy { (it as MoreMenuItem).category }
                for ((key, value) in groups) {
                    scope.item { GroupHeaderContent(key, scheme)(this) }
                    scope.items(
                        value.size,
                        null,
                        ListIndexLambda(value, 4),
                    ) { PdfItemContent(value, 1)(this, it) }
                }
                // The footer is added once, after every group.
                scope.item { MoreScreenFooter(this) }
            }
            8 -> run {
                val state = first as MutableState<*>
                val controller = second as NavController
                val scope = input as LazyListScope
                // The list is read from the state when invoke runs, so later changes to the state
                // reach this scope only when it is built again.
                val list = state.value as List<*>
                scope.items(
                    list.size,
                    null,
                    ListIndexLambda(list, 5),
                    { i -> ItemContentLambda(list, controller, 1)(this, i) },
                )
            }
            9 -> run {
                val list = first as List<*>
                val state = second as MutableState<*>
                val scope = input as LazyGridScope
                // LazyGridScope.items takes count, key, span and content type in that order, so
                // the null span leaves each cell's default span.
                scope.items(
                    list.size,
                    null,
                    null,
                    ListIndexLambda(list, 7),
                    { i -> ItemContent(list, state, 1)(this, i) },
                )
                // After the grid rows, one more item is appended with the FullLineSpan(28) span.
                // It shares the same state as the rows.
                scope.item(
                    span = FullLineSpan(28),
                    content = { ServicesGridItemContent(state as MutableState<Any?>)(this) },
                )
            }
            10 -> run {
                val updatesState = second as State<*>
                val context = first as Context
                val scope = input as LazyListScope
                // As in branch 8, the list is the state's value at the moment invoke runs.
                val list = updatesState.value as List<*>
                scope.items(
                    list.size,
                    null,
                    ListIndexLambda(list, 9),
                    { i -> ItemContent(list, context, 2)(this, i) },
                )
            }
            else -> run {
                // Every branch number outside 0 to 10 ends here. It logs the exception message,
                // navigates to "home" with PopUpToLoginAction(2) as the navigation options, and
                // then calls the callback with true.
                val controller = first as NavController
                val callback = second as (Any?) -> Any?
                val e = input as Exception
                Log.e("Security", "Security Check Failed: ${e.message}")
                controller.navigate("home", PopUpToLoginAction(2))
                callback.invoke(true)
            }
        }
        return Unit
    }
}
