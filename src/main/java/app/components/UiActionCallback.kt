/*
 * Packs several screen handlers into one zero-argument function object, with the branch chosen by
 * an integer code and the two captured values cast to whatever that branch expects. Callers must
 * pair each code with values of matching types, because the casts happen only inside invoke, so a
 * mismatch surfaces when the action runs, not when the object is built. The branches cover the
 * update dialog, routing to profile or login, search query state, the payment step flow and
 * loading university updates through SyncManager or UpdateManager.
 */
package app.components

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.sync.SyncManager
import app.ui.screens.NotificationSyncEffect
import com.google.firebase.auth.FirebaseUser
import com.sydevik.study25.data.model.UpdateInfo
import com.sydevik.study25.ui.viewmodels.PaymentViewModel
import com.sydevik.study25.ui.viewmodels.UniversityViewModel
import com.sydevik.study25.utils.UpdateManager

/** Runs one of several UI actions, picked by [kind], on the captured [first] and [second] values. */
class UiActionCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { // dismiss unless the update is forced
                val updateInfo = first as UpdateInfo
                val onDismiss = second as () -> Unit
                if (!updateInfo.forceUpdate) {
                    onDismiss()
                }
            }
            1 -> { // profile when signed in, login otherwise
                val user = first as FirebaseUser?
                val navController = second as NavController
                if (user != null) {
                    navController.navigate("profile")
                } else {
                    navController.navigate("login")
                }
            }
            2 -> { // search requires login
                val context = first as Context
                val navController = second as NavController
                Toast.makeText(context, "Please login to search!", Toast.LENGTH_SHORT).show()
                navController.navigate("login")
            }
            3 -> { // store the query
                val query = first as String
                (second as MutableState<String>).value = query
            }
            4 -> { // run the search with the current query
                val onSearch = first as (String) -> Unit
                // Reads the state at click time, so the query searched is whatever code 3 last
                // stored.
                onSearch((second as MutableState<String>).value)
            }
            5 -> { // step back, or leave the screen from the first or last step
                val vm = first as PaymentViewModel
                val navController = second as NavController
                // Only steps 2 and 3 move back (3 becomes 2, 2 becomes 1); step 1 or any other
                // value pops the screen instead.
                if (vm.currentStep.intValue in 2..3) {
                    vm.currentStep.intValue -= 1
                } else {
                    navController.popBackStack()
                }
            }
            6 -> { // loadUpdates
                val vm = first as UniversityViewModel
                val context = second as Context
                vm.loadUpdates(NotificationSyncEffect(context, 0))
            }
            7 -> { // publish the synced updates
                val vm = first as UniversityViewModel
                val callback = second as (Boolean) -> Unit
                // The synced list comes from SyncManager using the view model's Application.
                // Universities is replaced and loading cleared before callback(true), so state is
                // already final when the callback runs.
                val application = vm.getApplication<Application>()
                val syncedUpdatesList = SyncManager.getSyncedUpdates(application)
                Log.d("UniversityVM", "loadUpdates: Sync finished. Found ${syncedUpdatesList.size} synced updates")
                vm.universities.value = syncedUpdatesList
                vm.loading.value = false
                callback(true)
            }
            // Code 8 and every unmatched code return UpdateManager's result straight from the
            // when; the fallback passes the captured values in reverse order, second before first.
            8 -> return UpdateManager.checkForUpdatesInBackground(first as Context, second as (Any?) -> Unit)
            else -> return UpdateManager.manualCheckInBackground(second as () -> Unit, first as (Any?) -> Unit)
        }
        // Only codes 0 through 7 reach this line.
        return Unit
    }
}
