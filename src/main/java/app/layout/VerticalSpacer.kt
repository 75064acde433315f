package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of the given height in dp, laid out below the modifier's own settings. */
@Composable
fun VerticalSpacer(height: Int, modifier: Modifier) {
    Spacer(modifier.height(height.dp))
}
