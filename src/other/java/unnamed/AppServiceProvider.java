package unnamed;

import android.content.Context;

import com.dalbero.jueshi.JueShiApplication;
import com.dalbero.jueshi.data.AppDatabase;

/**
 * Each index picks one dependency to build. Only index 0 stores its result, in
 * AppDatabase.INSTANCE. Every other index builds a new object on each create() call.
 */
public final class AppServiceProvider implements ClickAction {
    public final int index;
    public final JueShiApplication application;

    public AppServiceProvider(JueShiApplication jueShiApplication, int index) {
        this.index = index;
        this.application = jueShiApplication;
    }

    // 按 index 创建对应的实例
    @Override
    public final Object create() {
        int index = this.index;
        JueShiApplication jueShiApplication = this.application;
        // Index 0 builds the database. Indexes 1 and 2 wrap DAOs from lazyPrimary. Index 3 and any
        // other value build from the application alone.
        switch (index) {
            case 0: {
                int initState = JueShiApplication.initState;
                DatabaseLock lock = AppDatabase.LOCK;
                AppDatabase instance = AppDatabase.INSTANCE;
                if (instance == null) {
                    synchronized (lock) {
                        Context applicationContext = jueShiApplication.getApplicationContext();
                        if (StringExtensions.isBlank("jue_shi_database")) {
                            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        }
                        DatabaseBuilder builder = new DatabaseBuilder(applicationContext);
                        // Both migrations are registered before build(), so the built instance
                        // knows them from its first open.
                        builder.addMigrations(AppDatabase.FIRST_MIGRATION, AppDatabase.SECOND_MIGRATION);
                        instance = (AppDatabase) builder.build();
                        // Storing the instance here lets later calls skip the lock and return the
                        // cached database.
                        AppDatabase.INSTANCE = instance;
                    }
                }
                return instance;
            }
            case 1: {
                int initState = JueShiApplication.initState;
                return new DateFormat(((AppDatabase) jueShiApplication.lazyPrimary.getValue()).dateFormatDao());
            }
            case 2: {
                int initState = JueShiApplication.initState;
                return new AppRepository(((AppDatabase) jueShiApplication.lazyPrimary.getValue()).appDao());
            }
            case 3: {
                int initState = JueShiApplication.initState;
                return new SettingsRepository(jueShiApplication);
            }
            default: {
                int initState = JueShiApplication.initState;
                return new AppContextService(jueShiApplication);
            }
        }
    }
}
