package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens links in the app that handles them (browser, Telegram, WhatsApp, mail). */
object IntentUtils {
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** Opens a WhatsApp chat with [phone], the [message] already typed. */
fun openWhatsApp(context: Context, phone: String, message: String) {
    IntentUtils.openUrl(context, "https://wa.me/$phone?text=${Uri.encode(message)}")
}

/** The contact action of a service card: asks about the service on WhatsApp. */
fun handleServiceAction(context: Context, service: ServiceItem) {
    openWhatsApp(context, "910000000000", service.title)
}
