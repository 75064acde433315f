/*
 * Draws one premium service card as a centered column. The column holds a 60dp rounded tile tinted
 * with the service's own color, then the service title and a fixed Hindi label. The icon inside
 * the tile comes from PremiumServiceIconContent. The page's ColorScheme is used only for the
 * title; the tile and the label both take the service color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PremiumServiceCardContent(
    service: ServiceItem,
    colors: ColorScheme
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // PremiumServiceIconContent(service) is called while composing, and its result is cast to
        // a composable lambda and run inside the tile. If that result is not such a lambda, the
        // cast throws at runtime.
        Surface(
            modifier = Modifier.size(60.dp),
            shape = RoundedCornerShape(18.dp),
            color = service.color.copy(alpha = 0.12f)
        ) {
            (PremiumServiceIconContent(service) as @Composable () -> Unit)()
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = service.title,
            color = colors.onSurface,
            fontSize = 17.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(6.dp))
        // This label keeps full service color, while the tile behind the icon uses that color at
        // 12% alpha.
        Text(
            text = "ज्यादा देखें",
            color = service.color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp
        )
    }
}
