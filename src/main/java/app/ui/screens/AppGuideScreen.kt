/*
 * Renders a scrollable guide screen inside a Scaffold whose top bar comes from NavScreenContent
 * and whose body is handed to AppGuideContent. It also provides GuideStepCard, a row layout for
 * one numbered step. The screen owns the scroll state and an animate flag that turns true once
 * after the first composition, so the content can animate from its starting state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

@Composable
fun AppGuideScreen(navController: NavController) {
    val scrollState = rememberScrollState()
    val colorScheme = MaterialTheme.colorScheme
    // Starts false so the first frame draws the state before any animation; remember keeps the
    // value across recompositions.
    var animate by remember { mutableStateOf(false) }

    // Keyed on Unit, this effect runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        animate = true
    }

    Scaffold(
        topBar = NavScreenContent(navController, 1) as @Composable () -> Unit,
        bottomBar = {},
        containerColor = colorScheme.background,
        content = {
            AppGuideContent(scrollState, rememberUpdatedState(animate), colorScheme, it)
        }
    )
}

@JvmName("GuideStepCard")
@Composable
fun GuideStepCard(step: String, title: String, description: String, icon: ImageVector, color: Color) {

    val scheme = MaterialTheme.colorScheme

    // Top alignment keeps the badge level with the title line when the description wraps onto
    // several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {

        Surface(
            modifier = Modifier.size(36.dp),
            shape = RoundedCornerShape(10.dp),
            color = color.copy(alpha = 0.15f)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = step,
                    color = color,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1f gives the text column all the width left after the 36dp badge and the 16dp
        // gap, so long text wraps instead of overflowing.
        Column(modifier = Modifier.weight(1f)) {

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = color
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = title,
                    color = scheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = description,
                color = scheme.onSurface.copy(alpha = 0.6f),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}
