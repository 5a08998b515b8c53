package unnamed;

import com.dalbero.jueshi.JueShiApplication;

/**
 * Picks one of three view models by kind. argument must already be the type that kind casts it to,
 * or creation throws ClassCastException.
 */
public final class ViewModelFactory implements ModelFactory {
    public final Object argument;
    public final int kind;

    @Override
    public final BaseViewModel create(ClassReference modelClass, ModelExtras extras) {
        Class type = modelClass.jClass;
        // Throws NullPointerException when the reference holds no class.
        type.getClass();
        switch (this.kind) {
            case 0:
                return create(type, extras);
            case 1:
                return create(type, extras);
            default:
                return create(type, extras);
        }
    }

    public ViewModelFactory(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final BaseViewModel create(Class modelClass, ModelExtras extras) {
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
    public final BaseViewModel create(Class modelClass) {
        // modelClass is ignored. Kind 0 gives PermissionsViewModel, 1 gives FlowOwner, and any
        // other kind an AppViewModel built from the application.
        int i = this.kind;
        Object obj = this.argument;
        switch (i) {
            case 0:
                return new PermissionsViewModel((SettingsRepository) obj);
            case 1:
                return new FlowOwner((SettingsRepository) obj);
            default:
                JueShiApplication application = (JueShiApplication) obj;
                return new AppViewModel(application, application.getRepository(), (DateFormat) application.dateFormat.getValue());
        }
    }
}
