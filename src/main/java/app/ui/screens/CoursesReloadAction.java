/*
 * Reloads the course list by calling MyCoursesScreenKt.loadCourses with the captured context, the
 * two state holders and the navigation controller. The states are passed through as they are, so
 * loadCourses can write the courses and loading values that the screen reads.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CoursesReloadAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState courses;
    public final MutableState isLoading;
    public final NavController navController;

    public CoursesReloadAction(Context context, MutableState courses, MutableState isLoading, NavController navController, int kind) {
        this.kind = kind;
        this.context = context;
        this.courses = courses;
        this.isLoading = isLoading;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both branches make the same call with true as the last argument, so the value of
                // kind does not change what happens.
                MyCoursesScreenKt.loadCourses(this.context, this.courses, this.isLoading, this.navController, true);
                return Unit.INSTANCE;
            default:
                MyCoursesScreenKt.loadCourses(this.context, this.courses, this.isLoading, this.navController, true);
                return Unit.INSTANCE;
        }
    }
}
