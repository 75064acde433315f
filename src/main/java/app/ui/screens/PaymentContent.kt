/*
 * Renders a padded, vertically scrolling column that shows one of four payment steps, chosen by
 * the view model's currentStep value. The first three steps receive action objects built around
 * the view model and remembered, so recomposition reuses them instead of creating new ones. The
 * last step needs only the NavController. A currentStep value outside 1 to 4 leaves only the top
 * and bottom spacers.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sydevik.study25.data.model.StudySubject
import com.sydevik.study25.ui.viewmodels.PaymentViewModel

class PaymentContent(
    private val viewModel: PaymentViewModel,
    private val subject: StudySubject,
    private val courseId: String,
    private val selection: String,
    private val context: Context,
    private val userEmail: String,
    private val navController: NavController
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Scaffold padding is applied first, then 24dp on the sides, then scrolling, so the
        // scrolling area sits inside both paddings.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // Reading intValue during composition means a change of step recomposes this column
            // and swaps the shown step.
            when (viewModel.currentStep.intValue) {
                1 -> {
                    val action = remember(viewModel) { PaymentViewModelAction(viewModel) }
                    stepCourseInfo(subject, courseId, selection, action)
                }
                2 -> stepSelectAppAndQr(cardNumber = viewModel.cardNumber.value, onAction = remember(viewModel) { PaymentActionHandler(viewModel, 0) })
                3 -> {
                    // Both values are read on each recomposition of step 3, so the entry view
                    // follows the view model's current state. The value of
                    // getSelectedPaymentMethod is passed on as the transaction id.
                    val transactionId = viewModel.getSelectedPaymentMethod
                    val isProcessing = viewModel.isProcessing.value
                    val handler = remember(viewModel) { PaymentActionHandler(viewModel, 1) }
                    // Keyed on every captured input so a changed subject, selection or email builds
                    // a new action rather than one holding old values.
                    val submit = remember(viewModel, context, courseId, selection, userEmail, subject) {
                        PaymentSubmitAction(viewModel, context, courseId, selection, subject.subject_id, subject)
                    }
                    stepTransactionEntry(transactionId, isProcessing, handler, submit)
                }
                4 -> stepThankYou(navController)
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
