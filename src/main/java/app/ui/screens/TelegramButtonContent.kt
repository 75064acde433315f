/*
 * Supplies the content of a Row-based button as a singleton: a white Telegram icon, a 12dp gap and
 * a bold label. invoke forwards the scope, composer and change mask to the stored composable body,
 * so the object can be passed as RowScope content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydevik.study25.R

/**
 * It is an object, so one instance with no state is shared by every caller.
 */
object TelegramButtonContent : Function3<RowScope, Composer, Int, Unit> {

    // Composable body, run with the composer handed to invoke
    private val content: @Composable RowScope.() -> Unit = { ComposeContent() }

    @Composable
    private fun ComposeContent() {
        // The null contentDescription leaves the text label as the only thing accessibility
        // services read.
        Icon(
            painter = painterResource(id = R.drawable.ic_telegram),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // No colour is set here, so the text takes the content colour provided by the enclosing
        // component.
        Text(
            text = "टेलीग्राम पर संपर्क करें",
            fontSize = 15.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }

    /**
     * As in the card class, this works only while the stored lambda is a ComposableLambda at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) { (content as ComposableLambda).invoke(scope, composer, changed) }
}
