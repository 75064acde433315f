/*
 * Builds an Android WebView through a (Context) -> WebView factory in one of two modes, chosen by
 * which public constructor is called. The HTML mode wraps a stored HTML fragment in a themed page
 * shell that pulls CSS and JavaScript from the app's assets. The URL mode loads a page directly
 * and applies the platform's dark-mode settings. Both modes hand the shared isLoading state and
 * their mode number to WebViewClientImpl. The HTML is read once when invoke runs, so later changes
 * to its MutableState do not reach a view that has already been created.
 */
package app.ui.screens

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * The constructor is private, so kind and source can only arrive in matching pairs: 1 with a
 * String URL, or 0 with a MutableState<String> of HTML. The casts in invoke depend on that
 * pairing.
 */
class WebViewFactory private constructor(
    private val kind: Int,
    private val darkTheme: Boolean,
    private val isLoading: MutableState<Boolean>,
    private val source: Any
) : (Context) -> WebView {

    // URL से पेज लोड करने वाला WebView
    constructor(isLoading: MutableState<Boolean>, url: String, darkTheme: Boolean) :
        this(1, darkTheme, isLoading, url)

    // HTML सामग्री को सीधे दिखाने वाला WebView
    constructor(darkTheme: Boolean, isLoading: MutableState<Boolean>, html: MutableState<String>) :
        this(0, darkTheme, isLoading, html)

    /**
     * The suppression covers JavaScript being enabled in both branches below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(context: Context): WebView {
        // Only kind 0 takes the HTML path; every other value falls through to the URL path.
        return when (kind) {
            0 -> {
                // This is an unchecked cast. The value is read only here, so the page content is
                // fixed when the view is created.
                val content = (source as MutableState<String>).value
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The transparent view background, together with the CSS rule that makes the
                    // body background transparent, lets the Compose content behind the WebView
                    // show through.
                    setBackgroundColor(android.graphics.Color.TRANSPARENT)

                    // लॉन्ग प्रेस को निष्क्रिय करें
                    isLongClickable = false
                    setOnLongClickListener(AlwaysConsumeLongClick())

                    // builtInZoomControls allows pinch zoom, while displayZoomControls = false
                    // hides the on-screen zoom buttons.
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true // मोबाइल ऐप की स्थानीय वेब स्टोरेज सक्षम करें
                        setSupportZoom(true)
                        builtInZoomControls = true
                        displayZoomControls = false
                        cacheMode = WebSettings.LOAD_DEFAULT
                    }

                    // The second argument is this branch's kind number (0), which tells the client
                    // which mode it is serving.
                    webViewClient = WebViewClientImpl(isLoading, 0)

                    // Each color is picked by theme and injected into a :root CSS custom property
                    // that stylesheets can read through var(). For example, darkTheme = true sets
                    // --main-text-color to #F6F6F6.
                    val mainTextColor = if (darkTheme) "#F6F6F6" else "#2f3542"
                    val strongTextColor = if (darkTheme) "#FFAAAA" else "#2c3e50"
                    val indexBgColor = if (darkTheme) "#2D3436" else "#f1f2f6"
                    val indexBorderColor = if (darkTheme) "#FFFFFF" else "#2f3542"
                    val unitBoxBg = if (darkTheme) "#2D3436" else "#ffffff"
                    val subLinkColor = if (darkTheme) "#FAB1A0" else "#891a43cc"

                    // URL की बजाय पूरे HTML स्ट्रिंग को सीधे लोड करना
                    val htmlFull = """
                                    <!DOCTYPE html>
                                    <html lang="hi">
                                    <head>
                                        <meta charset="UTF-8">
                                        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                                        
                                        <style>
                                            :root {
                                                /* डार्क थीम में शुद्ध सफेद (#FFFFFF) और लाइट थीम में पुराना डार्क शेड (#2f3542) */
                                                --main-text-color: $mainTextColor;
                                                --strong-text-color: $strongTextColor;
                                                --index-bg-color: $indexBgColor;
                                                --index-border-color: $indexBorderColor;
                                                --unit-box-bg: $unitBoxBg;
                                                --sub-link-color: $subLinkColor;
                                            }
                                            
                                            body { 
                                                background-color: transparent !important;
                                                color: var(--main-text-color) !important;
                                            }
                                        </style>
                                        
                                        <!-- Assets folder से CSS लोड होगी -->
                                        <link rel="stylesheet" type="text/css" href="file:///android_asset/style.css">
                                    </head>
                                    <body>
                                        <!-- Book Container Start -->
                                        <div class="book-container">
                                            $content
                                        </div>
                                        <!-- Book Container End -->
                                        
                                        <div class="book-footer">
                                              © 2026 Brightpath. All Rights Reserved.
                                        </div>
                                        <!-- Floating Navigation Controls -->
                                        <div class="floating-nav">
                                            <button class="nav-btn" id="prevBtn" title="Previous Question">↑</button>
                                            <button class="nav-btn" id="nextBtn" title="Next Question">↓</button>
                                            <button class="nav-btn" id="backToTop" title="Top">⌂</button>
                                        </div>

                                        <!-- Assets folder से JavaScript लोड होगी -->
                                        <script src="file:///android_asset/script.js"></script>
                                    </body>
                                    </html>
                                """.trimIndent()

                    // url की बजाय loadDataWithBaseURL का उपयोग किया गया है ताकि HTML डेटा प्रोसेस हो सके
                    loadDataWithBaseURL("file:///android_asset/", htmlFull, "text/html", "UTF-8", null)
                }
            }
            else -> {
                // This cast matches the URL constructor, which stores a String as the source.
                val url = source as String
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        // The page is laid out at its wide viewport width and zoomed out to fit
                        // the screen.
                        loadWithOverviewMode = true
                        useWideViewPort = true

                        // THEME: Settings
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Android 13 and later use algorithmic darkening. Android 10 to 12 use
                            // forceDark. Below Android 10 neither setting is applied, so the page
                            // keeps its own colors.
                            isAlgorithmicDarkeningAllowed = darkTheme
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            forceDark = if (darkTheme) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
                        }
                    }

                    webViewClient = WebViewClientImpl(isLoading, 1)

                    // loadUrl comes last so that the settings and the client are already in place
                    // for the first load.
                    loadUrl(url)
                }
            }
        }
    }
}
