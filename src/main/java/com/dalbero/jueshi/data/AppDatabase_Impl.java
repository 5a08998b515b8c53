package com.dalbero.jueshi.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AchievementDao;
import unnamed.DaoProvider;
import unnamed.DatabaseOpenCallback;
import unnamed.EmptyItemList;
import unnamed.KotlinClasses;
import unnamed.LazyValue;
import unnamed.OpenCallback;
import unnamed.TableObserver;
import unnamed.UsageRecordDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO is created on first access and then reused for this database.
     */
    public final LazyValue usageRecordDaoHolder = new LazyValue(new DaoProvider(this, 0));
    public final LazyValue achievementDaoHolder = new LazyValue(new DaoProvider(this, 1));

    @Override
    public final UsageRecordDao usageRecordDao() {
        return (UsageRecordDao) this.usageRecordDaoHolder.getValue();
    }

    @Override
    public final AchievementDao achievementDao() {
        return (AchievementDao) this.achievementDaoHolder.getValue();
    }

    @Override
    public final TableObserver createTableObserver() {
        // Tracks the two tables by name; both maps start empty.
        return new TableObserver(this, new LinkedHashMap(), new LinkedHashMap(), "usage_records", "achievements");
    }

    @Override
    public final OpenCallback createOpenCallback() {
        return new DatabaseOpenCallback(this);
    }

    @Override
    public final List getMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getTypeConverters() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Both DAO classes map to an empty list, so neither declares type converters.
        linkedHashMap.put(KotlinClasses.of(UsageRecordDao.class), EmptyItemList.INSTANCE);
        linkedHashMap.put(KotlinClasses.of(AchievementDao.class), EmptyItemList.INSTANCE);
        return linkedHashMap;
    }
}
