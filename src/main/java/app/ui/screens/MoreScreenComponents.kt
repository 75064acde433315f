/*
 * Builds the "More" screen as a fixed list of menu entries, each with a title, an icon, a category
 * label and a click action, inside a Scaffold with a top and bottom bar. MoreScreen holds two
 * state holders: the update info, which starts as null, and an is-checking flag. Both are given to
 * the "Check for Updates" action and to MoreScreenContent, so they work on the same state objects.
 * MoreOptionCard draws one entry as a rounded, clickable surface.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ContactSupport
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.user.NoOpAction
import com.sydevik.study25.data.model.UpdateInfo

/**
 * The whole Surface is the click target, so tapping anywhere on the card runs the item's action.
 */
@Composable
fun MoreOptionCard(item: MoreMenuItem) {
    val colorScheme = MaterialTheme.colorScheme
    // surfaceVariant at half alpha gives a light tint over the screen background, not an opaque
    // card.
    Surface(
        onClick = item.onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = colorScheme.surfaceVariant.copy(alpha = 0.5f),
        content = MoreOptionCardContent(item),
    )
}

@Composable
fun MoreScreen(navController: NavController) {
    // Used as the remember key for the link and update actions, so those are rebuilt if the
    // context changes.
    val context = LocalContext.current
    val colorScheme = MaterialTheme.colorScheme
    // Starts as null; because it is MutableState, any value written to it by the update action
    // recomposes the composables that read it.
    val showUpdateDialog = remember { mutableStateOf<UpdateInfo?>(null) }
    // Starts false and is shared with the update action and the content, the same way as the
    // update info.
    val isCheckingUpdate = remember { mutableStateOf(false) }

    // The list is rebuilt on every recomposition, but each action is remembered, so the same
    // action objects are reused. "Report a Problem" has no key, so its action is created only once
    // for as long as the screen stays in the composition.
    val menuItems = listOf(
        MoreMenuItem("FAQ", Icons.AutoMirrored.Filled.Help, "Help Center", remember(navController) { NavigationAction(navController, 3) }),
        MoreMenuItem("Privacy Policy", Icons.Default.Security, "Legal", remember(navController) { NavigationAction(navController, 4) }),
        MoreMenuItem("Terms & Conditions", Icons.Default.Description, "Legal", remember(navController) { NavigationAction(navController, 5) }),
        MoreMenuItem("Refund Policy", Icons.Default.AccountBalanceWallet, "Payments", remember(navController) { NavigationAction(navController, 6) }),
        MoreMenuItem("Contact Us", Icons.AutoMirrored.Filled.ContactSupport, "Support", remember(navController) { NavigationAction(navController, 7) }),
        MoreMenuItem("Report a Problem", Icons.Default.BugReport, "Support", remember { NoOpAction(0) }),
        MoreMenuItem("Share App", Icons.Default.Share, "Community", remember(context) { ContactLinkAction(context, 4) }),
        MoreMenuItem("Telegram Group", Icons.Default.Group, "Community", remember(context) { ContactLinkAction(context, 5) }),
        MoreMenuItem("WhatsApp Group", Icons.AutoMirrored.Filled.Chat, "Community", remember(context) { ContactLinkAction(context, 6) }),
        MoreMenuItem("Check for Updates", Icons.Default.SystemUpdate, "App", remember(context) { AccountActionHandler(context, isCheckingUpdate, showUpdateDialog) }),
    )

    // The content lambda creates MoreScreenContent and calls it right away with the PaddingValues
    // that Scaffold passes as it, so the menu is laid out clear of the top and bottom bars.
    Scaffold(
        topBar = NavScreenContent(navController, 2) as @Composable () -> Unit,
        bottomBar = MoreComposableLambdas.moreBottomBarLambda as @Composable () -> Unit,
        containerColor = colorScheme.background,
        content = { MoreScreenContent(menuItems, colorScheme, isCheckingUpdate, showUpdateDialog, context)(it) },
    )
}
