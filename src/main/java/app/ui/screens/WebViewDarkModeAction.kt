package app.ui.screens

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Applies a dark-mode choice to a `WebView` passed as an untyped argument, which must be a
 * `WebView` or the cast throws. It first reads the current darkening state through the setting
 * that fits the API level. Only when that differs from `isDarkMode` does it write the new value
 * and reload the page, so repeated calls with the same value do nothing.
 */
class WebViewDarkModeAction(val isDarkMode: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val webView = p1 as WebView
        val isDarkEnabled = Build.VERSION.SDK_INT.let { sdk ->
            when {
                sdk >= Build.VERSION_CODES.TIRAMISU -> webView.getSettings().isAlgorithmicDarkeningAllowed
                // API 33 and up use algorithmic darkening instead.
                sdk >= Build.VERSION_CODES.Q -> webView.getSettings().getForceDark() == WebSettings.FORCE_DARK_ON
                // Below API 29 there is no setting to change, so the page is never reloaded.
                else -> isDarkMode
            }
        }

        // For example, on API 31 with force-dark already ON and `isDarkMode` true, the values
        // match and neither the settings nor the page are touched.
        if (isDarkEnabled != isDarkMode) {
            Build.VERSION.SDK_INT.let { sdk ->
                when {
                    sdk >= Build.VERSION_CODES.TIRAMISU -> {
                        webView.getSettings().setAlgorithmicDarkeningAllowed(isDarkMode)
                    }
                    sdk >= Build.VERSION_CODES.Q -> {
                        // True maps to `FORCE_DARK_ON` and false to `FORCE_DARK_OFF`.
                        webView.getSettings().setForceDark(if (!isDarkMode) WebSettings.FORCE_DARK_OFF else WebSettings.FORCE_DARK_ON)
                    }
                    else -> {
                    }
                }
            }
            // Reloading redraws the current page after the darkening setting has changed.
            webView.reload()
        }
    }
}
