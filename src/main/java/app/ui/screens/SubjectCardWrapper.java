/*
 * A restart block that redraws stepCourseInfo with the subject, title, description and click
 * action captured when it was created.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sydevik.study25.data.model.StudySubject;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SubjectCardWrapper implements Function2 {
    public final StudySubject subject;
    public final String title;
    public final String description;
    /**
     * Passed unchanged to stepCourseInfo on each restart.
     */
    public final Function0 onClick;
    public final int changedFlags;

    public SubjectCardWrapper(StudySubject subject, String title, String description, Function0 onClick, int changedFlags) {
        this.subject = subject;
        this.title = title;
        this.description = description;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags argument is unboxed and discarded; the stored changedFlags, with bit 0 set as the
     * force flag, are passed on instead, so a stored 2 becomes 3.
     */
    @Override public final Object invoke(Object value, Object flagsValue) {
        Composer composer = (Composer) value;
        ((Integer) flagsValue).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaymentScreens.stepCourseInfo(this.subject, this.title, this.description, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
