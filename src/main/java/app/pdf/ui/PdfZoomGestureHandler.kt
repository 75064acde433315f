/*
 * Connects pinch and pan gestures on a pointer input scope to shared zoom and offset state,
 * handing each transform event to ZoomPanGestureCallback. handle suspends while
 * detectTransformGestures listens until its coroutine is cancelled, so it belongs inside a
 * pointerInput block.
 */
package app.pdf.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PdfZoomGestureHandler(
    private val zoomState: MutableFloatState,
    private val offsetState: MutableState<Offset>
) {
    suspend fun handle(pointerScope: PointerInputScope) {
        val onGesture = ZoomPanGestureCallback(zoomState, offsetState)
        with(pointerScope) { detectTransformGestures(onGesture = onGesture) }
    }
}
