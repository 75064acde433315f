/*
 * Draws the university updates list and one update's card. UniversityUpdatesContent reads the list
 * state and loading flag, then shows the optional image and a placeholder while the list is empty.
 * It then adds one UniversityUpdateItem per entry, with a UniversityAction as its tap handler.
 * UniversityUpdateItemContent lays out a single update.
 */
package app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.UniversityAction
import com.sydevik.study25.data.model.UniversityUpdate

/**
 * Body of the university screen, inside the scaffold padding it receives: the university image,
 * then one card per update. Tapping a card opens its PDF (UniversityAction kind 2).
 */
@Composable
fun UniversityUpdatesContent(image: Bitmap?, items: State<List<Any>>, context: Context, loading: State<Boolean>, padding: PaddingValues) {
    // Reading the state's value here ties this function to it, so a new list redraws the column.
    val updates = items.value
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (image != null) {
            item { Image(image.asImageBitmap(), contentDescription = null, modifier = Modifier.size(120.dp)) }
        }
        // An empty list shows a spinner while loading is true and the "No updates yet" text once
        // it is false.
        if (updates.isEmpty()) {
            item {
                if (loading.value) CircularProgressIndicator() else Text("No updates yet", color = Color.Gray)
            }
        }
        // Each entry is cast to UniversityUpdate, so the list must hold only that type; any other
        // entry throws when its item is composed.
        items(updates.size) { index ->
            val update = updates[index] as UniversityUpdate
            UniversityUpdateItem(update, UniversityAction(2, update, context))
        }
    }
}

/**
 * Title, description and date of one update, with a View PDF button when it has a link.
 */
@Composable
fun UniversityUpdateItemContent(update: UniversityUpdate, onViewClick: () -> Unit) {
    // The whole column calls onViewClick, so updates without a link still react to taps; the
    // button is only a second target for the same callback.
    Column(Modifier.fillMaxWidth().clickable(onClick = onViewClick).padding(14.dp)) {
        Text(update.title, fontWeight = FontWeight.Bold, fontSize = 15.sp)
        // An empty description is left out instead of drawing an empty line.
        if (update.description.isNotEmpty()) {
            Text(update.description, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The date takes the spare width, which pushes the button to the end of the row.
            Text(update.date, fontSize = 12.sp, color = Color.Gray, modifier = Modifier.weight(1f))
            if (update.link.isNotEmpty()) {
                Spacer(Modifier.size(8.dp))
                Button(onClick = onViewClick, content = ViewPdfLabel)
            }
        }
    }
}
