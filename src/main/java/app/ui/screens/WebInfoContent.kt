/*
 * Shows a web page filling the padded area, with a centred progress spinner on top while a shared
 * loading flag is true. The AndroidView builds its view once through WebViewFactory, which
 * receives the flag, the URL and the theme. WebViewDarkModeAction runs as the update step on
 * recompositions.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import app.ui.theme.AppColors

class WebInfoContent(
    val isLoading: MutableState<Boolean>,
    val url: String,
    val darkTheme: Boolean,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            AndroidView(
                factory = WebViewFactory(isLoading, url, darkTheme),
                modifier = Modifier.fillMaxSize(),
                update = WebViewDarkModeAction(darkTheme),
            )

            // Reading isLoading here makes the spinner appear or disappear whenever that shared
            // state changes.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.primary
                )
            }
        }
    }
}
