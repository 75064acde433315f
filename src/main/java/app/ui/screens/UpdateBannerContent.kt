/*
 * Renders a compact one-line notice that an update is available, built from the latest version
 * name in UpdateInfo. The icon and text are both white, so the caller must place it on a
 * background dark or colored enough for white to stay readable.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydevik.study25.data.model.UpdateInfo

@Composable
fun UpdateBannerContent(updateInfo: UpdateInfo) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Default.AutoAwesome, 
            contentDescription = null, 
            modifier = Modifier.size(14.dp), 
            tint = Color.White
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "New Update Available: v${updateInfo.latestVersionName}",
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
