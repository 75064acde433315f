/*
 * Draws a single-line, translucent search field and, below it, a card of tappable result rows. It
 * keeps no state of its own: the field always shows the query it is given, so text changes only
 * when the caller feeds the new value back. A tapped row is passed unchanged to onResultClick.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.SearchResult

/**
 * Search field for the header's gradient, with the results (if any) listed under it. Typing is
 * handed to onQueryChange; the caller decides what the results are.
 */
@Composable
fun StudySearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    results: List<SearchResult> = emptyList(),
    onResultClick: (SearchResult) -> Unit = {}
) {
    // The column stacks the field and the results card, so the card takes up layout space below
    // the field instead of overlaying other content.
    Column(Modifier.fillMaxWidth()) {
        // A 15% white container and transparent indicators let the background show through with no
        // underline. The text and the search icon are white on that tinted container.
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { SearchHintText(placeholder) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null, tint = Color.White) },
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White.copy(alpha = 0.15f),
                unfocusedContainerColor = Color.White.copy(alpha = 0.15f),
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // With an empty list, which is the default, no card is composed at all and the field
        // stands alone.
        if (results.isNotEmpty()) {
            // The 8 dp top padding separates the card from the field, and its 14 dp corners match
            // the field's shape.
            Card(Modifier.fillMaxWidth().padding(top = 8.dp), shape = RoundedCornerShape(14.dp)) {
                // Each result gets its own row. The clickable comes before the padding, so the
                // whole padded row takes the tap, not only the text.
                results.forEach { result ->
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable { onResultClick(result) }
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                    ) {
                        // The subject name is the row's bold first line.
                        Text(result.subject.subject_name, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        // The second line joins the code and the upper-cased course id. For
                        // example, code CS101 with course "btech" shows "CS101 • BTECH", in
                        // onSurface at 60% alpha.
                        Text(
                            "${result.subject.subject_code} • ${result.courseId.uppercase()}",
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                        )
                    }
                }
            }
        }
    }
}
