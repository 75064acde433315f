package app.user;

import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.jvm.functions.Function1;

/**
 * Success callback of the notes_content/{id} read (mode 0, its only mode): hands the callback the
 * document's "html_content" text, or null when the document or the field is missing.
 */
public final class FetchSuccessHandler implements Function1 {
    public final Function1 callback;
    public final int mode;

    public FetchSuccessHandler(Function1 callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        return this.callback.invoke(((DocumentSnapshot) value).getString("html_content"));
    }
}
