/*
 * Creates view models by turning the requested KClass into a Java Class and handing it to
 * StudyAppSupport.createViewModel; the CreationExtras argument is not used.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util.StudyAppSupport;
import kotlin.jvm.JvmClassMappingKt;

/** Factory that creates a view model from its class. */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public ViewModel create(kotlin.reflect.KClass key, androidx.lifecycle.viewmodel.CreationExtras extras) {
        Class modelClass = JvmClassMappingKt.getJavaClass(key);
        return StudyAppSupport.createViewModel(modelClass);
    }
}
