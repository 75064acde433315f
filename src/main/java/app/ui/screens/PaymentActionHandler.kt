/*
 * Routes a value from the payment screens into PaymentViewModel; the constructor's type code picks
 * how the value is cast and which state it changes.
 */
package app.ui.screens

import com.sydevik.study25.ui.viewmodels.PaymentViewModel

class PaymentActionHandler(private val viewModel: PaymentViewModel, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    when (type) {
        0 -> {
            val appName = value as String
            viewModel.cardNumber.value = appName
            viewModel.currentStep.intValue = 3
        }

        1 -> {
            val method = value as String
            // केवल 12 अंकों तक के नंबर स्वीकार करें
            if (method.length <= 12 && method.all { it.isDigit() }) {
                viewModel.selectedPaymentMethod.value = method
            }
        }

        else -> {
            // Codes other than 0 and 1 expect an Exception, and stop processing before the error
            // is shown.
            viewModel.isProcessing.value = false
            viewModel.setPaymentError("पेमेंट डेटा सबमिट नहीं हो सका: ${(value as Exception).localizedMessage}")
        }
    }
}
}
