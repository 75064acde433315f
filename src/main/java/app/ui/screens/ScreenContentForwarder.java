/*
 * Forwards a composition call to one of eight screen or card composables, chosen by kind. Two
 * untyped fields carry that composable's first two arguments and are cast to the types the chosen
 * branch expects. The kind given at construction must therefore match what was stored in payload
 * and content. Each branch passes the caller's composer and the stored flags with bit 0 set
 * through updateChangedFlags.
 */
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

public final class ScreenContentForwarder implements Function2 {
    /**
     * Values 0 to 6 each have their own branch; 7 or any other value falls to the default branch,
     * UniversityUpdateItem.
     */
    public final int kind;
    /**
     * First argument of the target composable. If it does not match kind, the cast in that branch
     * throws ClassCastException.
     */
    public final Object payload;
    /**
     * Second argument of the target: a Function0 callback in most branches, a Function1 in case 3
     * and a UniversityViewModel in case 6.
     */
    public final Object content;
    public final int flags;

    /**
     * Arguments arrive as flags, kind, payload, content. The first two are both int, so the
     * compiler cannot catch them being swapped.
     */
    public ScreenContentForwarder(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.payload = obj;
        this.content = obj2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // Example: kind 0 with a StudyTool payload and a Function0 content produces
                // CompactToolCard(tool, callback, composer, updateChangedFlags(flags | 1)).
                StudyTool homeToolItem = (StudyTool) this.payload;
                Function0 composeNodeFactory = (Function0) this.content;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                HomeScreenKt.CompactToolCard(homeToolItem, composeNodeFactory, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                NavController navController = (NavController) this.payload;
                Function0 composeNodeFactory2 = (Function0) this.content;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).intValue();
                LoginScreenKt.LoginScreen(navController, composeNodeFactory2, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                PaymentRequest paymentRequest = (PaymentRequest) this.payload;
                Function0 composeNodeFactory3 = (Function0) this.content;
                Composer composer4 = (Composer) composer;
                ((Integer) changed).intValue();
                MyCoursesScreenKt.PaymentStatusCard(paymentRequest, composeNodeFactory3, composer4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                String str = (String) this.payload;
                // This step's callback takes one argument, so content must hold a Function1 here
                // rather than a Function0.
                Function1 valueCallback = (Function1) this.content;
                Composer composer5 = (Composer) composer;
                ((Integer) changed).intValue();
                PaymentScreens.stepSelectAppAndQr(str, valueCallback, composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                String str2 = (String) this.payload;
                Function0 composeNodeFactory4 = (Function0) this.content;
                Composer composer6 = (Composer) composer;
                ((Integer) changed).intValue();
                SemesterSelectionScreenKt.SemesterCard(str2, composeNodeFactory4, composer6, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                ServiceItem serviceItem = (ServiceItem) this.payload;
                Function0 composeNodeFactory5 = (Function0) this.content;
                Composer composer7 = (Composer) composer;
                ((Integer) changed).intValue();
                ServicesScreenKt.PremiumServiceCard(serviceItem, composeNodeFactory5, composer7, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                NavController navController2 = (NavController) this.payload;
                // The second argument here is a view model rather than a callback, so content must
                // hold a UniversityViewModel for kind 6.
                UniversityViewModel universityViewModel = (UniversityViewModel) this.content;
                Composer composer8 = (Composer) composer;
                ((Integer) changed).getClass();
                // Only this call takes a fifth argument, 0, after the flags.
                UniversityScreenKt.UniversityScreen(navController2, universityViewModel, composer8, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return Unit.INSTANCE;
            default:
                // Reached for kind 7 and any unlisted value. It works only when payload is a
                // UniversityUpdate and content a Function0; any other payload makes this cast
                // fail.
                UniversityUpdate universityUpdate = (UniversityUpdate) this.payload;
                Function0 composeNodeFactory6 = (Function0) this.content;
                Composer composer9 = (Composer) composer;
                ((Integer) changed).intValue();
                UniversityScreenKt.UniversityUpdateItem(universityUpdate, composeNodeFactory6, composer9, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
