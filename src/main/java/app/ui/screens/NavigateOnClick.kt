/*
 * Acts as a study tool's click handler. A signed-out user is sent to login, unless the tool's id
 * is one of two exempt ids; everyone else goes to the route named by the id.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import com.google.firebase.auth.FirebaseAuth

/**
 * Implements the no-argument function type, so an instance can be passed anywhere a click callback
 * is expected.
 */
class NavigateOnClick(
    private val tool: StudyTool,
    private val auth: FirebaseAuth,
    private val navController: NavController,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // These screens can be opened without being logged in
        val isExempt = tool.id == "app_guide" || tool.id == "about_screen"

        if (auth.currentUser == null && !isExempt) {
            Toast.makeText(context, "Please login first!", Toast.LENGTH_SHORT).show()
            navController.navigate("login")
        } else {
            try {
                navController.navigate(tool.id)
            } catch (e: Exception) {
                Toast.makeText(context, "Coming Soon!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
