/*
 * Each invoke is the body of one composable group that draws a screen header. When the low bits of
 * the changed mask show nothing changed and the composer can skip, it jumps to the group end.
 * Otherwise it may record a trace section, fetches or builds a back action held in the composer's
 * remembered slot, and calls StudyHeader with fixed strings. The only state carried between calls
 * is that remembered slot, keyed by the navController instance. The traceEventStart and
 * traceEventEnd calls must stay paired within a branch.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.components.StudyHeaderKt;
import kotlin.Unit;

/**
 * Header for several screens, chosen by screenIndex: 0 About, 1 App Guide, 2 More, 3 Old Papers,
 * and any other value Services. The branches differ only in trace and group keys, titles, and the
 * NavigationAction code.
 */
public final class NavScreenContent implements Function2 {
    /**
     * Fixed at construction, so a given instance always renders the same header.
     */
    public final int screenIndex;
    /**
     * Serves both as the key for the remembered back action and as the object that action is built
     * with.
     */
    public final NavController navController;

    public NavScreenContent(NavController navController, int screenIndex) {
        this.screenIndex = screenIndex;
        this.navController = navController;
    }

    @Override public final Object invoke(Object value, Object flagsValue) {
        // Every branch unboxes flagsValue through Number, so any boxed numeric type is accepted,
        // and every branch returns Unit.
        switch (this.screenIndex) {
            case 0: {
                // The value must be the active Composer supplied by the runtime; every branch
                // casts it the same way.
                Composer composer = (Composer) value;
                int changedBits = ((Number) flagsValue).intValue();
                // Example: changedBits 6 has low bits binary 10 and may skip when the composer is
                // skipping; changedBits 7 gives 3 and always runs the body.
                if ((changedBits & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing starts only when a trace is in progress, and the matching end call
                    // below checks the same condition.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2014636714, changedBits, -1, "com.sydevik.study25.ui.screens.AboutScreen.<anonymous> (AboutScreen.kt:69)");
                    }
                    // The replace group brackets the remember call so its slot is tied to this
                    // key; startReplaceGroup and endReplaceGroup must stay balanced on every path
                    // that reaches them.
                    composer.startReplaceGroup(1450247479);
                    NavController navController = this.navController;
                    // True when a different NavController object is passed than on the last
                    // composition.
                    boolean changedInstance = composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    // Empty is the composer's marker for a slot that has never been written, so
                    // the first composition always builds the action.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // The back action is rebuilt only when the navController instance changes.
                        // Each screen passes its own NavigationAction code.
                        rememberedValue = new NavigationAction(navController, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The NavigationAction is used as a Function0 here; the cast fails if the slot
                    // ever holds something else.
                    Function0 onBack = (Function0) rememberedValue;
                    // Ending the group before StudyHeader keeps the header call outside this
                    // replace group, so its own groups are not nested under this key.
                    composer.endReplaceGroup();
                    // null icon, null action and false are passed where the profile header passes
                    // refresh and its loading flag, so this header has no refresh.
                    StudyHeaderKt.StudyHeader("About Us", "Study 25 Vision", onBack, null, null, false, null, composer, 54, 248);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Unit is returned whether the body ran or was skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) value;
                int changedBits = ((Number) flagsValue).intValue();
                if ((changedBits & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-504982346, changedBits, -1, "com.sydevik.study25.ui.screens.AppGuideScreen.<anonymous> (AppGuideScreen.kt:59)");
                    }
                    composer.startReplaceGroup(-1078655737);
                    NavController navController = this.navController;
                    boolean changedInstance = composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Code 1 here against 0 in the About branch; the remembered action is
                        // otherwise built the same way.
                        rememberedValue = new NavigationAction(navController, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onBack = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The subtitle is the only escaped literal among these headers; the call
                    // otherwise has the same shape as the About branch.
                    StudyHeaderKt.StudyHeader("App Guide", "\u0938\u0940\u0916\u093f\u090f \u0915\u0948\u0938\u0947 \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0947\u0902", onBack, null, null, false, null, composer, 54, 248);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) value;
                int changedBits = ((Number) flagsValue).intValue();
                if ((changedBits & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key differs in each branch, so trace tools can tell the
                        // headers apart.
                        ComposerKt.traceEventStart(-2044947646, changedBits, -1, "com.sydevik.study25.ui.screens.MoreScreen.<anonymous> (MoreScreen.kt:118)");
                    }
                    // Group key and NavigationAction code are specific to the More screen.
                    composer.startReplaceGroup(-1388455103);
                    NavController navController = this.navController;
                    boolean changedInstance = composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavigationAction(navController, 8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onBack = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    StudyHeaderKt.StudyHeader("More Options", "Extra Features", onBack, null, null, false, null, composer, 54, 248);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) value;
                int changedBits = ((Number) flagsValue).intValue();
                if ((changedBits & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-90270538, changedBits, -1, "com.sydevik.study25.ui.screens.OldPapersScreen.<anonymous> (OldPapersScreen.kt:46)");
                    }
                    // Group key and NavigationAction code are specific to the Old Papers screen.
                    composer.startReplaceGroup(-1976060168);
                    NavController navController = this.navController;
                    boolean changedInstance = composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavigationAction(navController, 11);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onBack = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    StudyHeaderKt.StudyHeader("Old Papers & Syllabus", "Previous Year Questions", onBack, null, null, false, null, composer, 54, 248);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Reached for any screenIndex besides 0 to 3, including negative values.
            default: {
                Composer composer = (Composer) value;
                int changedBits = ((Number) flagsValue).intValue();
                if ((changedBits & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1603810832, changedBits, -1, "com.sydevik.study25.ui.screens.ServicesScreen.<anonymous> (ServicesScreen.kt:112)");
                    }
                    // Group key and NavigationAction code are specific to the Services screen,
                    // which is shown for every index not matched above.
                    composer.startReplaceGroup(707048874);
                    NavController navController = this.navController;
                    boolean changedInstance = composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavigationAction(navController, 16);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onBack = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    StudyHeaderKt.StudyHeader("Study Services", "Guidance & Support", onBack, null, null, false, null, composer, 54, 248);
                    // Closes the trace section opened at the start of this branch, only when
                    // tracing is still in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
