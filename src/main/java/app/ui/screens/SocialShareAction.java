package app.ui.screens;

import functions.ComposeNodeFactory;
import functions.ValueCallback;

/**
 * A share callback that reports which app was chosen.
 */
public final class SocialShareAction implements ComposeNodeFactory {
    public final int kind;
    public final ValueCallback onSelect;

    public SocialShareAction(ValueCallback valueCallback, int i) {
        this.kind = i;
        this.onSelect = valueCallback;
    }

    @Override // functions.ComposeNodeFactory
    public final Object invoke() {
        // Kind 0 sends "WhatsApp". Every other value, including ones not planned for, sends
        // "Telegram".
        switch (this.kind) {
            case 0:
                this.onSelect.invoke("WhatsApp");
                return core.Unit.INSTANCE;
            default:
                this.onSelect.invoke("Telegram");
                return core.Unit.INSTANCE;
        }
    }
}
