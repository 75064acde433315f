package surface

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.theme.AppColors

/**
 * The app's theme. It follows the system's dark mode ("System Default (Auto)"); the colours come
 * from AppColors, or from the wallpaper on Android 12 and later when dynamicColor is set.
 */
@Composable
fun AppTheme(dynamicColor: Boolean, content: @Composable () -> Any?) {
    val darkTheme = isSystemInDarkTheme()
    val context = LocalContext.current
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        darkTheme -> darkColorScheme(
            primary = AppColors.accent,
            secondary = AppColors.Accent,
            tertiary = AppColors.SecondaryAccent,
            error = AppColors.Error,
            background = AppColors.DeepSurface,
        )
        else -> lightColorScheme(
            primary = AppColors.Primary,
            secondary = AppColors.Accent,
            tertiary = AppColors.SecondaryAccent,
            error = AppColors.Error,
        )
    }
    MaterialTheme(colorScheme = colorScheme) { content() }
}
