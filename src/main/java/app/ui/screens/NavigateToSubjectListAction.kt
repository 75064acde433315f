package app.ui.screens

import androidx.navigation.NavController

fun NavigateToSubjectListAction(
    navController: NavController,
    courseId: String,
    selection: String
): () -> Unit = {
    // Both values are inserted raw, so a '/' in either one splits the route into extra segments.
    navController.navigate("subject_list/$courseId/$selection")
}
