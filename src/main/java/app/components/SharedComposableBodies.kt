package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SharedComposableBodies {
    /** Label of the update dialog's dismiss TextButton, wrapped by ComposableLambdaPair.LAMBDA_2. */
    @JvmField
    val TEXT_BUTTON_BODY: @Composable RowScope.() -> Unit = { Text("Later") }
}
