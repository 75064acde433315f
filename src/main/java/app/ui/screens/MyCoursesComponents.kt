/*
 * Small pieces of the courses screen: an account button, a status-coloured icon tile and a status
 * badge, each taking its colour or status from the caller.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.UiActionCallback
import com.google.firebase.auth.FirebaseAuth

/** The courses screen's account button: the profile when signed in, login otherwise. */
@Composable
fun ProfileAction(navController: NavController) {
    // Read directly, not as observed state, so a sign-in or sign-out alone does not recompose this
    // button.
    val user = FirebaseAuth.getInstance().currentUser
    // Keyed on user and controller, so the click object is rebuilt when the signed-in user
    // changes.
    IconButton(onClick = remember(user, navController) { UiActionCallback(1, user, navController) }) {
        Icon(Icons.Default.AccountCircle, "Profile", tint = MaterialTheme.colorScheme.onSurface)
    }
}

/** A request card's icon in its status colour: a book once approved, an hourglass before. */
@Composable
fun CompactSubjectIcon(status: String, accentColor: Color) {
    // The tile is the accent colour at 12% opacity, with the icon in the full colour on top.
    Box(
        Modifier.size(44.dp).background(accentColor.copy(alpha = 0.12f), RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center
    ) {
        // Only the exact string approved gets the book; rejected and unknown statuses show the
        // hourglass.
        val icon = if (status == "approved") Icons.AutoMirrored.Filled.MenuBook else Icons.Default.HourglassTop
        Icon(icon, null, Modifier.size(24.dp), tint = accentColor)
    }
}

/** The status badge of a request that is not approved ("Pending", "Rejected"). */
@Composable
fun StatusBadge(text: String, color: Color) {
    Surface(shape = RoundedCornerShape(8.dp), color = color) {
        // PaymentStatusLabel returns a composable, which the trailing parentheses call at once.
        PaymentStatusLabel(text)()
    }
}
