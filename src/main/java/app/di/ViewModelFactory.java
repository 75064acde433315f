package app.di;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.z0_2;

import app.host.CoroutineResultKt;

/** Factory that creates a view model from its class. */
public final class ViewModelFactory implements z0_2 {

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public x0_2 create(g3.c_2 key, s0.c_2 extras) {
        // extras are not used; the model is built only from the class resolved from key.
        Class modelClass = CoroutineResultKt.resolveClass(key);
        return o1.c0_2.y(modelClass);
    }
}
