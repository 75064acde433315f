/*
 * Supplies the row content for a sign-in button as a RowScope lambda, leaving layout and clicks to
 * the caller's Row-based slot; the label color comes from the ColorScheme passed in, not from the
 * theme at call time.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.sydevik.study25.R

/**
 * Unspecified tint keeps the drawable's own colors, and the null description leaves the label to
 * speak for the icon.
 */
fun GoogleSignInButtonContent(colorScheme: ColorScheme): @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_google),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Unspecified
    )
    Spacer(modifier = Modifier.width(12.dp))
    Text("Continue with Google", color = colorScheme.onBackground)
}
