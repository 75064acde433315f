/*
 * Renders the profile screen. It reads the signed-in Firebase user, fills the name from a profile
 * map cached in shared preferences, and counts cached course requests by status. Three boolean
 * states drive the sign-out, edit and delete dialogs. A ProfileOptionItem row opens each dialog,
 * and the dialog's own buttons close it. The refresh action hands the loading, courses and profile
 * states to ContentLoadAction, so whatever it writes there recomposes the name, counts and
 * spinner.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.user.ContentLoadAction
import app.user.USER_COURSES_CACHE
import app.user.UserCache
import app.ui.theme.AppColors
import com.google.firebase.auth.FirebaseAuth

/**
 * A full-width tappable card. The Surface takes onClick, so the whole row reacts to a tap, not
 * just the icon. Every item draws the same small trailing edit icon, whatever its label.
 */
@Composable
fun ProfileOptionItem(label: String, icon: androidx.compose.ui.graphics.vector.ImageVector, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, contentDescription = null, tint = AppColors.accent)
            Spacer(modifier = Modifier.width(12.dp))
            Text(label, fontWeight = FontWeight.Bold)
            // The weighted spacer takes all leftover width, which pushes the trailing icon to the
            // right edge however long the label is.
            Spacer(modifier = Modifier.weight(1f))
            Icon(Icons.Default.Edit, contentDescription = null, tint = Color.Gray, modifier = Modifier.size(16.dp))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(navController: NavController) {
    // Auth and currentUser are read again on each recomposition rather than remembered, so user is
    // whatever account is signed in at that moment.
    val auth = FirebaseAuth.getInstance()
    val user = auth.currentUser
    val context = LocalContext.current
    val colorScheme = MaterialTheme.colorScheme
    
    // User Name Logic
    val userDataState = remember { mutableStateOf<Map<String, Any>?>(null) }
    var userData by userDataState
    // remember computes the cached request list only on first composition. After that the list
    // changes only through writes to coursesState, such as those by ContentLoadAction.
    val coursesState = remember { mutableStateOf(UserCache.getCachedRequests(context)) }
    val purchasedCourses by coursesState

    val loadingState = remember { mutableStateOf(false) }
    val isLoading by loadingState
    // showSignOutDialog and showDeleteDialog are held as state objects, and the delete one is
    // passed to ProfileDeleteButton and ProfileButtonContent. showEditDialog is only touched
    // inside this function, so it uses a delegate.
    val showSignOutDialog = remember { mutableStateOf(false) }
    var showEditDialog by remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // Load User Data
    LaunchedEffect(user?.uid) {
        // The effect is keyed on the uid, so it reruns when the signed-in account changes. When
        // user is null nothing is loaded and userData keeps its last value.
        if (user != null) {
            val sharedPref = context.getSharedPreferences(USER_COURSES_CACHE, Context.MODE_PRIVATE)
            // Reuse the user data already cached on this device
            val cachedUser = sharedPref.getString("user_profile_cache", null)

            // If there is no cached string, or parsing throws below, userData is left as it was
            // and the name falls back to the account's display name. Gson turns the JSON object
            // into a map whose numbers come back as Double.
            if (cachedUser != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    userData = UserCache.gson.fromJson(cachedUser, Map::class.java) as Map<String, Any>
                } catch (e: Exception) {}
            }
        }
    }

    // The name is taken in order from the cached map's user_name, then the Firebase display name,
    // then a fixed default. For example, no cache and a null display name gives "Student".
    val userName = userData?.get("user_name")?.toString() ?: user?.displayName ?: "Student"
    val userEmail = user?.email ?: "Not Available"

    // Only exact status strings count. For statuses approved, approved, pending, rejected this
    // gives 2 active and 1 pending, and the rejected request appears in neither count.
    val activeCoursesCount = purchasedCourses.count { it.status == "approved" }
    val pendingCoursesCount = purchasedCourses.count { it.status == "pending" }

    // Confirming signs out of Firebase before closing the dialog and navigating to the login
    // route, so the login screen opens with no current user.
    if (showSignOutDialog.value) {
        AlertDialog(
            onDismissRequest = { showSignOutDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    auth.signOut()
                    showSignOutDialog.value = false
                    navController.navigate("login") { popUpTo(0) }
                }) {
                    Text("Sign Out", color = Color.Red, fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = {
                TextButton(onClick = { showSignOutDialog.value = false }) {
                    Text("Cancel", color = colorScheme.onSurfaceVariant)
                }
            },
            title = { Text("Sign Out") },
            text = { Text("Are you sure you want to sign out?") },
            shape = RoundedCornerShape(24.dp),
            containerColor = colorScheme.surface
        )
    }

    // The edit dialog changes nothing. OK only shows a toast of the current name and email, for
    // example "Student (Not Available)" with no user and no cached name, and then closes the
    // dialog.
    if (showEditDialog) {
        AlertDialog(
            onDismissRequest = { showEditDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    Toast.makeText(context, "$userName ($userEmail)", Toast.LENGTH_SHORT).show()
                    showEditDialog = false
                }) {
                    Text("OK", fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = {
                TextButton(onClick = { showEditDialog = false }) {
                    Text("Cancel", color = colorScheme.onSurfaceVariant)
                }
            },
            title = { Text("Edit Profile") },
            text = {
                Text(
                    "Future update mein aap apna naam aur profile photo yahan badal payenge.",
                    color = colorScheme.onSurfaceVariant
                )
            },
            shape = RoundedCornerShape(28.dp),
            containerColor = colorScheme.surface
        )
    }

    // ProfileDeleteButton and ProfileButtonContent are given showDeleteDialog itself rather than a
    // callback, so either can close the dialog by writing to that state.
    if (showDeleteDialog.value) {
        // The confirm button closes the dialog and opens the mail chooser (AccountDeleteAction 0).
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = ProfileDeleteButton(userName, userEmail, context, showDeleteDialog) as @Composable () -> Unit,
            dismissButton = ProfileButtonContent(showDeleteDialog, colorScheme, 1) as @Composable () -> Unit,
            title = ProfileComposableLambdas.lambda5 as @Composable () -> Unit,
            text = { DeleteAccountWarning(colorScheme)() },
            shape = RoundedCornerShape(28.dp),
            containerColor = colorScheme.surface
        )
    }

    // The bottom bar is only a 16 dp spacer, so innerPadding includes that gap and the scrolling
    // column stops above it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Profile", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = {
                        ContentLoadAction(context, loadingState, coursesState, userDataState, navController).invoke()
                    }) {
                        // Refresh reloads the requests and the profile (ContentLoadAction mode 1), and
                        // both counts recompute from the new list.
                        Icon(Icons.Default.Refresh, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = { Spacer(modifier = Modifier.height(16.dp)) },
        containerColor = colorScheme.background
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The name and email recompose whenever userData changes, so a refresh that writes
            // userDataState updates the header without reopening the screen.
            Text(userName, fontSize = 22.sp, fontWeight = FontWeight.Bold, color = colorScheme.onBackground)
            Text(userEmail, fontSize = 14.sp, color = Color.Gray)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                StatItem("Active", activeCoursesCount.toString())
                StatItem("Pending", pendingCoursesCount.toString())
            }
            // The spinner sits between the stats and the options and shows while loadingState is
            // true. In this file, only ContentLoadAction is handed that state.
            if (isLoading) {
                CircularProgressIndicator(color = colorScheme.primary)
            }
            // Each option only raises its dialog flag. The dialogs above read those flags on the
            // next recomposition and appear as separate dialog windows.
            ProfileOptionItem("Edit Profile", Icons.Default.Edit) { showEditDialog = true }
            ProfileOptionItem("Sign Out", Icons.Default.ExitToApp) { showSignOutDialog.value = true }
            ProfileOptionItem("Delete Account", Icons.Default.Delete) { showDeleteDialog.value = true }
        }
    }
}

/**
 * Stacks the value above its label, centred, with the value in larger type and the accent colour.
 */
@Composable
fun StatItem(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, color = AppColors.accent)
        Text(label, fontSize = 12.sp, fontWeight = FontWeight.Bold, color = Color.Gray)
    }
}
