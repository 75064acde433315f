/*
 * Returns Unit with no side effects in either mode. For modes other than 0 it first reads
 * UserCache.gson, which triggers UserCache's static initialization if that has not yet happened.
 */
package app.user;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction implements Function0<Unit> {
    public final int mode;

    public NoOpAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Unit invoke() {
        Unit n;
        switch (this.mode) {
            case 0:
                n = Unit.INSTANCE;
                break;
            default:
                Gson gson0 = UserCache.gson;
                n = Unit.INSTANCE;
                break;
        }
        return n;
    }
}
