package app.user;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/**
 * The app's failure listener. Mode 2 (the notes read) tells the callback that nothing arrived by
 * handing it null, so it falls back to the cached HTML or the error text; any other mode hands on
 * the exception itself.
 */
public final class ResultFailureListener implements OnFailureListener {
    public final Function1 callback;
    public final int mode;

    public ResultFailureListener(Function1 callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.mode) {
            case 2:
                this.callback.invoke(null);
                break;
            default:
                this.callback.invoke(e);
                break;
        }
    }
}
