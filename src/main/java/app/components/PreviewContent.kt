package app.components

import androidx.compose.runtime.Composable

/** Design-time look at the screen header; PreviewWrapper recomposes it. */
@Composable
fun PreviewContent() {
    StudyHeader(title = "My Courses", subtitle = "Your Learning Library")
}
