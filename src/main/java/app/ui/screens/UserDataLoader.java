/*
 * Coroutine body that loads a cached user profile into Compose state. create binds a fresh copy of
 * the captured user, context and state holder to a continuation. invoke builds that copy and runs
 * its invokeSuspend once, which writes UserCache.getCachedProfile's map into $state. No step
 * suspends, so the load finishes within the first resume.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.user.UserCache;

public final class UserDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseUser $user;
    public final Context $context;
    public final MutableState<Map<String, Object>> $state;

    public UserDataLoader(FirebaseUser firebaseUser, Context context, MutableState<Map<String, Object>> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$user = firebaseUser;
        this.$context = context;
        this.$state = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object value, Continuation<?> continuation) {
        UserDataLoader loader = new UserDataLoader(this.$user, this.$context, this.$state, continuation);
        return loader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((UserDataLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // With no user or a null uid, $state keeps its previous value. Otherwise the cached map,
        // whatever it holds, replaces the current value.
        if (this.$user != null && this.$user.getUid() != null) {
            Gson gson = UserCache.gson;
            Map<String, Object> localData = UserCache.getCachedProfile(this.$context);
            this.$state.setValue(localData);
        }
        return Unit.INSTANCE;
    }
}
