/*
 * One Migration class serves both schema steps, and the step argument picks one. Step 0 creates
 * the achievements table; any other value adds dailyLimitMinutes to usage_records.
 */
package com.dalbero.jueshi.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The two schema steps. Version 2 brought the achievements table; version 3 the per-record daily
 * limit, whose old rows take the 90-minute default that [UsageRecord] gives.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, private val step: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        when (step) {
            // Any non-zero step takes the ALTER branch, and every existing row gets 90 in the new
            // column.
            0 -> connection.execSQL(DatabaseOpenCallback.CREATE_ACHIEVEMENTS)
            else -> connection.execSQL(
                "ALTER TABLE `usage_records` ADD COLUMN `dailyLimitMinutes` INTEGER NOT NULL DEFAULT 90"
            )
        }
    }
}
