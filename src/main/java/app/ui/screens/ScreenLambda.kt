/*
 * Renders one of three small composables chosen by an integer kind, casting the untyped state to
 * whatever that branch needs.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.components.StudySearchBar

class ScreenLambda(private val kind: Int, private val state: Any) {
    @Composable
    operator fun invoke(scope: Any) {
        // A state of the wrong type for kind throws ClassCastException during composition; any
        // kind other than 0 or 1 takes the search branch.
        when (kind) {
            0 -> {
                val s = state as GuideStepData
                GuideStepCard(s.number, s.title, s.description, s.icon, s.color)
            }
            1 -> Text("CANCEL", color = (state as androidx.compose.material3.ColorScheme).onSurface)
            else -> {
                val s = state as MutableState<String>
                val q = s.value
                StudySearchBar(query = q, onQueryChange = { s.value = it }, placeholder = "विषय या कोड खोजें...")
            }
        }
    }
}
