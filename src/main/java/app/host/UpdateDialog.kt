package app.host

import androidx.compose.runtime.Composable
import com.sydevik.study25.data.model.UpdateInfo

/** The update dialog (dialogs.UpdateDialog) under the name its Java restart lambda calls. */
@Composable
fun UpdateDialog(updateInfo: UpdateInfo, onDismiss: () -> Unit, onUpdate: () -> Unit) = dialogs.UpdateDialog(updateInfo, onDismiss, onUpdate)

/** The update dialog for [updateInfo], with buttons that do nothing. */
@Composable
fun UpdateDialogPreview(updateInfo: UpdateInfo) = UpdateDialog(updateInfo, {}, {})
