/*
 * Renders one subject row as a Compose content object. Its invoke forwards the scope, composer and
 * change mask to a stored composable body, so the object can stand in for a ColumnScope content
 * lambda. The row holds a tinted icon tile, the subject's two names and a trailing marker chosen
 * from status and enabled. A status of "pending" replaces the second line with a payment-check
 * message and shows a small spinner. A status of "approved" shows a VIEW label with an arrow.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydevik.study25.data.model.StudySubject
import app.ui.theme.AppColors

/**
 * All five values are captured at construction and read on every recomposition of the body.
 */
class CompactSubjectItemCard(
    val color: Color,
    val status: String,
    val enabled: Boolean,
    val colorScheme: ColorScheme,
    val subject: StudySubject
) : Function3<ColumnScope, Composer, Int, Unit> {

    // Composable body, run with the composer handed to invoke
    private val content: @Composable ColumnScope.() -> Unit = { ComposeContent() }

    @Composable
    private fun ComposeContent() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The tile background is the accent colour at 10% alpha. CompactSubjectItemIcon
            // chooses the glyph and is invoked in place.
            Surface(
                modifier = Modifier.size(36.dp),
                shape = RoundedCornerShape(10.dp),
                color = color.copy(alpha = 0.1f)
            ) {
                CompactSubjectItemIcon(enabled = enabled, status = status, color = color)()
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all remaining width, which keeps the trailing
            // marker at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A disabled subject draws its name at half opacity, for example onSurface at
                // alpha 0.5.
                Text(
                    text = subject.subject_name,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorScheme.onSurface.copy(alpha = if (enabled) 1f else 0.5f)
                )
                // maxLines = 1 keeps the row height stable for long English names or the pending
                // message.
                Text(
                    text = if (status == "pending") "पेमेंट की जांच हो रही है..." else subject.subject_name_en,
                    fontSize = 12.sp,
                    maxLines = 1,
                    color = if (status == "pending") AppColors.PendingColor else colorScheme.onSurface.copy(alpha = 0.5f)
                )
            }

            // Arrow logic
            if (status == "approved") {
                // Status is checked before enabled, so an approved subject shows VIEW even when
                // enabled is false.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("VIEW", fontSize = 12.sp, fontWeight = FontWeight.ExtraBold, color = color)
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                        modifier = Modifier.size(16.dp),
                        contentDescription = null,
                        tint = color
                    )
                }
            } else if (status == "pending") {
                // Pending takes the second place in the chain and also wins over enabled.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                    color = AppColors.PendingColor
                )
            } else if (enabled) {
                // This branch runs only when status is neither approved nor pending. Enabled rows
                // get a faint arrow at 30% alpha, and all others get the Soon label.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                    modifier = Modifier.size(18.dp),
                    contentDescription = null,
                    tint = colorScheme.onSurface.copy(alpha = 0.3f)
                )
            } else {
                Text("Soon", fontSize = 10.sp, color = color.copy(alpha = 0.5f))
            }
        }
    }

    /**
     * The cast succeeds only when the stored lambda is a ComposableLambda at runtime. Otherwise it
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) { (content as ComposableLambda).invoke(scope, composer, changed) }
}
