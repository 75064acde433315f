/*
 * Callable navigation action whose behaviour is picked by `index`: branch 2 configures a
 * `NavOptionsBuilder` to pop up to "login" inclusively, while branch 0 and any other value mark a
 * `PopUpToBuilder` as inclusive. The argument must match the type its branch casts to, or a
 * `ClassCastException` is thrown.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class PopUpToLoginAction(val index: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val builder = p1 as PopUpToBuilder
                builder.inclusive = true
            }
            1 -> {
                val ignored = p1 as Boolean
            }
            2 -> {
                val options = p1 as NavOptionsBuilder
                options.popUpTo("login") {
                    inclusive = true
                }
            }
            else -> {
                val builder = p1 as PopUpToBuilder
                builder.inclusive = true
            }
        }
    }
}
