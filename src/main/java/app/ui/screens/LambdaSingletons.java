/*
 * Bundles twenty stateless composable bodies behind one Function2 type, each exposed as a public
 * constant whose id picks a branch of invoke. Compose calls invoke with a Composer and a
 * changed-flag Number. Every branch first checks whether it may skip, then, between optional trace
 * events, either draws ScreenBottomBar or passes one fixed string to ComposeCalls.Text__4IGK_g.
 * Fifteen ids lead to the same ScreenBottomBar call and five lead to a text call, so the branches
 * differ only in their trace key and, for the text ones, their string. Instances hold no state
 * beyond id, so one constant can be reused on every recomposition.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.components.ScreenBottomBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.ComposeCalls;

// Shared stateless composable lambdas of the screens; id selects which one runs.
public final class LambdaSingletons implements Function2 {
    /**
     * Ids 0 to 3 reach ScreenBottomBar branches that draw identically. Only the trace key passed
     * to traceEventStart tells them apart, so picking the wrong one of these constants changes
     * nothing visible.
     */
    public static final LambdaSingletons ABOUT_BOTTOM_BAR = new LambdaSingletons(0);
    public static final LambdaSingletons APP_GUIDE_BOTTOM_BAR = new LambdaSingletons(1);
    public static final LambdaSingletons COURSE_SELECTION_BOTTOM_BAR = new LambdaSingletons(2);
    public static final LambdaSingletons HOME_BOTTOM_BAR = new LambdaSingletons(3);
    /**
     * Ids 4, 5 and 6 are text branches placed among the bar constants. Each passes its own escaped
     * string literal and null or zero for every optional argument.
     */
    public static final LambdaSingletons FULL_NAME_LABEL = new LambdaSingletons(4);
    public static final LambdaSingletons EMAIL_LABEL = new LambdaSingletons(5);
    public static final LambdaSingletons PASSWORD_LABEL = new LambdaSingletons(6);
    /**
     * Ids 7 to 10 select ScreenBottomBar branches again. They follow the same skip-then-draw steps
     * as ids 0 to 3.
     */
    public static final LambdaSingletons MORE_BOTTOM_BAR = new LambdaSingletons(7);
    public static final LambdaSingletons MY_COURSES_BOTTOM_BAR = new LambdaSingletons(8);
    public static final LambdaSingletons OLD_PAPERS_BOTTOM_BAR = new LambdaSingletons(9);
    public static final LambdaSingletons PAYMENT_BOTTOM_BAR = new LambdaSingletons(10);
    /**
     * Ids 11 and 12 select text branches whose literals are plain ASCII, unlike the escaped
     * literals of ids 4 to 6.
     */
    public static final LambdaSingletons UTR_LABEL = new LambdaSingletons(11);
    public static final LambdaSingletons LOGOUT_CONFIRM_TEXT = new LambdaSingletons(12);
    /**
     * Ids 13 to 19 select ScreenBottomBar branches. VIEW_NOTES_BOTTOM_BAR at 19 has no case label
     * of its own and is reached through default.
     */
    public static final LambdaSingletons PROFILE_BOTTOM_BAR = new LambdaSingletons(13);
    public static final LambdaSingletons SEMESTER_SELECTION_BOTTOM_BAR = new LambdaSingletons(14);
    public static final LambdaSingletons SERVICES_BOTTOM_BAR = new LambdaSingletons(15);
    public static final LambdaSingletons SUBJECT_LIST_BOTTOM_BAR = new LambdaSingletons(16);
    public static final LambdaSingletons UNIVERSITY_BOTTOM_BAR = new LambdaSingletons(17);
    public static final LambdaSingletons UPDATE_BOTTOM_BAR = new LambdaSingletons(18);
    public static final LambdaSingletons VIEW_NOTES_BOTTOM_BAR = new LambdaSingletons(19);
    /**
     * The switch in invoke reads it on every call. Being final, a constant's branch cannot change
     * after construction.
     */
    public final int id;

    /**
     * Public and unchecked, so any int is accepted. An id without its own case renders the same
     * content as VIEW_NOTES_BOTTOM_BAR.
     */
    public LambdaSingletons(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Each branch casts its own arguments rather than casting once before the switch. composer
        // must be a Composer and changed a non-null Number, or the cast or intValue throws before
        // anything is drawn. Every branch returns Unit.INSTANCE, so callers always get the same
        // result object whether the body drew or skipped.
        switch (this.id) {
            // ABOUT_BOTTOM_BAR. With changed = 2 and a skipping composer, skipToGroupEnd keeps
            // what was emitted last time. With changed = 0 the bar is drawn again.
            case 0: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Both trace calls are guarded by isTraceInProgress. With tracing off, neither
                    // runs, and the key and label string are never used.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-938083305, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$AboutScreenKt.lambda-1.<anonymous> (AboutScreen.kt:76)");
                    }
                    // The bar gets 0 as its changed argument and no other input, so every bar
                    // branch draws the same content.
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // APP_GUIDE_BOTTOM_BAR. Worked flags: changed = 6 gives 6 & 3 = 2 and may skip, while
            // changed = 5 gives 1 and always redraws.
            case 1: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1788893513, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$AppGuideScreenKt.lambda-1.<anonymous> (AppGuideScreen.kt:66)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // COURSE_SELECTION_BOTTOM_BAR. Both conditions are needed to skip: changed = 2 with a
            // composer whose getSkipping is false still calls ScreenBottomBar.
            case 2: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(231850647, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$CourseSelectionScreenKt.lambda-1.<anonymous> (CourseSelectionScreen.kt:96)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // HOME_BOTTOM_BAR. Same steps as case 0; only the trace key differs.
            case 3: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(462697391, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:129)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // FULL_NAME_LABEL is the first of five text branches. It passes a fixed escaped
            // literal, null or zero for each optional argument, and 6, 0 and 131070 as the
            // trailing ints.
            case 4: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1851648513, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$LoginScreenKt.lambda-1.<anonymous> (LoginScreen.kt:227)");
                    }
                    // The text is a compile-time literal with no resource lookup or state read, so
                    // changing what is shown means editing this string.
                    ComposeCalls.Text__4IGK_g("\u092a\u0942\u0930\u093e \u0928\u093e\u092e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // EMAIL_LABEL. Same argument layout as case 4; only the literal and trace key differ.
            case 5: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-144603356, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$LoginScreenKt.lambda-3.<anonymous> (LoginScreen.kt:238)");
                    }
                    ComposeCalls.Text__4IGK_g("\u0908\u092e\u0947\u0932 \u0906\u0908\u0921\u0940", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // PASSWORD_LABEL. Same argument layout as cases 4 and 5, with its own escaped literal.
            case 6: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1948640219, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$LoginScreenKt.lambda-5.<anonymous> (LoginScreen.kt:248)");
                    }
                    ComposeCalls.Text__4IGK_g("\u092a\u093e\u0938\u0935\u0930\u094d\u0921", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // MORE_BOTTOM_BAR. Same skip-then-draw steps as the other bar branches.
            case 7: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1985726909, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$MoreScreenKt.lambda-1.<anonymous> (MoreScreen.kt:125)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // MY_COURSES_BOTTOM_BAR. Draws the shared bar with 0 as its changed argument.
            case 8: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1583659593, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$MyCoursesScreenKt.lambda-1.<anonymous> (MyCoursesScreen.kt:123)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // OLD_PAPERS_BOTTOM_BAR. Worked flags: changed = 10 gives 10 & 3 = 2 and may skip,
            // while changed = 3 redraws.
            case 9: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1273288073, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$OldPapersScreenKt.lambda-1.<anonymous> (OldPapersScreen.kt:53)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // PAYMENT_BOTTOM_BAR. Same steps as case 0; the trace key is the only difference.
            case 10: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(99156420, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$PaymentScreenKt.lambda-1.<anonymous> (PaymentScreen.kt:113)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // UTR_LABEL. Passes the readable literal below with the same argument layout as cases
            // 4 to 6.
            case 11: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-20252217, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$PaymentScreenKt.lambda-5.<anonymous> (PaymentScreen.kt:402)");
                    }
                    ComposeCalls.Text__4IGK_g("UTR [UPI transaction ID]", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // LOGOUT_CONFIRM_TEXT. The readable prompt literal below is passed with the same
            // argument layout as the other text branches.
            case 12: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-714204736, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$ProfileScreenKt.lambda-3.<anonymous> (ProfileScreen.kt:118)");
                    }
                    ComposeCalls.Text__4IGK_g("Kya aap sach mein logout karna chahte hain?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // PROFILE_BOTTOM_BAR. Draws the shared bar once the skip check fails.
            case 13: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1639514519, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$ProfileScreenKt.lambda-6.<anonymous> (ProfileScreen.kt:202)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // SEMESTER_SELECTION_BOTTOM_BAR. Same skip-then-draw steps as the other bar branches.
            case 14: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1963062935, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$SemesterSelectionScreenKt.lambda-1.<anonymous> (SemesterSelectionScreen.kt:76)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // SERVICES_BOTTOM_BAR. Worked flags: changed = 14 gives 14 & 3 = 2 and may skip, while
            // changed = 4 gives 0 and redraws.
            case 15: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1407245297, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$ServicesScreenKt.lambda-1.<anonymous> (ServicesScreen.kt:119)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // SUBJECT_LIST_BOTTOM_BAR. Same steps as case 0; only the trace key differs.
            case 16: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1700886505, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$SubjectListScreenKt.lambda-1.<anonymous> (SubjectListScreen.kt:132)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // UNIVERSITY_BOTTOM_BAR. Draws the shared bar with 0 as its changed argument.
            case 17: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1225085753, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$UniversityScreenKt.lambda-1.<anonymous> (UniversityScreen.kt:97)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // UPDATE_BOTTOM_BAR. This is the last explicit case; any id above 18 or below 0 falls
            // through to default.
            case 18: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-451227313, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$UpdateScreenKt.lambda-1.<anonymous> (UpdateScreen.kt:89)");
                    }
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Serves VIEW_NOTES_BOTTOM_BAR and any id not matched above.
            default: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1268136808, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$ViewNotesScreenKt.lambda-1.<anonymous> (ViewNotesScreen.kt:124)");
                    }
                    // A new constant given an id with no matching case lands here and draws the
                    // bar instead of failing.
                    ScreenBottomBar.ScreenBottomBar(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
