/*
 * Builds a bold subject heading as content for a lazy list item, returned as a lambda for the
 * caller to pass on.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * selected chooses accent over textPrimary, and either colour is drawn at 70% alpha.
 */
fun SubjectLabelContent(selected: Boolean, label: String): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = label,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        color = (if (selected) AppColors.accent else AppColors.textPrimary).copy(alpha = 0.7f),
        modifier = Modifier.padding(start = 4.dp, top = 8.dp, bottom = 2.dp)
    )
}
