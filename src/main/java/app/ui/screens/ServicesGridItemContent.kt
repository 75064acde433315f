package app.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun LazyGridItemScope.ServicesGridItemContent(state: MutableState<Any?>) {
    // remember keeps one ClickWrapper across recompositions, so the card receives a stable
    // callback.
    val onClick = remember { ClickWrapper(state, 9) }
    UniversityServiceCard(onClick)
}
