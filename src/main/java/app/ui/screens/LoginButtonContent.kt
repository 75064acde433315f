/*
 * Fills a login button's row with either a spinner or a label, reading two state flags that the
 * caller owns.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.LoginButtonContent(isLoading: MutableState<Boolean>, isSignUpMode: MutableState<Boolean>) {
    // Loading wins over mode: while isLoading is true, the sign-up flag is ignored and a 24 dp
    // white spinner replaces the text.
    if (isLoading.value) CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = Color.White
    )
    else Text(
        text = if (isSignUpMode.value) "कन्फर्म साइन-अप" else "लॉगिन करें",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
