package app.pdf.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Transform-gesture callback of the PDF page list: pinches scale the pages (between 1x and 5x) and
 * drags move them.
 */
internal class ZoomPanGestureCallback(
    private val zoomState: MutableFloatState,
    private val offsetState: MutableState<Offset>
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        zoomState.floatValue = (zoomState.floatValue * zoom).coerceIn(1f, 5f)
        offsetState.value = offsetState.value + pan
    }
}
