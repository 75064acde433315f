package app.user;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * The app's success listener: hands a task's result to the callback. The mode only tells the call
 * sites apart; every mode forwards the result unchanged.
 */
public final class ResultSuccessListener implements OnSuccessListener<Object> {
    public final Function1 callback;
    public final int mode;

    public ResultSuccessListener(Function1 callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.invoke(result);
    }
}
