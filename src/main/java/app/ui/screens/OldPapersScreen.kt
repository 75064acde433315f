package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.util.StudyAppSupport

/** The Old Papers screen (`old_papers`), StudyAppSupport.OldPapersScreen under its file's name. */
@Composable
fun OldPapersScreen(navController: NavController) = StudyAppSupport.OldPapersScreen(navController)

/** A label and its value on one line (DetailRow). */
@Composable
fun InfoRow(label: String, value: String) = DetailRow(label, value)
