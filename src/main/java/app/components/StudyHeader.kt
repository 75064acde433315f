/*
 * Draws a full-width header panel whose vertical gradient depends on the system dark theme, with
 * rounded bottom corners and padding below the status bar. The top row holds an optional back
 * button, the title with an optional subtitle, and an optional secondary icon button at the end.
 * An infinite transition produces a looping rotation value that is handed, together with the
 * rotated flag, to the secondary icon's content. Whatever the caller passes as content is placed
 * in the same column below the top row.
 */
package app.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
fun StudyHeader(
    title: String,
    subtitle: String,
    onBack: (() -> Unit)? = null,
    icon: ImageVector? = null,
    onSecondaryClick: (() -> Unit)? = null,
    rotated: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // The theme is read during composition, so switching the system theme picks the other gradient
    // on the next recomposition: dark surfaces in dark mode, primary shades otherwise.
    val isDarkTheme = isSystemInDarkTheme()
    val headerGradient = Brush.verticalGradient(
        colors = if (isDarkTheme) {
            listOf(AppColors.DeepSurface, AppColors.BeyondSurface)
        } else {
            listOf(AppColors.Primary, AppColors.PrimaryDark)
        }
    )

    // Animation
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    // The value runs linearly from 0 to 360 over 1000 ms and then jumps back to 0, so at 250 ms it
    // reads 90. The State object is passed on instead of its value, so this composable never reads
    // the changing value itself.
    val rotation: State<Float> = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )

    // The background is applied before statusBarsPadding and padding, so the gradient extends
    // under the status bar while the children are inset by the status bar height plus 24dp on the
    // sides and 20dp at the top and bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = headerGradient,
                shape = RoundedCornerShape(
                    topStart = 0.dp, topEnd = 0.dp,
                    bottomStart = 28.dp, bottomEnd = 28.dp
                )
            )
            .statusBarsPadding()
            .padding(horizontal = 24.dp, vertical = 20.dp)
    ) {
        // Children stack top to bottom: the title row, a fixed gap, then the caller's content.
        Column {
            // Top row with back button and title
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this inner row all the width the secondary button does not use,
                // so a long title is squeezed here instead of pushing that button out of the row.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The back button and its 12dp spacer appear only together, so a header
                    // without a back callback has no leading gap.
                    if (onBack != null) {
                        IconButton(
                            onClick = onBack,
                            modifier = Modifier
                                .size(44.dp)
                                .background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(10.dp))
                        ) {
                            (BackIconContent(false) as @Composable () -> Unit)()
                        }
                        Spacer(modifier = Modifier.width(12.dp))
                    }

                    // Without a back button the title gets a 4dp start inset; with one, the 12dp
                    // spacer already separates it.
                    Column(modifier = Modifier.padding(start = if (onBack == null) 4.dp else 0.dp)) {
                        Text(
                            text = title,
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // An empty subtitle skips the second Text entirely, so it takes no
                        // vertical space.
                        if (subtitle.isNotEmpty()) {
                            Text(
                                text = subtitle,
                                color = Color.White.copy(alpha = 0.8f),
                                fontSize = 13.sp
                            )
                        }
                    }
                }

                // The button appears only when both the icon and the click callback are given; if
                // either is null it is omitted, but the rotation transition above still runs.
                if (icon != null && onSecondaryClick != null) {
                    IconButton(
                        onClick = { onSecondaryClick() },
                        modifier = Modifier
                            .size(40.dp)
                            .background(
                                Color.White.copy(alpha = 0.15f),
                                RoundedCornerShape(10.dp)
                            )
                    ) {
                        (RotatingIconContent(
                            false,
                            rotated,
                            icon,
                            rotation
                        ) as @Composable () -> Unit)()
                    }
                }
            }

            // This gap is added even when content is the empty default, so the panel always ends
            // 12dp below the title row.
            Spacer(modifier = Modifier.height(12.dp))
            content()
        }
    }
}
