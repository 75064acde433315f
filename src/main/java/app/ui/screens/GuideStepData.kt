package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** One step of the App Guide. */
data class GuideStepData(val number: String, val title: String, val description: String, val icon: ImageVector, val color: Color)

/** The guide's welcome text. */
@Composable
fun AnimatedVisibilityScope.AppGuideHeaderContent(colorScheme: ColorScheme) {
    AppGuideWelcomeContent(colorScheme).invoke(this)
}

/** One step of the guide, as a GuideStepCard. */
@Composable
fun AppGuideStepContent(step: GuideStepData) {
    GuideStepCard(step.number, step.title, step.description, step.icon, step.color)
}

/** The help card under the steps. */
@Composable
fun AnimatedVisibilityScope.AppGuideFooterContent(colorScheme: ColorScheme) {
    AppGuideVisibilityContent(colorScheme)
}
