package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.sydevik.study25.data.model.UpdateInfo
import com.sydevik.study25.utils.UpdateManager
import dialogs.UpdateDialog

/**
 * The automatic update check of the app's content: runs once when the content starts and shows the
 * update dialog when UpdateManager reports a newer version. Dismissing it starts the 2-hour pause.
 */
@Composable
fun UpdateCheck() {
    val context = LocalContext.current
    val updateInfo = remember { mutableStateOf<UpdateInfo?>(null) }
    LaunchedEffect(Unit) { UpdateManager.checkForUpdates(context) { updateInfo.value = it } }
    updateInfo.value?.let { info ->
        UpdateDialog(info, remember(info) { DismissUpdateAction(context, updateInfo, 0) } as () -> Unit, remember(info) { LaunchUpdateAction(context, info, 0) })
    }
}
