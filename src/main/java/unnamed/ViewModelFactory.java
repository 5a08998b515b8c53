/*
 * Builds one of three view models for the lifecycle library, choosing by the kind given at
 * construction rather than by the requested class. The KClass overload and the Class-with-extras
 * overload both funnel into the single-argument create, where kind picks the view model and
 * argument supplies its dependencies. The unchecked cast to T means a mismatch with the requested
 * class is not caught here.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.dalbero.jueshi.JueShiApplication;
import com.dalbero.jueshi.data.SettingsRepository;
import com.dalbero.jueshi.ui.GongkeViewModel;
import com.dalbero.jueshi.ui.OnboardingViewModel;
import com.dalbero.jueshi.ui.settings.SettingsViewModel;

import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * For kinds 0 and 1 this must be a SettingsRepository, for any other kind a JueShiApplication;
     * a wrong type fails with ClassCastException when create runs.
     */
    public final Object argument;
    /**
     * Fixed at construction and read by every create overload to pick the view model.
     */
    public final int kind;

    @Override
    public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        Class<T> type = JvmClassMappingKt.getJavaClass(modelClass);
        // Dereferencing the converted class makes a null result fail here with
        // NullPointerException.
        type.getClass();
        // Every case takes the same path, handing the Java class and extras to the Class-based
        // overload.
        switch (this.kind) {
            case 0:
                return create(type, extras);
            case 1:
                return create(type, extras);
            default:
                return create(type, extras);
        }
    }

    public ViewModelFactory(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Each branch drops the extras and delegates to the single-argument create.
        switch (this.kind) {
            case 0:
                return create(modelClass);
            case 1:
                return create(modelClass);
            default:
                return create(modelClass);
        }
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored. Kind 0 gives OnboardingViewModel, 1 gives SettingsViewModel, and
        // any other kind a GongkeViewModel built from the application.
        switch (this.kind) {
            case 0:
                return (T) new OnboardingViewModel((SettingsRepository) argument);
            case 1:
                return (T) new SettingsViewModel((SettingsRepository) argument);
            default:
                // The application supplies both the settings and usage repositories that
                // GongkeViewModel needs.
                JueShiApplication application = (JueShiApplication) argument;
                return (T) new GongkeViewModel(application.getSettingsRepository(), application.getUsageRepository());
        }
    }
}
