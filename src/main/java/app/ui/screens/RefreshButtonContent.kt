/*
 * Holds a fixed RowScope lambda for a refresh button: a 16dp refresh icon, an 8dp gap and an
 * uppercase label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Declared as a value rather than a function, so every caller shares the same lambda instance.
 */
val RefreshButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Refresh, null, Modifier.size(16.dp))
    Spacer(Modifier.width(8.dp))
    Text("TAP TO REFRESH")
}
