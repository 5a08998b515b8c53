/*
 * Builds the app's data-layer objects on demand: a Room database for index 0 and a repository for
 * each other index. The usage and achievement repositories get their DAOs from the database held
 * by the application's databaseLazy. The settings and session repositories are built from the
 * application directly. The database is kept in the static AppDatabase.instance, so once it is
 * set, every index-0 call returns that same object instead of building another.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dalbero.jueshi.JueShiApplication;
import com.dalbero.jueshi.data.AchievementRepository;
import com.dalbero.jueshi.data.AppDatabase;
import com.dalbero.jueshi.data.SessionRepository;
import com.dalbero.jueshi.data.SettingsRepository;
import com.dalbero.jueshi.data.UsageRepository;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Each index picks one dependency to build. Only index 0 stores its result, in
 * AppDatabase.instance. Every other index builds a new object on each invoke() call.
 */
public final class AppServiceProvider implements Function0<Object> {
    /**
     * Fixed at construction, this picks the branch invoke() runs; any value outside 0 to 3 falls
     * through to the session repository.
     */
    public final int index;
    /**
     * Supplies the context used to open the database and the databaseLazy that the DAO-backed
     * repositories read from.
     */
    public final JueShiApplication application;

    public AppServiceProvider(JueShiApplication jueShiApplication, int index) {
        this.index = index;
        this.application = jueShiApplication;
    }

    // 按 index 创建对应的实例
    @Override
    public final Object invoke() {
        int index = this.index;
        JueShiApplication jueShiApplication = this.application;
        // Index 0 builds the database. Indexes 1 and 2 wrap DAOs from databaseLazy. Index 3 and any
        // other value build from the application alone.
        switch (index) {
            case 0: {
                int initState = JueShiApplication.initState;
                AppDatabase instance = AppDatabase.instance;
                if (instance == null) {
                    synchronized (AppDatabase.class) {
                        // Room gets the application context, which lives as long as the process,
                        // rather than some shorter-lived context.
                        Context applicationContext = jueShiApplication.getApplicationContext();
                        if (StringsKt.isBlank("jue_shi_database")) {
                            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        }
                        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "jue_shi_database");
                        // Registering both migrations lets Room upgrade an existing database file
                        // from an older schema version; if no migration covers an upgrade step,
                        // Room fails when it opens the file.
                        builder.addMigrations(AppDatabase.migration1To2, AppDatabase.migration2To3);
                        instance = builder.build();
                        AppDatabase.instance = instance;
                    }
                }
                return instance;
            }
            case 1: {
                int initState = JueShiApplication.initState;
                // The database comes from databaseLazy rather than from AppDatabase.instance, so
                // these repositories use whatever object that lazy value yields.
                return new UsageRepository(((AppDatabase) jueShiApplication.databaseLazy.getValue()).usageRecordDao());
            }
            case 2: {
                int initState = JueShiApplication.initState;
                return new AchievementRepository(((AppDatabase) jueShiApplication.databaseLazy.getValue()).achievementDao());
            }
            case 3: {
                int initState = JueShiApplication.initState;
                return new SettingsRepository(jueShiApplication);
            }
            default: {
                int initState = JueShiApplication.initState;
                return new SessionRepository(jueShiApplication);
            }
        }
    }
}
