@file:JvmName("ScreenBottomBar")

package app.components

import androidx.compose.runtime.Composable

/**
 * The screens' bottom-bar slot (LambdaSingletons' lambda-1 of each Scaffold). The screens leave
 * that slot empty (`bottomBar = {}`, NoBottomBar), so it draws nothing.
 */
@Composable
fun ScreenBottomBar() {
}
