package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class PairFirstBody {
    companion object {
        /** Label of the update dialog's update button, wrapped by ComposableLambdaPair.LAMBDA_1. */
        @JvmField
        val INSTANCE: @Composable RowScope.() -> Unit = { Text("Update Now") }
    }
}
