/*
 * Renders a multi-step payment flow in Jetpack Compose. PaymentScreen reads PaymentViewModel
 * state, picks one step composable from currentStep, and each step reports back through callbacks
 * that change that state. The course step sets the step number directly. The app/QR and
 * transaction steps pass their input to PaymentActionHandler and PaymentSubmitAction objects built
 * around the same view model. The shown step composables take no view model parameter, so all
 * shared state reaches them as arguments, while payment errors held in the view model appear as
 * toasts.
 */
package app.ui.screens

import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.HistoryEdu
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ui.theme.AppColors
import com.sydevik.study25.data.model.StudySubject
import com.sydevik.study25.ui.viewmodels.PaymentViewModel

/**
 * Draws one equal-looking choice tile whose whole surface is clickable. When selected it fills
 * with the primary colour and drops the border. When not selected it uses surfaceVariant with a
 * faint grey outline, so the two states stay distinct without an icon. The modifier is required so
 * the caller can size the chip, for example with a Row weight.
 */
@Composable
fun AppSelectChip(name: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    Surface(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        color = if (selected) colorScheme.primary else colorScheme.surfaceVariant,
        border = if (selected) null else BorderStroke(1.dp, Color.LightGray.copy(alpha = 0.3f))
    ) {
        // Text colour switches together with the background, onPrimary over primary and
        // onSurfaceVariant over surfaceVariant, so the label stays readable in both states.
        Text(
            name,
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            color = if (selected) colorScheme.onPrimary else colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Hosts the whole flow. The view model's currentStep alone decides which step is on screen, and
 * the back icon pops the navigation stack from any step.
 */
@Composable
fun PaymentScreen(navController: NavController, planId: String?, email: String?, initialSubjectId: String?, viewModel: PaymentViewModel = viewModel()) {
    // The context is read once here and reused for subject loading, toasts and the submit action.
    val ctx = LocalContext.current
    val colorScheme = MaterialTheme.colorScheme
    // Null when no subject from loadSubjects has a subject_id equal to initialSubjectId. It is
    // recomputed only when planId, email or initialSubjectId changes.
    val subject = remember(planId, email, initialSubjectId) { loadSubjects(ctx, planId, email).firstOrNull { it.subject_id == initialSubjectId } }
    // Reading the error value during composition makes this function recompose when the error
    // changes, and the value also serves as the effect key.
    val stateValue = viewModel.paymentError.value
    // The effect restarts only when the error value differs from the previous one. The same
    // message set twice in a row does not show a second toast.
    LaunchedEffect(stateValue) {
        val text = viewModel.paymentError.value
        // Null or empty text means there is no error, so nothing is shown.
        if (!text.isNullOrEmpty()) Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show()
    }
    Scaffold(
        topBar = {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        bottomBar = {},
        containerColor = colorScheme.background
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(20.dp).verticalScroll(rememberScrollState())) {
            // Steps are numbered from 1 in the view model and shifted to 0-based here. For
            // example, currentStep 1 gives 0 (course info), 2 gives 1 (app and QR), and 3 gives 2
            // (transaction entry). Any other value, including 0 or 4, falls to the thank-you step.
            when (viewModel.currentStep.intValue - 1) {
                // Continue jumps straight to step 2 without going through the view model's
                // handlers.
                0 -> StepCourseInfo(subject, planId, email) { viewModel.currentStep.intValue = 2 }
                // The chosen app is seeded from cardNumber, and the handler is built with mode 0.
                // The transaction step below builds the same handler type with mode 1.
                1 -> StepSelectAppAndQR(viewModel.cardNumber.value, PaymentActionHandler(viewModel, 0))
                // selectedPaymentMethod is shown as the text in the transaction-ID field, and
                // edits to it go through the mode-1 handler.
                2 -> StepTransactionEntry(
                    viewModel.selectedPaymentMethod.value,
                    viewModel.isProcessing.value,
                    PaymentActionHandler(viewModel, 1),
                    PaymentSubmitAction(viewModel, ctx, planId ?: "", email ?: "", initialSubjectId ?: "", subject))
                else -> StepThankYou(navController)
            }
        }
    }
}

/**
 * Shows the resolved subject, a fixed feature list and a Continue button. The caller passes planId
 * as category and email as code.
 */
@Composable
fun StepCourseInfo(subject: StudySubject?, category: String?, code: String?, onNext: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // The dark-theme flag is read once and reused for the card's fill, its border and the button
    // colour.
    val isDark = androidx.compose.foundation.isSystemInDarkTheme()

    // Nothing is shown until the subject has been resolved
    if (subject != null) {
        // In light theme the card gets a faint primary tint and a thin primary border. In dark
        // theme it gets a half-transparent surfaceVariant and no border.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (isDark) colorScheme.surfaceVariant.copy(alpha = 0.5f) else colorScheme.primary.copy(alpha = 0.05f)
            ),
            border = if (!isDark) BorderStroke(1.dp, colorScheme.primary.copy(alpha = 0.1f)) else null
        ) {
            Column(Modifier.padding(20.dp)) {
                Text("${subject.subject_id}", fontWeight = FontWeight.Bold, color = colorScheme.primary)
                // Null parts are dropped before joining. Both present gives "A • B", one present
                // gives just that value, and both null gives an empty line.
                Text(listOfNotNull(category, code).joinToString(" • "), color = colorScheme.onSurfaceVariant)
            }
        }

        Spacer(Modifier.height(20.dp))

        Text("कोर्स की मुख्य विशेषताएं:", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.ExtraBold)
        val items = listOf(
            Pair("नवीनतम सिलेबस के अनुसार तैयार नोट्स", Icons.AutoMirrored.Filled.MenuBook),
            Pair("PYQ आधारित महत्वपूर्ण सामग्री", Icons.Default.HistoryEdu),
            Pair("परीक्षा में बार-बार पूछे जाने वाले प्रश्न शामिल", Icons.Default.Star),
            Pair("आसान हिंदी भाषा में संक्षिप्त और स्पष्ट उत्तर", Icons.Default.Translate),
            Pair("कम समय में तेज़ रिवीजन के लिए सर्वोत्तम", Icons.Default.Speed),
            Pair("यूनिट-वाइज एवं टॉपिक-वाइज व्यवस्थित कंटेंट", Icons.AutoMirrored.Filled.ViewList),
            Pair("परीक्षा में अच्छे अंक लाने पर केंद्रित सामग्री", Icons.Default.EmojiEvents)
        )
        // Each feature row is a 16dp primary-coloured icon followed by its text, with rows in list
        // order.
        items.forEach { (text, icon) -> Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) { Icon(icon, null, Modifier.size(16.dp), colorScheme.primary); Spacer(Modifier.width(12.dp)); Text(text, fontWeight = FontWeight.SemiBold, fontSize = 12.sp, lineHeight = 16.sp) } }
        Spacer(Modifier.height(30.dp)); Button(onClick = onNext, modifier = Modifier.fillMaxWidth().height(56.dp), shape = RoundedCornerShape(16.dp), colors = ButtonDefaults.buttonColors(
            containerColor = if (isDark) colorScheme.primaryContainer else colorScheme.primary
        ), elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)) { Text("Continue", fontWeight = FontWeight.Bold) }
    }
}

/**
 * Keeps the chosen app in local state and sends it out only when the confirm button is pressed.
 * Chip taps alone never reach the caller.
 */
@Composable
fun StepSelectAppAndQR(currentSelected: String, onAppSelect: (String) -> Unit) {
    // remember has no key, so currentSelected only seeds the first composition. Later changes from
    // the caller do not reset a choice made on screen.
    var selectedApp by remember { mutableStateOf(currentSelected) }
    val colorScheme = MaterialTheme.colorScheme
    val ctx = LocalContext.current
    // The map keeps insertion order, so the chips appear PhonePe first, then Google Pay. Each chip
    // takes weight 1f, so the two split the row width equally.
    Text("1. पेमेंट एप्लीकेशन चुनें", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, fontSize = 15.sp); Spacer(Modifier.height(8.dp)); val appList = mapOf("PhonePe" to "payee@ybl", "Google Pay" to "payee@okaxis"); Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) { appList.keys.forEach { label -> val isSel = selectedApp == label; AppSelectChip(label, isSel, Modifier.weight(1f)) { selectedApp = label } } }
    // Until an app is chosen, with the seed empty and no chip tapped, the QR section and confirm
    // button stay hidden.
    if (selectedApp.isNotEmpty()) {
        Spacer(Modifier.height(16.dp))
        Text("2. QR कोड स्कैन करें", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, fontSize = 15.sp)
        Card(
            Modifier.padding(vertical = 8.dp).fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = colorScheme.primary.copy(alpha = 0.08f))
        ) { Text(selectedApp, modifier = Modifier.padding(12.dp), color = colorScheme.primary, fontWeight = FontWeight.Bold) }
        Spacer(Modifier.height(4.dp))
        
        // Only the exact label "PhonePe" selects the first file. Any other non-empty value,
        // including an unexpected seed, loads the second QR image.
        val qrFileName = if (selectedApp == "PhonePe") "qr_phonepay.jpeg" else "qr_gpay.jpeg"
        // Decoding is cached per file name, so the asset is reread only when the selection
        // switches apps.
        val bitmap = remember(qrFileName) {
            try {
                // use closes the asset stream even if decoding throws. A missing asset or a failed
                // decode leaves bitmap null.
                ctx.assets.open(qrFileName).use { inputStream -> BitmapFactory.decodeStream(inputStream) }
            } catch (e: Exception) { null }
        }

        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // With a null bitmap the 280dp white frame still draws but stays empty, so the layout
            // does not jump.
            Surface(Modifier.fillMaxWidth().height(280.dp), RoundedCornerShape(20.dp), color = Color.White, border = BorderStroke(2.dp, colorScheme.primary.copy(alpha = 0.12f))) { Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) { if (bitmap != null) Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize().padding(12.dp)) } }
        }
        // The button hands the locally selected app name to the callback and leaves the next step
        // to it.
        Spacer(Modifier.height(16.dp)); Button(onClick = { onAppSelect.invoke(selectedApp) }, modifier = Modifier.fillMaxWidth().height(52.dp), shape = RoundedCornerShape(14.dp), colors = ButtonDefaults.buttonColors(containerColor = AppColors.Success)) { Text("Payment done", fontWeight = FontWeight.Bold) } }
}

/**
 * Final confirmation step. Its only action leaves the payment screen by popping the back stack.
 */
@Composable
fun StepThankYou(navController: NavController) {
    val colorScheme = MaterialTheme.colorScheme
    val isDark = androidx.compose.foundation.isSystemInDarkTheme()
    
    Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Default.CheckCircle, null, Modifier.size(90.dp), AppColors.Success)
        Spacer(Modifier.height(16.dp))
        Text("रिक्वेस्ट भेज दी गई है!", fontWeight = FontWeight.ExtraBold, fontSize = 24.sp)
        
        // The trailing Unit makes the lambda return Unit instead of popBackStack's Boolean,
        // matching the button's onClick type. Keying on navController keeps one lambda instance
        // across recompositions.
        val onDone = remember(navController) { { navController.popBackStack(); Unit } }
        androidx.compose.material3.Card(Modifier.padding(vertical = 24.dp), shape = RoundedCornerShape(22.dp), colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = colorScheme.surfaceVariant)) { Text("Your request will be verified shortly.", modifier = Modifier.padding(20.dp), color = colorScheme.onSurfaceVariant, textAlign = TextAlign.Center) }
        
        // White content is forced in both themes, while the container switches to primaryContainer
        // in dark mode.
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth().height(54.dp), shape = RoundedCornerShape(16.dp), colors = ButtonDefaults.buttonColors(
            containerColor = if (isDark) colorScheme.primaryContainer else colorScheme.primary,
            contentColor = Color.White
        ), elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)) { Text("Done", fontWeight = FontWeight.Bold) }
    }
}

/**
 * Collects the transaction ID through the supplied callbacks and submits through onComplete. Both
 * the field and the button lock while isProcessing is true.
 */
@Composable
fun StepTransactionEntry(transactionId: String, isProcessing: Boolean, onIdChange: (String) -> Unit, onComplete: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // Submit is enabled only at exactly 12 characters with no request running, so 11 or 13
    // characters keep it disabled. The check counts characters only, and KeyboardType.Number sets
    // which keyboard opens without filtering text. While processing, a spinner replaces the label.
    Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { Icon(Icons.Default.AccountBalanceWallet, null, Modifier.size(64.dp), colorScheme.primary); Spacer(Modifier.height(16.dp)); Text("ट्रांजेक्शन आईडी दर्ज करें", fontWeight = FontWeight.Bold, fontSize = 20.sp); Text("सफल भुगतान के बाद 12 अंकों की ID (UTR) यहाँ लिखें", color = colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 13.sp, textAlign = TextAlign.Center); Spacer(Modifier.height(24.dp)); OutlinedTextField(value = transactionId, onValueChange = onIdChange, modifier = Modifier.fillMaxWidth(), enabled = !isProcessing, label = { Text("UTR / Transaction ID") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true, shape = RoundedCornerShape(14.dp), colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = colorScheme.primary, focusedLabelColor = colorScheme.primary)); Spacer(Modifier.height(24.dp)); val enabled = transactionId.length == 12 && !isProcessing; Button(onClick = onComplete, modifier = Modifier.fillMaxWidth().height(56.dp), enabled = enabled, shape = RoundedCornerShape(16.dp), colors = ButtonDefaults.buttonColors(containerColor = AppColors.Success, contentColor = Color.White), elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)) { if (isProcessing) CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White) else Text("Submit", fontWeight = FontWeight.Bold) } }
}
