package app.user;

import com.sydevik.study25.utils.UpdateManager;

import kotlin.jvm.functions.Function0;

/**
 * Runnable posted to a Handler. Mode 0 invokes the stored action on that Handler's looper; other
 * modes pass it to UpdateManager.notifyNoUpdate.
 */
public final class PostAction implements Runnable {
    public final int mode;
    public final Function0 action;

    public PostAction(int i, Function0 composeNodeFactory) {
        this.mode = i;
        this.action = composeNodeFactory;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Function0 composeNodeFactory;
        switch (this.mode) {
            case 0:
                composeNodeFactory = this.action;
                composeNodeFactory.invoke();
                break;
            default:
                composeNodeFactory = this.action;
                UpdateManager.notifyNoUpdate(composeNodeFactory);
                break;
        }
    }
}
