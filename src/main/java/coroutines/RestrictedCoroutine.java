package coroutines;

import continuation.Continuation;
import continuation.CoroutineContext;
import continuation.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends ContinuationBase {
    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        if(completion != null) {
            // Restricted suspension allows no context elements, so a completion with any other
            // context is rejected at construction.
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
