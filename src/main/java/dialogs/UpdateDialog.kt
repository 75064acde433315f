/*
 * Builds a Material3 AlertDialog from an UpdateInfo. The title column holds the title text and a
 * banner on a primary-coloured rounded surface, the body shows the update card, and the confirm
 * button calls onUpdate directly. Both dismiss paths are helper objects built with kind 0 from
 * updateInfo and onDismiss. The outside-tap handler is UiActionCallback and the dismiss button is
 * DialogContentLambda, so whether either closes the dialog depends on what they do with
 * updateInfo.
 */
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.DialogContentLambda
import app.components.UiActionCallback
import app.ui.screens.UpdateBannerContent
import app.ui.screens.UpdateButtonContent
import app.ui.screens.UpdateCardContent
import com.sydevik.study25.data.model.UpdateInfo

/**
 * The update dialog: the new version and its message, a button that starts the download, and a
 * dismiss button that a forced update doesn't have (nor does a tap outside close it then).
 */
@Composable
fun UpdateDialog(updateInfo: UpdateInfo, onDismiss: () -> Unit, onUpdate: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // Keyed on updateInfo and onDismiss, so a new handler is built only when one of them changes,
    // not on every recomposition.
    AlertDialog(
        onDismissRequest = remember(updateInfo, onDismiss) { UiActionCallback(0, updateInfo, onDismiss) },
        confirmButton = { Button(onClick = onUpdate, modifier = Modifier.fillMaxWidth(), content = UpdateButtonContent) },
        dismissButton = DialogContentLambda(0, updateInfo, onDismiss) as @Composable () -> Unit,
        title = {
            Column {
                Text(updateInfo.updateTitle, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Surface(shape = RoundedCornerShape(8.dp), color = colorScheme.primary) { UpdateBannerContent(updateInfo) }
            }
        },
        text = { Column { UpdateCardContent(colorScheme, updateInfo) } },
    )
}
