/*
 * Renders one row of a lazy list from a shared item list, choosing the layout by kind. Kind 0
 * treats each item as a rendered page bitmap and wraps it in a slightly rounded, elevated card.
 * Any other kind treats the item as a MoreMenuItem shown by MoreOptionCard. The index must lie
 * within items, and each item must have the type its kind expects, or the cast throws.
 */
package app.pdf.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.MoreMenuItem
import app.ui.screens.MoreOptionCard

internal class PdfItemContent(
    val items: List<Any?>,
    val kind: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            val bitmap = items[index] as Bitmap
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                shape = RoundedCornerShape(2.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                with(BitmapPageCard(bitmap)) { Content() }
            }
        } else {
            val item = items[index] as MoreMenuItem
            MoreOptionCard(item)
        }
    }
}
