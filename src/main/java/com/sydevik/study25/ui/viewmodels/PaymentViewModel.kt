/*
 * Holds the observable state of a multi-step payment flow in Compose state objects, so any UI
 * reading them recomposes when they change.
 */
package com.sydevik.study25.ui.viewmodels

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class PaymentViewModel : ViewModel() {
    /**
     * Steps are counted from 1.
     */
    val currentStep = mutableIntStateOf(1)
    val cardNumber = mutableStateOf("")
    val selectedPaymentMethod = mutableStateOf("")
    val isProcessing = mutableStateOf(false)
    val paymentError = mutableStateOf<String?>(null)

    val getSelectedPaymentMethod: String
        get() = selectedPaymentMethod.value

    fun setPaymentError(s: String?) {
        paymentError.value = s
    }
}
