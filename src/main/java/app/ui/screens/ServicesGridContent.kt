/*
 * Shows services as a two-column lazy grid and, while a service is selected, a details dialog over
 * it. The caller-owned selectedItem state links the two: tapping a card sets it, and dismissing or
 * contacting clears it.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun ServicesGridContent(
    services: List<ServiceItem>,
    paddingValues: PaddingValues,
    selectedItem: MutableState<ServiceItem?>,
    context: Context
) {
    // The outer padding applies the given insets and then a 14dp side margin. The content padding
    // adds top and bottom space inside the scroll area.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 14.dp),
        contentPadding = PaddingValues(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Each card's click stores its service, which triggers recomposition and opens the dialog
        // below.
        items(services) { service ->
            ServiceCard(service) { selectedItem.value = service }
        }
    }
    // The dialog is composed only while a service is selected, so clearing the state removes it.
    selectedItem.value?.let { service ->
        ServiceDetailsDialog(
            service = service,
            onDismiss = { selectedItem.value = null },
            onContactClick = {
                runCatching {
                    // runCatching swallows any exception from the action, and the selection is
                    // cleared whether the action succeeded or failed, so the dialog closes either
                    // way.
                    handleServiceAction(context, service)
                }
                selectedItem.value = null
            }
        )
    }
}
