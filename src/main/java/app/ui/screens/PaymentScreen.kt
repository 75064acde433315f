/*
 * Draws a payment flow for one subject. paymentScreen resolves the view model, finds the subject
 * in the cached course data and lays out a Scaffold. The Scaffold's body is PaymentContent applied
 * to the scaffold padding, with the view model's payment error stacked over it. Each of the four
 * step functions draws one step's body and reports back only through its callbacks, except the
 * last, which navigates by itself. The file-level JvmName makes Java callers reach these top-level
 * functions as static members of PaymentScreens.
 */
@file:JvmName("PaymentScreens")

package app.ui.screens

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.components.DialogContentLambda
import app.ui.theme.AppColors
import cache.CacheState
import com.google.firebase.auth.FirebaseAuth
import com.sydevik.study25.data.model.StudySubject
import com.sydevik.study25.ui.viewmodels.PaymentViewModel

// The payment screen of route payment_screen/{courseId}/{selection}/{subjectId} and its four steps,
// under the names the restart wrappers (PaymentScreenWrapper, SubjectCardWrapper, ScreenWrapper,
// ScreenContentForwarder 3) and PaymentContent call. The step captions are
// PaymentScreenComposableLambdas'; the button rows call theirs with the current composer, as
// compiled button content does.

/** The subjects of one course period in the course data, e.g. course "bsc", period "1". */
fun loadSubjects(context: Context, courseId: String?, selection: String?): List<StudySubject> =
    CacheState.loadCourseDetails(context)[courseId]?.data?.get(selection)?.subjects ?: emptyList()

/** A null view model takes the route's own (the back stack entry's). */
@Composable
fun paymentScreen(navController: NavController, courseId: String, selection: String, subjectId: String, viewModel: PaymentViewModel?) {
    // A non-null argument is always used; the fallback viewModel() returns the same instance
    // across recompositions for as long as its owner lives.
    val vm = viewModel ?: viewModel()
    val context = LocalContext.current
    // Keyed on the three route values only, so the course data is loaded and searched again only
    // when one of them changes. If several subjects share an id, the first one wins, and no match
    // leaves subject null.
    val subject = remember(courseId, selection, subjectId) {
        loadSubjects(context, courseId, selection).firstOrNull { it.subject_id == subjectId }
    }
    // Remembered so the top bar keeps one instance while the view model and controller stay the
    // same, instead of getting a new object on every recomposition.
    val header = remember(vm, navController) { DialogContentLambda(1, vm, navController) }
    Scaffold(
        topBar = header as @Composable () -> Unit,
        bottomBar = PaymentScreenComposableLambdas.lambda1 as @Composable () -> Unit,
    ) { padding ->
        // Nothing but the header shows while the subject is not in the course data.
        if (subject != null) {
            Box(Modifier.fillMaxSize()) {
                // Read on each recomposition; with no signed-in user, or a user without an email,
                // an empty string is passed on.
                val email = FirebaseAuth.getInstance().currentUser?.email ?: ""
                // PaymentContent returns a function that is applied to the scaffold padding at
                // once. It comes before the error text, so that text draws on top of it inside the
                // Box.
                PaymentContent(vm, subject, courseId, selection, context, email, navController)(padding)
                val error = vm.paymentError.value
                if (error != null) {
                    // The scaffold padding is applied first to keep the text clear of the bars,
                    // then a further 24dp of margin goes around it.
                    Text(
                        error,
                        modifier = Modifier.align(Alignment.BottomCenter).padding(padding).padding(24.dp),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/** Step 1: the subject and its price, then the button to the payment. */
@Composable
fun stepCourseInfo(subject: StudySubject, courseId: String, selection: String, onClick: () -> Any?) {
    val colorScheme = MaterialTheme.colorScheme
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = colorScheme.surfaceVariant.copy(alpha = 0.5f))
    ) {
        // The card body receives the course id and period as well as the subject and the colour
        // scheme read above.
        CourseInfoCardContent(subject, colorScheme, courseId, selection)
    }
    Spacer(Modifier.height(24.dp))
    // onClick returns Any?, so it is wrapped to fit the button's Unit-returning callback and its
    // result is dropped.
    Button(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth().height(54.dp),
        shape = RoundedCornerShape(16.dp),
        content = { PaymentScreenComposableLambdas.lambda3.invoke(this, currentComposer, 0) }
    )
}

/** Step 2: PhonePe or Google Pay, the chosen app's QR code from the assets, then "paid". */
@Composable
fun stepSelectAppAndQr(cardNumber: String, onAction: (String) -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    val context = LocalContext.current
    // Remembered without a key, so cardNumber only seeds the choice on first composition and later
    // values are ignored. An empty seed means no app is chosen, so only the two chips show until
    // one is tapped.
    val appName = remember { mutableStateOf(cardNumber) }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Each chip takes an equal share of the row and counts as selected only when its label
        // equals the current choice exactly; a tap stores that label.
        listOf("PhonePe", "Google Pay").forEach { label ->
            appSelectChip(label, appName.value == label, Modifier.weight(1f)) { appName.value = label }
        }
    }
    // The QR code and the button show once an app is chosen.
    if (appName.value.isNotEmpty()) {
        // Any choice other than "PhonePe", including a non-empty seed that matches neither label,
        // loads the Google Pay image.
        val qrFile = if (appName.value == "PhonePe") "qr_phonepay.jpeg" else "qr_gpay.jpeg"
        // Keyed on the file name, so the asset is decoded once per switch of app rather than on
        // every recomposition.
        val qrBitmap = remember(qrFile) {
            try {
                // use closes the asset stream even when decoding throws; decodeStream returns null
                // for data it cannot decode.
                context.assets.open(qrFile).use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                // A missing or unreadable asset gives a null bitmap, which QrCodeLambda receives
                // just as it would after a failed decode.
                null
            }
        }
        Spacer(Modifier.height(16.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = colorScheme.primary.copy(alpha = 0.06f))
        ) {
            // The padding comes after the height, so the white area is 260 - 2 × 12 = 236dp tall
            // inside a 260dp slot.
            Surface(Modifier.fillMaxWidth().height(260.dp).padding(12.dp), RoundedCornerShape(16.dp), color = Color.White, content = { QrCodeLambda(qrBitmap)() })
            PaymentQrCardContent(colorScheme, appName)
        }
        Spacer(Modifier.height(16.dp))
        // The value is read at tap time, so the callback gets whichever app is selected at that
        // moment.
        Button(
            onClick = { onAction(appName.value) },
            modifier = Modifier.fillMaxWidth().height(54.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Success),
            content = { PaymentScreenComposableLambdas.lambda4.invoke(this, currentComposer, 0) }
        )
    }
}

/** Step 3: the UTR field; the submit action checks it. */
@Composable
fun stepTransactionEntry(utr: String, isProcessing: Boolean, onUtrChange: (String) -> Unit, onSubmit: () -> Unit) {
    // Input is disabled by the same flag as the button below. The number keyboard is only a hint,
    // so onUtrChange gets the raw text as typed or pasted.
    OutlinedTextField(
        value = utr,
        onValueChange = onUtrChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = !isProcessing,
        label = PaymentScreenComposableLambdas.lambda5 as @Composable () -> Unit,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        shape = RoundedCornerShape(14.dp)
    )
    Spacer(Modifier.height(24.dp))
    Button(
        onClick = onSubmit,
        modifier = Modifier.fillMaxWidth().height(56.dp),
        enabled = !isProcessing,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Success, contentColor = Color.White)
    ) {
        // While processing, a 24dp white spinner replaces the Submit label and the button itself
        // is disabled.
        if (isProcessing) CircularProgressIndicator(Modifier.size(24.dp), color = Color.White)
        else Text("Submit", fontWeight = FontWeight.Bold)
    }
}

/** Step 4: the request is sent; "HOME PAR JAYEIN" goes home. */
@Composable
fun stepThankYou(navController: NavController) {
    val colorScheme = MaterialTheme.colorScheme
    Icon(Icons.Default.CheckCircle, null, Modifier.size(90.dp), AppColors.Success)
    Spacer(Modifier.height(16.dp))
    Card(shape = RoundedCornerShape(22.dp), colors = CardDefaults.cardColors(containerColor = colorScheme.surfaceVariant)) {
        ThankYouContent(colorScheme)
    }
    Spacer(Modifier.height(24.dp))
    // The click handler is remembered per controller, so the button keeps the same callback across
    // recompositions.
    Button(
        onClick = remember(navController) { NavigationAction(navController, 12) },
        modifier = Modifier.fillMaxWidth().height(54.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorScheme.primary),
        content = { PaymentScreenComposableLambdas.lambda6.invoke(this, currentComposer, 0) }
    )
}

@Composable
fun appSelectChip(name: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) =
    AppSelectChip(name, selected, modifier, onClick)
