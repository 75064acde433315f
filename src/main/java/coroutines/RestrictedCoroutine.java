/*
 * Base for continuations that may only run in EmptyCoroutineContext. The constructor rejects a
 * completion that carries any other context, and getContext always reports the empty one. A null
 * completion is allowed.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedCoroutine extends BaseContinuationImpl {
    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        if(completion != null) {
            if(completion.getContext() != EmptyCoroutineContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
