/*
 * A restart block that redraws paymentScreen with the navController, ids, selection and view model
 * captured when it was created.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.sydevik.study25.ui.viewmodels.PaymentViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PaymentScreenWrapper implements Function2 {
    public final NavController navController;
    public final String courseId;
    public final String selection;
    public final String subjectId;
    public final PaymentViewModel viewModel;
    /**
     * The caller's changed mask; the mask passed to invoke is unboxed and ignored in favour of
     * this one.
     */
    public final int changedFlags;

    public PaymentScreenWrapper(NavController navController, String courseId, String selection, String subjectId, PaymentViewModel viewModel, int changedFlags) {
        this.navController = navController;
        this.courseId = courseId;
        this.selection = selection;
        this.subjectId = subjectId;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override public final Object invoke(Object value, Object flagsValue) {
        Composer composer = (Composer) value;
        ((Integer) flagsValue).intValue();
        // OR-ing 1 sets the force bit before conversion, so a stored mask of 0 becomes 1 and the
        // restarted call is marked forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaymentScreens.paymentScreen(this.navController, this.courseId, this.selection, this.subjectId, this.viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
