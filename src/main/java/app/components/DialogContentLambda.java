/*
 * Supplies composable slot bodies chosen by kind: 0 draws an optional text button for an update
 * dialog, 1 draws a payment header whose title follows the current step, and any other kind draws
 * a web info header with a fixed subtitle. The data and navController fields are cast differently
 * for each kind, so the caller must pair each kind with matching objects. Each body skips when the
 * composer reports no changes, and the header bodies cache their back callbacks in a remembered
 * slot.
 */
package app.components;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.IntState;
import androidx.navigation.NavController;

import com.sydevik.study25.data.model.UpdateInfo;
import com.sydevik.study25.ui.viewmodels.PaymentViewModel;

import app.ui.screens.NavigationAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Composable slot lambdas: the optional button of the update dialog and the headers of the
 * payment and web info screens.
 */
public final class DialogContentLambda implements Function2 {
    /**
     * Either 0 or 1, or any other value, which takes the web info branch in invoke.
     */
    public final int kind;
    /**
     * An UpdateInfo for kind 0, a PaymentViewModel for kind 1, and the title String otherwise.
     */
    public final Object data;
    /**
     * Cast to Function0 for kind 0, where it becomes the button's click handler; cast to
     * NavController for the other kinds.
     */
    public final Object navController;

    public DialogContentLambda(int kind, Object data, Object navController) {
        this.kind = kind;
        this.data = data;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    Composer c = (Composer) composer;
                    int ch = ((Number) changed).intValue();
                    // Low changed bits equal to 2 mean nothing changed, so the body is skipped
                    // whenever the composer allows it.
                    if ((ch & 3) == 2 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1099464773, ch, -1,
                                    "com.sydevik.study25.ui.components.UpdateDialog.<anonymous> (UpdateDialog.kt:50)");
                        }
                        // The button is hidden when the update is forced
                        if (!((UpdateInfo) data).getForceUpdate()) {
                            // The button content comes from the shared LAMBDA_2 instance, so no
                            // new content lambda is built on each call.
                            ButtonKt.TextButton((Function0) navController, null, false, null, null, null, null, null, null,
                                    (Function3) ComposableLambdaPair.LAMBDA_2, c, 805306368, 510);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                {
                    Composer c = (Composer) composer;
                    int ch = ((Number) changed).intValue();
                    NavController nav = (NavController) navController;
                    PaymentViewModel vm = (PaymentViewModel) data;
                    if ((ch & 3) == 2 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-93774781, ch, -1,
                                    "com.sydevik.study25.ui.screens.PaymentScreen.<anonymous> (PaymentScreen.kt:100)");
                        }
                        IntState step = vm.getCurrentStep();
                        // Step 4 counts as completion: step 2 gives the subtitle "Step 2 of 3",
                        // while step 4 gives the completion title and "Success".
                        String title = step.getIntValue() == 4 ? "धन्यवाद!" : "Course Enrollment";
                        String subtitle = step.getIntValue() == 4 ? "Success"
                                : "Step " + step.getIntValue() + " of 3";
                        // The replace group keeps the remembered callback in a stable slot, so it
                        // survives recomposition instead of being rebuilt each time.
                        c.startReplaceGroup(-1216820650);
                        // Non-short-circuit | runs both change checks, so each records its
                        // comparison in the composer even when the first already reports a change.
                        boolean inval = c.changed(vm) | c.changedInstance(nav);
                        Object remembered = c.rememberedValue();
                        // A new callback is built when the view model or the controller instance
                        // changed, or on first composition while the slot is still empty.
                        if (inval || remembered == Composer.Companion.getEmpty()) {
                            remembered = new UiActionCallback(5, vm, nav);
                            c.updateRememberedValue(remembered);
                        }
                        Function0 onBack = (Function0) remembered;
                        c.endReplaceGroup();
                        StudyHeaderKt.StudyHeader(title, subtitle, onBack, null, null, false, null, c, 0, 248);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                {
                    Composer c = (Composer) composer;
                    int ch = ((Number) changed).intValue();
                    NavController nav = (NavController) navController;
                    if ((ch & 3) == 2 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-500583875, ch, -1,
                                    "com.sydevik.study25.ui.screens.WebInfoScreen.<anonymous> (WebInfoScreen.kt:44)");
                        }
                        String title = (String) data;
                        c.startReplaceGroup(672729644);
                        // Only the controller keys this callback; a change of title does not
                        // rebuild it.
                        boolean inval = c.changedInstance(nav);
                        Object remembered = c.rememberedValue();
                        if (inval || remembered == Composer.Companion.getEmpty()) {
                            remembered = new NavigationAction(nav, 20);
                            c.updateRememberedValue(remembered);
                        }
                        Function0 onBack = (Function0) remembered;
                        c.endReplaceGroup();
                        StudyHeaderKt.StudyHeader(title, "Demo Learning Hub", onBack, null, null, false, null, c, 48, 248);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
