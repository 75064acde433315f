/*
 * Acts as a click callback that navigates to the semester selection route for the given course's
 * id and type.
 */
package app.ui.screens

import androidx.navigation.NavController
import com.sydevik.study25.data.model.CourseDetail

class SemesterNavigation(private val navController: NavController, private val courseDetail: CourseDetail) : () -> Unit {
    override fun invoke() { navController.navigate("semester_selection/${courseDetail.id}/${courseDetail.type}") }
}
