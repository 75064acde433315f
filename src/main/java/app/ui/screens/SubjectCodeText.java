/*
 * Shows the subject code of the StudySubject given at construction, in bold 10 sp text with
 * padding values of 6 and 2. The text colour is the primary colour of the captured ColorScheme. It
 * skips its group when the low two bits of the changed flags equal 2 and the composer may skip.
 * Otherwise it draws between trace events, which are sent only while tracing is active.
 */
package app.ui.screens;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.sydevik.study25.data.model.StudySubject;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import app.compose.ComposeCalls;

public final class SubjectCodeText implements Function2 {

    public final StudySubject subject;
    /**
     * The scheme is captured at construction rather than read inside invoke. The colour therefore
     * stays as it was when this instance was made, until a new instance replaces it.
     */
    public final ColorScheme colorScheme;

    public SubjectCodeText(StudySubject subject, ColorScheme colorScheme) {
        this.subject = subject;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composer, Object chunk) {
        Composer composer2 = (Composer) composer;
        int code = ((Number) chunk).intValue();
        if ((code & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(462387640, code, -1, "com.sydevik.study25.ui.screens.StepCourseInfo.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentScreen.kt:173)");
            }
            ComposeCalls.Text__4IGK_g(this.subject.getSubject_code(), ComposeCalls.padding_VpY3zN4(Modifier.Companion, ComposeCalls.constructor_impl(6), ComposeCalls.constructor_impl(2)), ComposeCalls.getPrimary_0d7_KjU(this.colorScheme), TextUnitKt.getSp(10), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199728, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
