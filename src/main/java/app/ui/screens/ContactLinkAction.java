/*
 * Opens one of several contact or sharing targets, chosen by the kind that is fixed together with
 * the launching Context at construction. Kinds 0 to 3 go through IntentUtils.openUrl. Kind 4, kind
 * 5 and every other value build an Intent here and call context.startActivity themselves.
 */
package app.ui.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContactLinkAction implements Function0<Unit> {

    public final int kind;        /* 0: Instagram, 1: Telegram, 2: WhatsApp, 3: e-mail, 4: share the app,
                                     5: Telegram view intent, any other: WhatsApp view intent. */
    public final Context context;

    public ContactLinkAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                IntentUtils.openUrl(context, "https://www.instagram.com/sample_notes_app");
                break;
            case 1:
                IntentUtils.openUrl(context, "https://t.me/sample_notes_app");
                break;
            case 2:
                IntentUtils.openUrl(context, "https://chat.whatsapp.com/SampleInviteCode");
                break;
            case 3:
                IntentUtils.openUrl(context, "mailto:notes.team@mail.example");
                break;
            case 4: {
                // The shared text ends with this app's own package name, so the store link names
                // whichever package is running. Wrapping the intent in createChooser makes the
                // system offer an app picker on each share instead of a remembered default.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Hey! Check out Study 25 app for premium notes: https://play.google.com/store/apps/details?id="
                                + context.getPackageName());
                context.startActivity(Intent.createChooser(shareIntent, "Share Study 25"));
                break;
            }
            case 5: {
                // Kind 1 points at the same Telegram address, but this branch fires an ACTION_VIEW
                // intent directly instead of calling IntentUtils.openUrl.
                Intent telegramIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://t.me/sample_notes_app"));
                context.startActivity(telegramIntent);
                break;
            }
            default: {
                Intent whatsappIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://chat.whatsapp.com/SampleInviteCode"));
                context.startActivity(whatsappIntent);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
