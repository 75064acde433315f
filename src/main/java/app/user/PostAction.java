/*
 * Adapts a Function0 to Runnable so it can be posted to a Handler. Mode 0 invokes the action
 * directly, while any other mode hands it to UpdateManager.notifyNoUpdate instead of calling it
 * here.
 */
package app.user;

import com.sydevik.study25.utils.UpdateManager;

import kotlin.jvm.functions.Function0;

public final class PostAction implements Runnable {
    public final int mode;
    public final Function0 action;

    public PostAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                break;
            default:
                UpdateManager.notifyNoUpdate(this.action);
                break;
        }
    }
}
