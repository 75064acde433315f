package app.ui.screens

import android.os.Build
import android.webkit.WebView

class WebViewDarkModeAction(val isDarkMode: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val webView = p1 as WebView
        // Reads the current setting first so the page reloads only when the mode actually changes.
        val isDarkEnabled = Build.VERSION.SDK_INT.let { sdk ->
            when {
                sdk >= 33 -> webView.getSettings().isAlgorithmicDarkeningAllowed
                // 2 is WebSettings.FORCE_DARK_ON. API 33 and up use algorithmic darkening instead.
                sdk >= 29 -> webView.getSettings().getForceDark() == 2
                // Below API 29 there is no setting to change, so the page is never reloaded.
                else -> isDarkMode
            }
        }

        if (isDarkEnabled != isDarkMode) {
            Build.VERSION.SDK_INT.let { sdk ->
                when {
                    sdk >= 33 -> {
                        webView.getSettings().setAlgorithmicDarkeningAllowed(isDarkMode)
                        Unit
                    }
                    sdk >= 29 -> {
                        webView.getSettings().setForceDark(if (!isDarkMode) 0 else 2)
                    }
                    else -> {
                        Unit
                    }
                }
            }
            // A reload makes the changed setting apply to the page already loaded.
            webView.reload()
        }
    }
}
