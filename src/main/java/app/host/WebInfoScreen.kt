package app.host

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.components.DialogContentLambda
import app.ui.screens.WebInfoContent

/** The address of a web info page (faq, privacy, terms, refund, support), beside the app's other content. */
fun webInfoUrl(type: String): String = "https://content.example/study25/$type.html"

/** The web info screen (`web_info/{type}`) for the type in the current route. */
@Composable
fun WebInfoScreen(navController: NavHostController) {
    WebInfoScreen(navController, navController.currentBackStackEntry?.arguments?.getString("type") ?: "")
}

/** One web info page under the shared header; the spinner shows until the page has loaded. */
@Composable
fun WebInfoScreen(navController: NavController, type: String) {
    val title = when (type) {
        "faq" -> "FAQ"
        "privacy" -> "Privacy Policy"
        "terms" -> "Terms & Conditions"
        "refund" -> "Refund Policy"
        else -> "Contact Us"
    }
    val isLoading = remember(type) { mutableStateOf(true) }
    val content = WebInfoContent(isLoading, webInfoUrl(type), isSystemInDarkTheme())
    Scaffold(
        topBar = DialogContentLambda(2, title, navController) as @Composable () -> Unit,
        containerColor = MaterialTheme.colorScheme.background,
    ) { content(it) }
}
