/*
 * Builds the course-choice screen: a header whose back action calls navigateUp on the given
 * NavController, above a scrolling list whose items come from an ActionHandler built from the
 * courses and the same controller.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.StudyHeader
import app.user.ActionHandler

import com.sydevik.study25.data.model.CourseDetail

@Composable
fun CourseSelectionContent(navController: NavController, courses: List<CourseDetail>, paddingValues: PaddingValues) {
    // Only the bottom inset from the caller's padding values is applied, so the header sits at the
    // very top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StudyHeader(
            title = "Choose Course",
            subtitle = "Select your degree to continue",
            onBack = { navController.navigateUp() }
        )
        
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The ActionHandler result is invoked with this LazyListScope, which lets it add the
            // list items itself.
            ActionHandler(3, courses, navController)(this)
        }
    }
}
