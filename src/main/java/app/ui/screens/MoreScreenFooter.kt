/*
 * Draws a fixed credit line at the bottom of a lazy list as one small, bold, widely spaced grey
 * caption centred in a full-width column. As an object with no fields it holds no state, so the
 * same instance can be passed as the footer item's content every time.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object MoreScreenFooter : (@Composable (LazyItemScope) -> Unit)  {

        @Composable
        override fun invoke(scope: LazyItemScope) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Grey at 60% opacity keeps the credit visibly fainter than the list content.
                Text(
                    "EXAMPLE STUDIOS • MADE WITH ❤️",
                    modifier = Modifier.padding(top = 4.dp),
                    fontSize = 10.sp,
                    letterSpacing = 2.sp,
                    color = Color.Gray.copy(alpha = 0.6f),
                    fontWeight = FontWeight.Bold
                )
            }
        }
}
