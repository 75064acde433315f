package app.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ServicesGridItemContent(private val state: MutableState<Any?>) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // remember keeps one StateUpdateAction across recompositions, so the card receives a stable
        // callback.
        val onClick = remember { StateUpdateAction(state, 9) }
        UniversityServiceCard(onClick)
    }
}
