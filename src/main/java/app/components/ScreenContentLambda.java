/*
 * Replays one of five composables when the composer restarts its scope, chosen by kind: 0 an
 * update dialog, 1 the bottom action buttons of a PDF viewer activity, 2 a profile option row, 3 a
 * service details dialog, and any other value a compact subject card. Each branch casts target and
 * data to the types that composable takes and recomputes the changed flags from the captured ones.
 * Callers must pair kind with objects of the matching types, or the casts fail.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sydevik.study25.data.model.StudySubject;
import com.sydevik.study25.data.model.UpdateInfo;
import com.sydevik.study25.ui.pdf.PdfViewerActivity;

import app.host.UpdateDialogKt;
import app.ui.screens.ProfileComponentsKt;
import app.ui.screens.ServiceItem;
import app.ui.screens.ServicesScreenKt;
import app.ui.screens.SubjectListScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recompose lambdas that call one of five composables again with updated changed flags;
 * {@code kind} selects the composable.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch; any value other than 0 to 3 takes the subject-card branch.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final Function0 onAction;
    public final int changedFlags;

    /**
     * Takes data as a kotlin Function and lists onAction before it; this suits kinds 0, 1 and 3,
     * whose branches cast data to a function type.
     */
    public ScreenContentLambda(Object target, Function0 onAction, kotlin.Function data, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.onAction = onAction;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes data as any Object, before onAction; kind 2 and the default branch need this form,
     * since their data is an ImageVector or a String.
     */
    public ScreenContentLambda(Object target, Object data, Function0 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    UpdateInfo updateInfo = (UpdateInfo) target;
                    Function0 onDownload = (Function0) data;
                    Composer c = (Composer) composer;
                    // updateChangedFlags receives the captured flags with the low bit set; every
                    // branch repeats this same step.
                    UpdateDialogKt.UpdateDialog(updateInfo, onAction, onDownload, c,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                }
                return Unit.INSTANCE;
            case 1:
                {
                    PdfViewerActivity pdfActivity = (PdfViewerActivity) target;
                    Function0 onBusiness = (Function0) data;
                    Composer c = (Composer) composer;
                    pdfActivity.bottomActionButtons(onAction, onBusiness, c,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                }
                return Unit.INSTANCE;
            case 2:
                {
                    String label = (String) target;
                    ImageVector icon = (ImageVector) data;
                    Composer c = (Composer) composer;
                    ProfileComponentsKt.ProfileOptionItem(label, icon, onAction, c,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                }
                return Unit.INSTANCE;
            case 3:
                {
                    ServiceItem service = (ServiceItem) target;
                    Function1 onContact = (Function1) data;
                    Composer c = (Composer) composer;
                    ServicesScreenKt.ServiceDetailsDialog(service, onAction, onContact, c,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                }
                return Unit.INSTANCE;
            default:
                {
                    StudySubject subject = (StudySubject) target;
                    // Any kind above 3, or below 0, lands here, and data must be a String for the
                    // cast in the call.
                    Object price = data;
                    Composer c = (Composer) composer;
                    SubjectListScreenKt.compactSubjectItemCard(subject, (String) price, onAction, c,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                }
                return Unit.INSTANCE;
        }
    }
}
