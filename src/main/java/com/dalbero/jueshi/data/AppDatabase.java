/*
 * Room database declaring achievement and usage DAOs, schema migrations from 1 to 2 and 2 to 3,
 * and a volatile shared instance slot.
 */
package com.dalbero.jueshi.data;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AchievementDao achievementDao();

    public abstract UsageDao usageRecordDao();

    public static final SchemaMigration migration1To2 = new SchemaMigration(1, 2, 0);
    public static final SchemaMigration migration2To3 = new SchemaMigration(2, 3, 1);

    public static volatile AppDatabase instance;
}
