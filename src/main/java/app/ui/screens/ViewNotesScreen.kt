/*
 * Composes the notes reader. It keeps the fetch, error, page-render and HTML state in remembered
 * holders and passes them to a loader effect that fills them. It then hands the same holders to
 * ViewNotesContent inside a Scaffold, so what the loader writes reaches the UI. ViewNotesTopBar
 * draws the header from the subject, which is looked up only when the Lazy is first read.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.data.SubjectRepository
import com.sydevik.study25.data.model.StudySubject
import kotlinx.coroutines.CoroutineScope

/**
 * The notes reader of route view_notes/{subjectId}: notes_content/{subjectId} through
 * NotesContentLoader (mode 1), its HTML cached encrypted in the "notes_cache" prefs for a day, shown
 * in the WebView; the window is secure while the reader is shown.
 */
@Composable
fun ViewNotesScreen(navController: NavController, subjectId: String) {
    val context = LocalContext.current
    val isDark = isSystemInDarkTheme()
    // True until the loader finishes; pageLoading below is a separate flag that also starts true,
    // and both go to ViewNotesContent.
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val pageLoading = remember { mutableStateOf(true) }
    // Starts empty and stays empty until the loader stores the fetched or cached HTML.
    val html = remember { mutableStateOf("") }
    // Keyed on subjectId, so a new id builds a new Lazy; the repository lookup runs only on the
    // first read of its value, not during this composition.
    val subject = remember(subjectId) { lazy { SubjectRepository.findSubjectById(context, subjectId) } }

    // Keyed on Unit, so NotificationSyncEffect(context, 1) starts once when the screen enters
    // composition, and its disposal runs when the screen leaves.
    DisposableEffect(Unit, effect = NotificationSyncEffect(context, 1) as DisposableEffectScope.() -> DisposableEffectResult)
    // Keyed on subjectId, so a new id cancels the running loader and starts another; the loader
    // gets the same state holders the content reads, plus the private "notes_cache" preferences.
    LaunchedEffect(
        subjectId,
        block = NotesContentLoader(
            subjectId,
            context.getSharedPreferences("notes_cache", Context.MODE_PRIVATE),
            html,
            isLoading,
            errorMessage,
            null
        ) as suspend CoroutineScope.() -> Unit
    )

    // Scaffold passes the bar's padding into the content so the reader is not drawn under the
    // bottom bar.
    Scaffold(bottomBar = ViewNotesComposableLambdas.viewNotesBottomBarLambda as @Composable () -> Unit) { padding ->
        ViewNotesContent(padding, isDark, navController, subject, isLoading, errorMessage, pageLoading, html)
    }
}

/** The reader's top bar: back, and the subject's name from [notesViewModel] (a Lazy of the subject). */
@Composable
fun ViewNotesTopBar(brush: Brush, navController: NavController, notesViewModel: Lazy<*>) {
    // Reading value runs the lookup on first use; the safe cast yields null when the lookup found
    // nothing or returned another type.
    val subject = notesViewModel.value as? StudySubject
    Row(
        Modifier.fillMaxWidth().background(brush).statusBarsPadding().padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back only pops the back stack; it does not navigate to a fixed route.
        IconButton(
            onClick = { navController.popBackStack() },
            content = ViewNotesComposableLambdas.backArrowIconLambda as @Composable () -> Unit
        )
        Column {
            // Falls back to "Notes" while no subject is found, and the code line below is then
            // left out.
            Text(subject?.subject_name ?: "Notes", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (subject != null) Text(subject.subject_code, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
        }
    }
}
