/*
 * A no-argument click action whose behavior is picked by variant. Variant 0 sets the state false
 * and opens a chooser for a SENDTO mailto intent. Its subject and body ask for account deletion
 * and quote the given name and email. Any other variant sets the state true and starts
 * UserCache.loadUserData. It passes a SyncCallback built from the given Function1 and a
 * BlockedAccountAction built from the NavController. Both paths return Unit.
 */
package app.ui.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import app.user.UserCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountDeleteAction implements Function0 {
    public final int variant;
    public final Context context;
    public final MutableState state;
    /**
     * argument1 and argument2 change type with variant: name and email strings for 0, a Function1
     * and a NavController otherwise. A wrong pairing fails with ClassCastException in invoke.
     */
    public final Object argument1;
    public final Object argument2;

    public AccountDeleteAction(Context context, MutableState state, Object argument1, Object argument2, int variant) {
        this.variant = variant;
        this.context = context;
        this.state = state;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String name = (String) this.argument1;
                String email = (String) this.argument2;
                this.state.setValue(Boolean.FALSE);
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:support@app.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Account Deletion Request - Study 25");
                StringBuilder sb = new StringBuilder("Name: ");
                // A null name or email is appended as the text null.
                sb.append(name);
                sb.append("\nEmail: ");
                sb.append(email);
                sb.append("\n\nI want to delete my account. After completing this process, all my courses and data will be removed from the server and cannot be recovered.");
                intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                this.context.startActivity(Intent.createChooser(intent, "Send Email"));
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = (Function1) this.argument1;
                NavController navController = (NavController) this.argument2;
                // The state is set true before loading starts, and the same state object is also
                // handed to both callbacks.
                this.state.setValue(Boolean.TRUE);
                UserCache.loadUserData(
                this.context,
                true,
                new SyncCallback(callback, true, this.context, this.state),
                new BlockedAccountAction(this.context, navController, this.state, 2)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
