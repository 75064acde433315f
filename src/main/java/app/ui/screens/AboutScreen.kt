package app.ui.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

/** The About screen (`about_screen`): the shared header over AboutScreenContent. */
@Composable
fun AboutScreen(navController: NavController) {
    Scaffold(
        topBar = NavScreenContent(navController, 0) as @Composable () -> Unit,
        bottomBar = LambdaSingletons.ABOUT_BOTTOM_BAR as @Composable () -> Unit,
        containerColor = MaterialTheme.colorScheme.background,
        content = AboutScreenContent(rememberScrollState(), MaterialTheme.colorScheme, isSystemInDarkTheme(), LocalContext.current),
    )
}

/** A round, tinted social icon that runs [onClick] when tapped (ActionIcon to the Java callers). */
@JvmName("ActionIcon")
@Composable
fun socialIcon(@DrawableRes res: Int, color: Color, onClick: () -> Unit) {
    Surface(onClick = onClick, modifier = Modifier.size(56.dp), shape = CircleShape, color = color.copy(alpha = 0.12f)) {
        SocialIconContent(res, color)
    }
}

/** A card with an icon, a title and a text (IconRow to the Java callers). */
@JvmName("IconRow")
@Composable
fun aboutInfoCard(title: String, icon: ImageVector, iconColor: Color, body: String) {
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        AboutInfoCardContent(iconColor, icon, body, title).invoke(this)
    }
}

/** One line of the "why us" card: the title in bold, then its text. */
@Composable
fun NoteItem(title: String, text: String) {
    Row(Modifier.padding(vertical = 6.dp)) {
        Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(" $text", fontSize = 15.sp)
    }
}
