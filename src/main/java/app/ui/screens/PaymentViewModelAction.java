/*
 * A click action on a PaymentViewModel whose behaviour depends on which constructor was used. The
 * one-argument form sets currentStep to 2. The form that also takes a NoOpAction sets isProcessing
 * to false and then sets currentStep to 4.
 */
package app.ui.screens;

import com.sydevik.study25.ui.viewmodels.PaymentViewModel;

import kotlin.jvm.functions.Function0;
import app.user.NoOpAction;

import kotlin.Unit;

public final class PaymentViewModelAction implements Function0 {

    public final int kind;

    public final PaymentViewModel viewModel;

    public PaymentViewModelAction(PaymentViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    /**
     * The NoOpAction argument is never stored or called; passing it only selects kind 1.
     */
    public PaymentViewModelAction(PaymentViewModel viewModel, NoOpAction noOp) {
        this.kind = 1;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                viewModel.getCurrentStep().setIntValue(2);
                break;
            default: {
                PaymentViewModel paymentViewModel = viewModel;
                paymentViewModel.isProcessing().setValue(Boolean.FALSE);
                paymentViewModel.getCurrentStep().setIntValue(4);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
