/*
 * Renders a scrollable guide screen as one column: a header, four numbered step cards and a
 * footer. Header and footer appear only while the caller-owned isFooterVisible state is true. Each
 * step card owns its own visibility flag, which a launched effect switches on after a delay, so
 * the cards fade and slide in one after another. Scroll position lives in the passed ScrollState,
 * so the caller can observe or restore it.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import kotlinx.coroutines.delay

@Composable
fun AppGuideContent(
    scrollState: ScrollState,
    isFooterVisible: State<Boolean>,
    colorScheme: ColorScheme,
    paddingValues: PaddingValues
) {
    // The delegated read subscribes this composable to isFooterVisible, so a change recomposes the
    // column and re-evaluates both the header and footer AnimatedVisibility blocks.
    val footerVisible by isFooterVisible
    // The scaffold insets are applied before verticalScroll, so that inset area stays fixed; the
    // 24.dp padding comes after it and so moves with the scrolled content.
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(scrollState).padding(24.dp)) {
        AnimatedVisibility(visible = footerVisible, enter = fadeIn() + expandVertically()) { AppGuideHeaderContent(colorScheme) }
        // The list is rebuilt on each recomposition; each GuideStepData gets, positionally, a
        // number label, a title, a body, an icon and an accent color.
        val steps = listOf(
            GuideStepData("1", "कोर्स कैसे चुनें?", "Home screen पर 'Buy Notes' बटन पर क्लिक करें। अपना कोर्स (BA, BSc, आदि) और सेमेस्टर/ईयर चुनें।", Icons.Default.Search, AppColors.Accent),
            GuideStepData("2", "पेमेंट कैसे करें?", "सब्जेक्ट चुनने के बाद QR Code को स्कैन करके पेमेंट करें। 12 अंकों की Transaction ID (UTR) दर्ज करें और सबमिट करें।", Icons.Default.QrCodeScanner, AppColors.SecondaryAccent),
            GuideStepData("3", "नोट्स कब मिलेंगे?", "पेमेंट सबमिट करने के बाद हमारी टीम उसे वेरीफाई करती है। वेरिफिकेशन के बाद नोट्स 'My Courses' सेक्शन में अनलॉक हो जाएंगे।", Icons.Default.VerifiedUser, Color(0xFF9C27B0)),
            GuideStepData("4", "प\u0922\u093cाई कैसे शुरू करें?", "Home screen से 'My Courses' में जाएँ। वहाँ अपने सब्जेक्ट पर क्लिक करके प्रीमियम नोट्स प\u095dना शुरू करें।", Icons.AutoMirrored.Filled.MenuBook, Color(0xFFF44336))
        )
        // remember and LaunchedEffect(Unit) are tied to their call position in the loop, so each
        // step keeps its flag across recompositions and its delay runs only once; indexes 0 to 3
        // reveal at 120, 240, 360 and 480 ms.
        steps.forEachIndexed { index, step ->
            val visible = remember { mutableStateOf(false) }
            // Staggered reveal: each step appears after its own delay
            LaunchedEffect(Unit) { delay(120L * (index + 1)); visible.value = true }
            // An initialOffsetY of it / 2 starts each card half its own height below its resting
            // place, so a 200 px card slides up from 100 px lower.
            AnimatedVisibility(visible = visible.value, enter = fadeIn() + slideInVertically(initialOffsetY = { it / 2 })) { AppGuideStepContent(step) }
        }
        Spacer(modifier = Modifier.height(16.dp))        
        // The footer reuses the step cards' fade-and-slide entrance but is driven by the shared
        // footer flag rather than a per-item delay.
        AnimatedVisibility(visible = footerVisible, enter = fadeIn() + slideInVertically(initialOffsetY = { it / 2 })) { AppGuideFooterContent(colorScheme) }
        // The final spacer leaves 40.dp of empty space after the footer at the end of the scroll.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
