/*
 * Room implementation of AppDatabase over the usage_records and achievements tables. DAOs are
 * built lazily on first request. Invalidation tracking and clearing both cover the two tables, and
 * opening is handed to DatabaseOpenCallback. No auto-migrations or auto-migration specs are
 * declared, and each DAO reports the type converters it needs.
 */
package com.dalbero.jueshi.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO is created once, on first access, and then reused; the default lazy mode locks that
     * first creation.
     */
    public final Lazy<UsageDao_Impl> usageRecordDaoHolder = LazyKt.lazy(() -> new UsageDao_Impl(this));
    public final Lazy<AchievementDao_Impl> achievementDaoHolder = LazyKt.lazy(() -> new AchievementDao_Impl(this));

    @Override
    public final UsageDao usageRecordDao() {
        return this.usageRecordDaoHolder.getValue();
    }

    @Override
    public final AchievementDao achievementDao() {
        return this.achievementDaoHolder.getValue();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the tables listed here have their changes reported to observers, so a new table
        // must be added here for queries on it to refresh.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "usage_records", "achievements");
    }

    final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseOpenCallback(this);
    }

    @Override
    public final void clearAllTables() {
        // Empties both tables; a table added to the schema must also be listed here, or it would
        // survive clearing.
        performClear(false, "usage_records", "achievements");
    }

    @Override
    public final List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Maps each DAO interface to the converters its implementation reports needing, so Room
        // can check that every required type converter is supplied.
        LinkedHashMap<KClass<?>, List<KClass<?>>> linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(JvmClassMappingKt.getKotlinClass(UsageDao.class), UsageDao_Impl.Companion.getRequiredConverters());
        linkedHashMap.put(JvmClassMappingKt.getKotlinClass(AchievementDao.class), AchievementDao_Impl.Companion.getRequiredConverters());
        return linkedHashMap;
    }
}
