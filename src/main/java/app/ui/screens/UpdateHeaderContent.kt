/*
 * Emits an 8dp spacer and then a rounded, 20%-white surface that wraps UpdateBannerContent(info).
 * Because they sit in no layout of their own, the caller's layout places both.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sydevik.study25.data.model.UpdateInfo

@Composable
fun UpdateHeaderContent(info: UpdateInfo) {
    Spacer(modifier = Modifier.height(8.dp))
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = Color.White.copy(alpha = 0.2f)
    ) {
        UpdateBannerContent(info)
    }
}
