package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.sydevik.study25.data.model.PaymentRequest;
import com.sydevik.study25.data.model.UniversityUpdate;
import com.sydevik.study25.ui.viewmodels.UniversityViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Restarts one of several two-argument screens. The kind field decides how payload and content are
 * cast.
 */
public final class ScreenContentForwarder implements Function2 {
    public final int kind;
    public final Object payload;
    public final Object content;
    public final int flags;

    /**
     * Argument order is changedFlags, kind, payload, content. The payload and content must match
     * the types expected for that kind.
     */
    public ScreenContentForwarder(int changedFlags, int kind, Object payload, Object content) {
        this.kind = kind;
        this.payload = payload;
        this.content = content;
        this.flags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // A payload or content of the wrong type for the kind throws ClassCastException. Kind 7,
        // and any value above 6, takes the university update item branch.
        switch (this.kind) {
            case 0:
                StudyTool tool = (StudyTool) this.payload;
                Function0 onClick = (Function0) this.content;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                // OR-ing 1 into the saved flags forces the callee to recompose instead of
                // skipping.
                HomeScreenKt.CompactToolCard(tool, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                NavController navController = (NavController) this.payload;
                Function0 onLoginSuccess = (Function0) this.content;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).intValue();
                LoginScreenKt.LoginScreen(navController, onLoginSuccess, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                PaymentRequest paymentRequest = (PaymentRequest) this.payload;
                Function0 onClick3 = (Function0) this.content;
                Composer composer4 = (Composer) composer;
                ((Integer) changed).intValue();
                MyCoursesScreenKt.PaymentStatusCard(paymentRequest, onClick3, composer4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                String selectedApp = (String) this.payload;
                // Unlike the other branches, this one receives a value callback, not a no-argument
                // action.
                Function1 valueCallback = (Function1) this.content;
                Composer composer5 = (Composer) composer;
                ((Integer) changed).intValue();
                PaymentScreens.stepSelectAppAndQr(selectedApp, valueCallback, composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                String title = (String) this.payload;
                Function0 onClick4 = (Function0) this.content;
                Composer composer6 = (Composer) composer;
                ((Integer) changed).intValue();
                SemesterSelectionScreenKt.SemesterCard(title, onClick4, composer6, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                ServiceItem serviceItem = (ServiceItem) this.payload;
                Function0 onClick5 = (Function0) this.content;
                Composer composer7 = (Composer) composer;
                ((Integer) changed).intValue();
                ServicesScreenKt.PremiumServiceCard(serviceItem, onClick5, composer7, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                NavController navController2 = (NavController) this.payload;
                // Here the content is a view model instead of a callback.
                UniversityViewModel universityViewModel = (UniversityViewModel) this.content;
                Composer composer8 = (Composer) composer;
                ((Integer) changed).getClass();
                UniversityScreenKt.UniversityScreen(navController2, universityViewModel, composer8, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return Unit.INSTANCE;
            default:
                UniversityUpdate universityUpdate = (UniversityUpdate) this.payload;
                Function0 onViewClick = (Function0) this.content;
                Composer composer9 = (Composer) composer;
                ((Integer) changed).intValue();
                UniversityScreenKt.UniversityUpdateItem(universityUpdate, onViewClick, composer9, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
