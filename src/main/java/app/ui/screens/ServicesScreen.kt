/*
 * Builds a services screen: a scrolling list of four fixed service cards, each of which opens a
 * details dialog with contact buttons, plus a separate image card for college admission.
 * ServicesScreen holds the shared state, which is the selected item. A card click sets it, which
 * makes ServiceDetailsDialog appear, and dismissing the dialog clears it. The dialog contacts no
 * one itself. It passes a platform string to a callback, and ServicesScreen picks the action by
 * comparing that string with "Telegram", sending every other value down the WhatsApp path.
 * UniversityServiceCard decodes a bundled asset once and shows an icon instead when that fails.
 */
package app.ui.screens

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.components.FooterContent
import app.ui.theme.AppColors

/**
 * Lays out the list and the dialog together, so the dialog's visibility depends only on the
 * selectedService state declared below.
 */
@Composable
fun ServicesScreen(navController: NavController) {
    // The context is captured here because LocalContext can only be read during composition, while
    // the contact callback later runs from a click outside composition.
    val context = LocalContext.current
    val colorScheme = MaterialTheme.colorScheme

    // The items are built with positional arguments, so their order (color, icon, title,
    // description) must match ServiceItem's constructor. The list is rebuilt on each recomposition
    // of this function.
    val services = listOf(
        ServiceItem(
            AppColors.formFilling,
            Icons.AutoMirrored.Filled.Assignment,
            "फॉर्म फिलिंग",
            "स्कॉलरशिप, आवास, संबल फॉर्म, SSC, व्यापम, और MP Online के सभी एंट्रेंस और रिक्रूटमेंट फॉर्म्स की स्टेप-बाय-स्टेप गाइडेंस। हम आपके फॉर्म को बिना किसी गलती के भरने में पूरी सहायता करते हैं ताकि आपका आवेदन बिना किसी समस्या के सफल रहे।"
        ),
        ServiceItem(
            AppColors.documents,
            Icons.Default.Description,
            "दस्तावेज़ सेवाएँ",
            "नया पैन कार्ड, वोटर आईडी, जाति प्रमाणपत्र, आय प्रमाणपत्र, निवास प्रमाणपत्र बनवाने की पूरी प्रक्रिया। यदि आपके पुराने दस्तावेज़ों में कोई त्रुटि है, तो हम उन्हें सही तरीके से सुधारने में भी आपकी पूरी मदद करते हैं।"
        ),
        ServiceItem(
            AppColors.college,
            Icons.Default.School,
            "कॉलेज एडमिशन",
            "सही कॉलेज और कोर्स का चुनाव आपके भविष्य के लिए सबसे महत्वपूर्ण निर्णय है। हम आपको काउंसलिंग अपडेट, टॉप कॉलेज लिस्ट, फीस स्ट्रक्चर और पूरी एडमिशन प्रक्रिया की गहराई से जानकारी और व्यक्तिगत सहायता प्रदान करते हैं।"
        ),
        ServiceItem(
            AppColors.support,
            Icons.Default.SupportAgent,
            "डाउट सॉल्वर",
            "क्या आप किसी फॉर्म, एडमिशन या किसी तकनीकी दस्तावेज़ को लेकर उलझन में हैं? हमारे एक्सपर्ट्स से सीधे सवाल पूछें और अपनी हर समस्या का त्वरित और सटीक समाधान पाएं। हम आपकी सहायता के लिए सदैव तत्पर हैं।"
        )
    )

    // Null means no dialog is shown. Any non-null value both shows the dialog and chooses the
    // content it renders.
    var selectedService by remember { mutableStateOf<ServiceItem?>(null) }

    // The Scaffold's padding holds the space taken by the top and bottom bars. It is applied
    // before the extra 16dp so that cards never slide under either bar.
    Scaffold(
        topBar = NavScreenContent(navController, 4) as @Composable () -> Unit,
        bottomBar = { FooterContent() },
        containerColor = colorScheme.background
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {
            // Each card's click stores its own item, so tapping a second card while a dialog is
            // open replaces the shown service instead of stacking a second dialog.
            items(services) { service ->
                PremiumServiceCard(service) {
                    selectedService = service
                }
            }
        }

        // The dismiss lambda sets the state back to null, which removes the dialog on the next
        // recomposition.
        if (selectedService != null) {
            // selectedService is a delegated property, so Kotlin cannot smart-cast it after the
            // null check. That is why the dialog takes a nullable service and the callback reads
            // it again through let.
            ServiceDetailsDialog(selectedService, { selectedService = null }) { platform ->
                // Telegram opens the channel, WhatsApp the chat. The service is read from
                // state at click time. The selection is not cleared here, so the dialog stays
                // shown after the contact action.
                selectedService?.let { service ->
                    if (platform == "Telegram") return@let ScreenCallbacks(service, context, mutableStateOf(null)).invoke(platform)
                    // Any platform string other than exactly "Telegram" ends here, including the
                    // lowercase "whatsapp" sent by the dialog's first button. The service title is
                    // passed along with the fixed number.
                    openWhatsApp(context, "910000000000", service.title)
                }
            }
        }
    }
}

/**
 * Draws one fixed-height 180dp card: a 40dp colored strip holding the rotated title on the left,
 * and the service icon centered in the remaining width.
 */
@Composable
fun PremiumServiceCard(service: ServiceItem, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme

    // The whole card is clickable, so a tap on the strip or the icon area fires the same onClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The strip has a fixed width and the right Box fills what remains. On a 360dp-wide card
        // the icon area gets 320dp, less 16dp of start padding.
        Row(modifier = Modifier.fillMaxSize()) {
            // Left side: Elegant Gradient with Vertical Text
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(40.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(service.color, service.color.copy(alpha = 0.7f))
                        ),
                        shape = RoundedCornerShape(topStart = 24.dp, bottomStart = 24.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The rotation is applied only when drawing, so the title is measured horizontally
                // against the strip's 180dp length, not its 40dp width, and then rotated.
                Text(
                    text = service.title,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 2.sp
                    ),
                    modifier = Modifier.requiredWidthIn(max = 180.dp).graphicsLayer(rotationZ = -90f),
                    maxLines = 1
                )
            }

            // Right side: Clean Icon
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The 100dp tinted circle behind the 60dp icon leaves a 20dp ring on each side,
                // since (100 - 60) / 2 = 20. The 6% alpha keeps that ring faint against the
                // surface.
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .clip(CircleShape)
                        .background(service.color.copy(alpha = 0.06f)),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon has no content description, so screen readers get the card's
                    // meaning only from the rotated title text.
                    Icon(
                        imageVector = service.icon,
                        contentDescription = null,
                        tint = service.color,
                        modifier = Modifier.size(60.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows an item's icon, title and description, with two full-width contact buttons stacked in the
 * confirm slot. When service is null, the title slot draws nothing and the body shows an empty
 * string, yet the buttons still render.
 */
@Composable
fun ServiceDetailsDialog(
    service: ServiceItem?,
    onDismiss: () -> Unit,
    onContactClick: (String) -> Unit
) {
    // onDismissRequest fires on a back press or an outside tap. Only the caller's onDismiss closes
    // the dialog, because the contact buttons never call it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = { onContactClick("whatsapp") },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                shape = RoundedCornerShape(16.dp),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
            ) {
                // Icon, a 12dp gap and the label sit in the button's row content, so the icon
                // stays on the label's leading side.
                Icon(Icons.AutoMirrored.Filled.Chat, null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(12.dp))
                // This button always reports "whatsapp" in lowercase. The caller's comparison is
                // case-sensitive, so this value never matches "Telegram".
                Text("व्हाट्सएप पर पूछें", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
            }
            Spacer(Modifier.height(8.dp))
            Button(
                onClick = remember(onContactClick) { ContactAppSelectAction(onContactClick, 1) } as () -> Unit,
                modifier = Modifier.fillMaxWidth().height(54.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0088CC)),
                content = TelegramButtonContent as @Composable RowScope.() -> Unit
            )
        },
        title = {
            if (service != null) {
                // The title row is built only for a non-null service. Because that check sits
                // inside the slot, the dialog keeps an empty title area instead of dropping the
                // slot.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A 48dp rounded tile at 10% alpha frames the 24dp icon, leaving 12dp on each
                    // side.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(service.color.copy(alpha = 0.1f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon is tinted with the service color so it matches the card the
                        // user tapped.
                        Icon(service.icon, null, tint = service.color, modifier = Modifier.size(24.dp))
                    }
                    // This 12dp spacer matches the gap used in the contact button, keeping the
                    // icon-to-text spacing consistent.
                    Spacer(Modifier.width(12.dp))
                    // The title uses the service color rather than the theme color, so its
                    // contrast depends on each service color against the dialog surface.
                    Text(
                        service.title,
                        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.ExtraBold),
                        color = service.color
                    )
                }
            }
        },
        text = {
            Text(
                text = service?.description.orEmpty(),
                style = MaterialTheme.typography.bodyLarge,
                lineHeight = 26.sp
            )
        },
        shape = RoundedCornerShape(32.dp),
        containerColor = MaterialTheme.colorScheme.surface
    )
}

/**
 * Draws a 180dp promotional card: fixed text on the left 65% of the width, and on the right 35%
 * either a bundled image or a fallback icon.
 */
@Composable
fun UniversityServiceCard(onClick: () -> Unit) {
    val context = LocalContext.current
    val colorScheme = MaterialTheme.colorScheme

    // remember has no keys, so the asset is opened and decoded only once while this card stays in
    // composition. It is not decoded again on recomposition.
    val imageBitmap = remember {
        // A missing asset throws from open and is caught, giving null. Undecodable data makes
        // decodeStream return null, which the safe call passes through. Either way the fallback
        // icon is shown.
        try {
            // use closes the stream even when decoding throws, before the catch runs.
            context.assets.open("vikarm.webp").use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }?.asImageBitmap()
        } catch (e: Exception) {
            null
        }
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(28.dp),
        colors = CardDefaults.cardColors(containerColor = colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // Children of this Box draw in order, so the gradient comes first and the text and image
        // Row is painted above it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Enhanced Gradient Overlay - Darker on the left where text sits
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = 0.7f),
                                Color.Black.copy(alpha = 0.4f),
                                AppColors.college.copy(alpha = 0.1f)
                            ),
                            startX = 0f,
                            endX = 1000f
                        )
                    )
            )

            // The weights split the width after the Card's bounds. For a 360dp card, that is about
            // 234dp for text and 126dp for the image.
            Row(modifier = Modifier.fillMaxSize()) {
                // Left Portion for Text
                Column(
                    modifier = Modifier
                        .weight(0.65f)
                        .fillMaxHeight()
                        .padding(start = 24.dp, end = 8.dp, top = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The badge is a white pill, so its text color stays readable whatever the
                    // gradient shows behind it.
                    Surface(
                        color = Color.White,
                        shape = CircleShape,
                        modifier = Modifier.padding(bottom = 8.dp)
                    ) {
                        // The explicit 9sp fontSize takes precedence over the size in labelSmall,
                        // because Text applies its direct parameters over the given style.
                        Text(
                            "MAPLEWOOD INSTITUTE",
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.labelSmall,
                            fontSize = 9.sp,
                            color = AppColors.college,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Limited to one line so the title cannot push the subtitle out of the padded
                    // 180dp height.
                    Text(
                        "कॉलेज एडमिशन",
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Black),
                        color = Color.White,
                        maxLines = 1
                    )
                    // Up to 3 lines at an 18sp line height need about 54sp, which fits in the
                    // column's 132dp, that is 180dp minus 48dp of vertical padding, together with
                    // the title and the badge.
                    Text(
                        "उच्च शिक्षा के लिए विश्वसनीय सहयोग",
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp),
                        maxLines = 3,
                        lineHeight = 18.sp
                    )
                }

                // Right portion for the image
                Box(
                    modifier = Modifier
                        .weight(0.35f)
                        .fillMaxHeight()
                        .padding(end = 16.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Null here means the asset failed to load or decode, as set by the try block
                    // above.
                    if (imageBitmap != null) {
                        // ContentScale.Fit keeps the whole image visible within the 35% column,
                        // aligned to the end edge instead of being cropped.
                        Image(
                            bitmap = imageBitmap,
                            contentDescription = "Assistant",
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(),
                            contentScale = ContentScale.Fit,
                            alignment = Alignment.CenterEnd
                        )
                    } else {
                        // The fallback icon is half-transparent white, so it reads as a
                        // placeholder against the dark gradient.
                        Icon(
                            Icons.Default.School,
                            null,
                            tint = Color.White.copy(alpha = 0.5f),
                            modifier = Modifier.size(40.dp)
                        )
                    }
                }
            }
        }
    }
}
