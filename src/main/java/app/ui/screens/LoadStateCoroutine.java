/*
 * A suspend lambda with two behaviours chosen by kind. Kind 0 sets a MutableState to true, and
 * kind 1 calls loadUpdates on a UniversityViewModel with a PopUpToLoginAction(1). Neither branch
 * suspends, so invokeSuspend finishes in one step. invoke builds a fresh copy through create with
 * the new completion and runs that copy, leaving this instance unused. create passes kind and
 * target on unchanged, so every copy behaves like the original.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import com.sydevik.study25.ui.viewmodels.UniversityViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class LoadStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;

    /**
     * target holds a MutableState for kind 0 or a UniversityViewModel for kind 1. The casts in
     * create and invokeSuspend throw ClassCastException if the target does not match the kind.
     */
    public final Object target;

    public LoadStateCoroutine(Object target, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return new LoadStateCoroutine((MutableState) target, completion, 0);
            default:
                return new LoadStateCoroutine((UniversityViewModel) target, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object completion) {
        switch (kind) {
            case 0: {
                LoadStateCoroutine coroutine =
                        (LoadStateCoroutine) this.create((CoroutineScope) p1, (Continuation) completion);
                coroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                LoadStateCoroutine coroutine =
                        (LoadStateCoroutine) this.create((CoroutineScope) p1, (Continuation) completion);
                coroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                // throwOnFailure rethrows when the coroutine is resumed with a failed Result, so
                // the state is never set to true after a failure.
                ResultKt.throwOnFailure(result);
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                ((UniversityViewModel) this.target).loadUpdates(new PopUpToLoginAction(1));
                return Unit.INSTANCE;
            }
        }
    }

}
