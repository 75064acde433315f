/*
 * Builds the padded body of a menu screen as a callable object that takes scaffold padding, so it
 * can be passed where a composable content lambda is expected. One box stacks a scrolling list of
 * the menu items, an optional centred spinner and an optional update dialog. Two MutableState
 * values held by the caller drive the overlays: showLoading toggles the spinner, updateInfo opens
 * the dialog, and the dialog's dismiss action is given that same updateInfo state.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.user.ActionHandler
import dialogs.UpdateDialog
import com.sydevik.study25.data.model.UpdateInfo
import ui.LaunchUpdateAction

class MoreScreenContent(private val menuItems: List<MoreMenuItem>, private val colorScheme: ColorScheme, private val showLoading: MutableState<Boolean>, private val updateInfo: MutableState<UpdateInfo?>, private val context: Context) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) { ActionHandler(7, menuItems, colorScheme)(this) }

            // Drawn after the list inside the same box, so the spinner overlays the items rather
            // than replacing them.
            if (showLoading.value) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = colorScheme.primary)
                }
            }
            updateInfo.value?.let { u ->
                UpdateDialog(u, StateUpdateAction(updateInfo, 1), LaunchUpdateAction(context, u, 1))
            }
        }
    }
}
