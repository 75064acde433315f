/*
 * Turns a button press into a call to onSelect with one fixed app-name string, chosen by kind.
 * That string is the only data passed on.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A contact button's callback that reports which app was chosen.
 */
public final class ContactAppSelectAction implements Function0 {
    /**
     * Picks the string: 0 gives the first name below, and any other value gives the second.
     */
    public final int kind;
    public final Function1 onSelect;

    public ContactAppSelectAction(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke("WhatsApp");
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke("Telegram");
                return Unit.INSTANCE;
        }
    }
}
