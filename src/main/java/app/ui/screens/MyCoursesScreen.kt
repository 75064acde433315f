/*
 * Shows the user's subject enrollments, built from payment requests. MyCoursesScreen loads these
 * requests from a SharedPreferences-backed cache or through UserCache.loadUserData. It fills each
 * request's subject_code with resolveSubjectCode and lists only the approved ones as
 * PaymentStatusCard rows. Two state values, courses and isLoading, decide whether the Scaffold
 * body shows a spinner, EmptyCoursesView or the list. The top-level loadCourses runs the same load
 * steps against MutableState values that the caller owns.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.data.SubjectRepository
import app.components.ScreenBottomBar
import app.ui.theme.AppColors
import app.user.USER_COURSES_CACHE
import app.user.UserCache
import com.sydevik.study25.data.model.PaymentRequest

@Composable
fun DetailRow(label: String, value: String) {
    // The label is uppercased and held at a fixed 60dp width, so the values in stacked rows all
    // start at the same horizontal position.
    Row(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = label.uppercase(),
            modifier = Modifier.width(60.dp),
            color = Color.Gray,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun EmptyCoursesView(onBrowse: () -> Unit) {
    // The placeholder is centered in the whole available area, and the button only forwards
    // onBrowse, so the caller decides where browsing leads.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Default.AutoStories,
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            tint = Color.LightGray.copy(alpha = 0.5f)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text("No active enrollments found", color = Color.Gray, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = onBrowse,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.StatusApproved)
        ) {
            Text("Browse Library", fontWeight = FontWeight.Bold)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyCoursesScreen(navController: NavController) {
    val context = LocalContext.current
    val colorScheme = MaterialTheme.colorScheme
    
    // Holds every loaded request whatever its status; the filtering to approved happens at render
    // time, so other statuses stay in state.
    var courses by remember { mutableStateOf(listOf<PaymentRequest>()) }
    // This is true only while a loadUserData call is outstanding; the cache path never sets it.
    var isLoading by remember { mutableStateOf(false) }

     // Declared inside the composable so it can write the delegated courses and isLoading state
     // directly; each write triggers recomposition.
     fun loadCourses(isSync: Boolean = false) {
        // Cached requests are used unless a sync was asked for
        if (!isSync && context.getSharedPreferences(USER_COURSES_CACHE, Context.MODE_PRIVATE).contains("cached_requests")) {
            // Each cached request gets its subject_code resolved before it reaches state; the mere
            // presence of the cache key chooses this path, even when the cache holds no requests.
            courses = UserCache.getCachedRequests(context).map { it.copy(subject_code = context.resolveSubjectCode(it)) }
            return
        }
        // Set before the call so that the spinner replaces the list and the sync button stays
        // hidden until a callback clears it.
        isLoading = true
        // The first callback receives the requests and stores them resolved. The second navigates
        // to login, popping the back stack up to id 0 inclusive, and then clears the spinner.
        UserCache.loadUserData(
            context,
            isSync,
            { requests ->
                courses = requests.map { it.copy(subject_code = context.resolveSubjectCode(it)) }
                isLoading = false
            },
            { navController.navigate("login") { popUpTo(0) { inclusive = true } }; isLoading = false }
        )
    }

    // Keyed on Unit, so this runs once when the screen enters composition and not on each
    // recomposition; it passes no isSync, so an existing cache wins.
    LaunchedEffect(Unit) {
        loadCourses()
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                navigationIcon = {
                    if (!isLoading) {
                        // Sync skips the cache check and passes isSync = true on to loadUserData;
                        // because the button is absent while loading, it cannot start a second
                        // overlapping load.
                        IconButton(onClick = { loadCourses(isSync = true) }) {
                            Icon(Icons.Default.Sync, "Sync", tint = MaterialTheme.colorScheme.onSurface)
                        }
                    }
                },
                title = { Text("My Subjects", fontWeight = FontWeight.ExtraBold) },
                actions = { ProfileAction(navController) },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent,
                    titleContentColor = MaterialTheme.colorScheme.onSurface
                )
            )
        },
        bottomBar = { ScreenBottomBar() },
        containerColor = colorScheme.background
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(horizontal = 20.dp)
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorScheme.primary
                )
            } else {
                // Only approved requests are listed, so a user whose requests are all pending or
                // rejected sees the empty view.
                val activeCourses = courses.filter { it.status == "approved" }

                if (activeCourses.isEmpty()) EmptyCoursesView { navController.navigate("course_selection") }
                else {
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Opens the notes of the request's subject_id.
                        items(activeCourses) { item -> PaymentStatusCard(item, ViewNotesOnClick(item, navController)) }
                    }
                }
            }
        }
    }
}

/**
 * A non-empty stored code wins. Otherwise the repository lookup by subject_id supplies one, and if
 * that finds nothing the id itself is formatted; for example, an unmatched id math_101 yields MATH
 * 101.
 */
fun Context.resolveSubjectCode(request: PaymentRequest): String {
    if (request.subject_code.isNotEmpty()) return request.subject_code
    val subjectId = request.subject_id
    val subject = SubjectRepository.findSubjectById(this, subjectId)
    return subject?.subject_code ?: subjectId.uppercase().replace("_", " ")
}

@Composable
fun PaymentStatusCard(request: PaymentRequest, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    val isDark = isSystemInDarkTheme()
    val status = request.status
    // Approved gets an empty badge text because its card shows a chevron instead of a badge; every
    // status other than approved or rejected is styled as pending.
    val (accentColor, badgeText) = when {
        status == "approved" -> Pair(AppColors.StatusApproved, "")
        status == "rejected" -> Pair(AppColors.StatusRejected, "Rejected")
        else -> Pair(AppColors.StatusPending, "Pending")
    }

    // Only approved cards respond to taps; for any other status clickable is disabled, so onClick
    // never fires.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = status == "approved") { onClick() },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (status == "approved")
                colorScheme.primary.copy(alpha = if (isDark) 0.15f else 0.05f)
            else
                colorScheme.surfaceVariant.copy(alpha = 0.5f)
        ),
        border = BorderStroke(1.dp, if (status == "approved") colorScheme.primary.copy(alpha = 0.2f) else accentColor.copy(alpha = 0.2f))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CompactSubjectIcon(status, accentColor)
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // The code is uppercased again at display time, so a code stored in lower case
                    // still shows in capitals.
                    Text(request.subject_code.uppercase(), color = colorScheme.onSurface, fontWeight = FontWeight.ExtraBold, fontSize = 18.sp)
                    if (request.subject_name.isNotEmpty()) {
                        Text(request.subject_name, color = colorScheme.onSurfaceVariant, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    }
                }

                if (status == "approved") {
                    Icon(Icons.Default.ChevronRight, null, tint = colorScheme.primary, modifier = Modifier.size(24.dp))
                } else {
                    StatusBadge(badgeText, accentColor)
                }
            }

            // Non-approved cards add a payment reference made of at most the first 12 characters
            // of the id; a shorter id is shown whole.
            if (status != "approved") {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "Payment ID: ${request.id.take(12)}",
                    color = accentColor.copy(alpha = 0.8f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * The courses screen's reload for Java callers (CoursesReloadAction): the cache unless a sync is
 * asked for, else UserCache.loadUserData; a blocked user goes to login.
 */
fun loadCourses(context: Context, courses: MutableState<List<PaymentRequest>>, isLoading: MutableState<Boolean>, navController: NavController, isSync: Boolean) {
    // This follows the screen's local loader step for step: the cache check comes first, then
    // isLoading is set before loadUserData, so the caller's spinner state follows the outstanding
    // call.
    if (!isSync && context.getSharedPreferences(USER_COURSES_CACHE, Context.MODE_PRIVATE).contains("cached_requests")) {
        courses.value = UserCache.getCachedRequests(context).map { it.copy(subject_code = context.resolveSubjectCode(it)) }
        return
    }
    isLoading.value = true
    UserCache.loadUserData(
        context,
        isSync,
        { requests ->
            courses.value = requests.map { it.copy(subject_code = context.resolveSubjectCode(it)) }
            // Cleared only after courses is written, so anyone who observes loading as finished
            // also sees the new list.
            isLoading.value = false
        },
        { navController.navigate("login") { popUpTo(0) { inclusive = true } }; isLoading.value = false }
    )
}
