/*
 * Lays out the notes viewer: a rounded, shadowed top bar over a full-size area that shows a
 * spinner, an error text or a WebView. The choice follows the states in a fixed order:
 * loadingState wins over errorMessage, and a non-null error hides the WebView. The WebView gets
 * pageLoading and html through WebViewFactory. While pageLoading is true, a second spinner is
 * drawn over it.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.ui.theme.AppColors

@Composable
fun ViewNotesContent(
    paddingValues: PaddingValues,
    isDark: Boolean,
    navController: NavController,
    subject: Lazy<*>,
    loadingState: MutableState<Boolean>,
    errorMessage: State<String?>,
    pageLoading: MutableState<Boolean>,
    html: MutableState<String>
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ১. গ্রেডিয়েন্ট ডিফাইন
        val brush: Brush = Brush.verticalGradient(
            colors = if (isDark) {
                // In dark mode the gradient runs from the dark start color at the top to the dark
                // end color at the bottom.
                listOf(AppColors.DarkGradientStart, AppColors.DarkGradientEnd)
            } else {
                listOf(AppColors.LightGradientStart, AppColors.LightGradientEnd)
            }
        )

        // ২. Surface টপ বার ফাংশন কল
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.Transparent,
            shadowElevation = 10.dp,
            shape = RoundedCornerShape(bottomStart = 30.dp, bottomEnd = 30.dp)
        ) {
            // The brush goes to the top bar, not the Surface. The Surface's own color is
            // transparent, so it only adds the shadow and the rounded bottom corners.
            ViewNotesTopBar(
                brush = brush,
                navController = navController,
                notesViewModel = subject
            )
        }

        // --- WebView Area ---
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(bottom = paddingValues.calculateBottomPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // Checked first, so a pending load hides both the error and the WebView. The Box pads
            // only its bottom by the scaffold inset, since the top bar already sits above it.
            if (loadingState.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.LightGradientStart
                )
            } else {
                // Copied into a local because a State property cannot be smart-cast; the null
                // check and the Text then use the same value.
                val err = errorMessage.value
                if (err != null) {
                    Text(
                        text = err,
                        modifier = Modifier.align(Alignment.Center).padding(24.dp),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    AndroidView(
                        factory = remember(isDark) {
                            // Keyed on isDark, so the same factory object is reused across
                            // recompositions and a new one is made only when the theme flag flips.
                            WebViewFactory(
                                darkTheme = isDark,
                                isLoading = pageLoading,
                                html = html
                            )
                        },
                        modifier = Modifier.fillMaxSize() // WebView ফিল করবেই, কারণ প্যারেন্ট ফিল করা হয়েছে
                    )

                    // Drawn after the WebView in the same Box, this covers it; pageLoading is
                    // also passed to WebViewFactory, which can change it.
                    if (pageLoading.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.background),
                            contentAlignment = Alignment.Center
                        ) {
                            // Uses the same color as the outer spinner, so both loading phases
                            // look alike to the user.
                            CircularProgressIndicator(color = AppColors.LightGradientStart)
                        }
                    }
                }
            }
        }
    }
}
