/*
 * Shows university updates in a scaffold whose top bar, body and footer come from separate
 * composables. The view model's universities and loading flows are collected as state and passed
 * down, so the bar and list recompose whenever they emit. A one-time effect starts loading
 * updates, and a bitmap read from app assets is decoded once and handed to the body. Each update
 * is drawn as a card tinted by its importance.
 */
package app.ui.screens

import android.graphics.BitmapFactory
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.components.FooterContent
import com.sydevik.study25.data.model.UniversityUpdate
import com.sydevik.study25.ui.viewmodels.UniversityViewModel

@Composable
fun UniversityScreen(
    navController: NavController,
    model: UniversityViewModel = viewModel()
) {
    val context    = LocalContext.current
    val items      = model.universities.collectAsState()
    val loading    = model.loading.collectAsState()

    // Keyed on Unit, so loading starts once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { model.loadUpdates { } }

    // Decoded once; null when the asset is missing or unreadable
    val vikarmBmp = remember {
        // use closes the asset stream whether decoding returns or throws.
        try { context.assets.open("vikarm.webp").use { BitmapFactory.decodeStream(it) } }
        catch (e: Exception) { null }
    }

    Scaffold(
        topBar        = UniversityScreenContent(navController, model, context, loading) as @Composable () -> Unit,
        bottomBar     = { FooterContent() },
        content       = { UniversityUpdatesContent(vikarmBmp, items, context, loading, it) }
    )
}

/* ──────────────────────────  Card Composable  ────────────────────────── */

@Composable
fun UniversityUpdateItem(
    update        : UniversityUpdate,
    onViewClick   : () -> Unit
) {
    Card(
        modifier  = Modifier.fillMaxWidth(),
        shape     = RoundedCornerShape(10.dp),
        colors    = CardDefaults.cardColors(
            containerColor = if (update.important)
                MaterialTheme.colorScheme.errorContainer.copy(alpha = .25f)
            else
                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = .40f)
        )
    ) {
        UniversityUpdateItemContent(update, onViewClick)
    }
}
