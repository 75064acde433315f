package app.ui.screens

import androidx.navigation.NavController

fun NavigateToSubjectListAction(
    navController: NavController,
    courseId: String,
    subjectId: String
): () -> Unit = {
    // Ids are inserted raw, so a '/' in either one splits the route into extra segments.
    navController.navigate("subject_list/$courseId/$subjectId")
}
