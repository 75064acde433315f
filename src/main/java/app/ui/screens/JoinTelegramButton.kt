/*
 * Builds button row content: a 24dp Telegram icon, a 12dp spacer and a bold white 16sp label,
 * placed left to right by the enclosing Row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydevik.study25.R

/**
 * The RowScope receiver matches a Material Button content slot; the null content description
 * leaves the label as the accessible text.
 */
val JoinTelegramButton: @Composable RowScope.() -> Unit = {
    Icon(painterResource(R.drawable.ic_telegram), contentDescription = null, modifier = Modifier.size(24.dp))
    Spacer(Modifier.width(12.dp))
    Text("Join Telegram Group", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
