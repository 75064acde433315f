/*
 * Opens the download for the given update info through UpdateManager.launchUpdate. All three mode
 * branches do the same thing: they read the download URL from info and pass it along with the
 * context, so mode does not change the result.
 */
package ui;

import android.content.Context;

import com.sydevik.study25.data.model.UpdateInfo;
import com.sydevik.study25.utils.UpdateManager;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchUpdateAction implements Function0<Unit> {
    /**
     * Any int is accepted. Values other than 0 and 1 fall into the default branch, which behaves
     * exactly like the others.
     */
    public final int mode;
    public final Context context;
    public final UpdateInfo info;

    public LaunchUpdateAction(Context context, UpdateInfo updateInfo, int mode) {
        this.mode = mode;
        this.context = context;
        this.info = updateInfo;
    }

    @Override
    public final Unit invoke() {
        String downloadUrl;
        switch (this.mode) {
            case 0:
                downloadUrl = this.info.getDownloadUrl();
                UpdateManager.INSTANCE.launchUpdate(this.context, downloadUrl);
                break;
            case 1:
                downloadUrl = this.info.getDownloadUrl();
                UpdateManager.INSTANCE.launchUpdate(this.context, downloadUrl);
                break;
            default:
                downloadUrl = this.info.getDownloadUrl();
                UpdateManager.INSTANCE.launchUpdate(this.context, downloadUrl);
                break;
        }
        return Unit.INSTANCE;
    }
}
