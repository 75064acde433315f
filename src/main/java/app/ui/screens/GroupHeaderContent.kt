/*
 * Renders one section title for a lazy list; the object is itself the item content, and its colour
 * comes from the scheme captured at construction rather than the theme at draw time.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The title of one section of a grouped list (the More menu's categories). */
class GroupHeaderContent(private val title: String, private val colorScheme: ColorScheme) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The 12 dp top padding against 4 dp bottom spaces each title away from the section above
        // it.
        Text(
            text = title,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = colorScheme.primary,
            modifier = Modifier.padding(start = 4.dp, top = 12.dp, bottom = 4.dp)
        )
    }
}
