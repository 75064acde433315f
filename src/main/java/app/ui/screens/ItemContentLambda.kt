/*
 * Renders one row of a lazy list, picking the layout by kind. With kind 0 the item is read as a
 * CourseDetail and shown as a CourseItemCard, with an icon and accent colour looked up from its
 * id. Any other kind reads the item as a PaymentRequest and shows a PaymentStatusCard. The click
 * handlers are remembered, so they are kept across recompositions until their keys change.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Biotech
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.HistoryEdu
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Science
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import app.ui.theme.AppColors

import com.sydevik.study25.data.model.CourseDetail
import com.sydevik.study25.data.model.PaymentRequest

/**
 * Implements the composable function type that lazy item content expects, so an instance can be
 * passed straight in as the item content; every element of items must be of the type matching
 * kind, or the cast in invoke throws.
 */
class ItemContentLambda(
    private val items: List<Any?>,
    private val navController: NavController,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items' bounds.
        return when (kind) {
            // Only 0 selects the course layout; every other value, such as 1 or -1, falls through
            // to the payment layout.
            0 -> {
                val course = items[index] as CourseDetail
                // Icon and accent colour are picked by the course id
                val icon = when (course.id) {
                    "ba" -> Icons.Default.HistoryEdu
                    "ma" -> Icons.AutoMirrored.Filled.MenuBook
                    "bsc" -> Icons.Default.Science
                    "llb" -> Icons.Default.Gavel
                    "msc" -> Icons.Default.Biotech
                    "bcom" -> Icons.Default.Payments
                    "mcom" -> Icons.Default.AccountBalance
                    else -> Icons.Default.Category
                }
                // Uses the same id keys as the icon lookup, so a known id gets a matching pair; an
                // unknown id like "phd" gets the Category icon and OtherCourseColor.
                val themeColor = when (course.id) {
                    "ba" -> AppColors.BaCourseColor
                    "ma" -> AppColors.MaCourseColor
                    "bsc" -> AppColors.BscCourseColor
                    "llb" -> AppColors.LlbCourseColor
                    "msc" -> AppColors.MscCourseColor
                    "bcom" -> AppColors.BcomCourseColor
                    "mcom" -> AppColors.McomCourseColor
                    else -> AppColors.OtherCourseColor
                }
                // The handler is keyed on both navController and course, so a recomposition with
                // the same course reuses it, and a different course builds a new one.
                CourseItemCard(
                    shortName = course.short_name,
                    name = course.title,
                    icon = icon,
                    themeColor = themeColor,
                    onClick = remember(navController, course) { SemesterNavigation(navController, course) },
                )
            }
            else -> {
                val request = items[index] as PaymentRequest
                // Keyed on the request and navController, so each row keeps its own handler until
                // either one changes.
                PaymentStatusCard(request, remember(request, navController) { ViewNotesOnClick(request, navController) })
            }
        }
    }
}
