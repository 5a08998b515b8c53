/*
 * Builds and checks the version-3 schema that Room opens the database with. On a fresh file,
 * createAllTables makes both entity tables and writes IDENTITY_HASH into room_master_table; the
 * same constant is passed to the superclass as both the identity and legacy hash. onOpen hands
 * each opened connection to the database's invalidation tracker. After a migration,
 * onValidateSchema compares each table's real column names with the expected sets in COLUMNS.
 */
package com.dalbero.jueshi.data

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The schema of version 3: the two entity tables as the DAO implementations read them, and
 * Room's identity row.
 */
internal class DatabaseOpenCallback(private val database: AppDatabase_Impl) :
    RoomOpenDelegate(3, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * The room_master_table row with id 42 stores the same IDENTITY_HASH given to the constructor,
     * so the hash written on creation matches the one this delegate expects.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_USAGE_RECORDS)
        connection.execSQL(CREATE_ACHIEVEMENTS)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Only the two entity tables are dropped; room_master_table and its hash row stay in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `usage_records`")
        connection.execSQL("DROP TABLE IF EXISTS `achievements`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    /** Sets up Room's change tracking, which the DAOs' flows re-run their queries on. */
    override fun onOpen(connection: SQLiteConnection) = database.initInvalidationTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /** After a migration each table must hold exactly the columns the entities name. */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Only column names are compared, as sets, so column order, types and nullability are not
        // checked, while any extra or missing column fails. For example, if achievements held only
        // id and type, found would be {id, type}, which differs from {id, type, unlockedAt}, and
        // the message would list the expected names and then the found ones.
        for ((table, columns) in COLUMNS) {
            val found = TableInfo.read(connection, table).columns.keys
            if (found != columns) {
                return ValidationResult(false, "$table(${columns.joinToString()}).\n Found:\n${found.joinToString()}")
            }
        }
        // Reached only when every table in COLUMNS matched exactly.
        return ValidationResult(true, null)
    }

    companion object {
        private const val IDENTITY_HASH = "6c1f9a0e4b2d7c3a8e5f1b9d2a4c6e80"

        /**
         * The column list here must stay in step with the usage_records set in COLUMNS, or
         * validation after a migration fails.
         */
        const val CREATE_USAGE_RECORDS = "CREATE TABLE IF NOT EXISTS `usage_records` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, " +
            "`timestamp` INTEGER NOT NULL, `source` TEXT NOT NULL, `intent` TEXT, " +
            "`durationMinutes` INTEGER NOT NULL, `actualSeconds` INTEGER NOT NULL, " +
            "`mantraTarget` INTEGER NOT NULL, `mantraCompleted` INTEGER NOT NULL, " +
            "`isSessionFinished` INTEGER NOT NULL, `dailyLimitMinutes` INTEGER NOT NULL)"

        const val CREATE_ACHIEVEMENTS = "CREATE TABLE IF NOT EXISTS `achievements` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, " +
            "`unlockedAt` INTEGER NOT NULL)"

        /**
         * Expected column names per table, as written in the two CREATE statements above.
         */
        private val COLUMNS = mapOf(
            "usage_records" to setOf(
                "id", "date", "timestamp", "source", "intent", "durationMinutes", "actualSeconds",
                "mantraTarget", "mantraCompleted", "isSessionFinished", "dailyLimitMinutes",
            ),
            "achievements" to setOf("id", "type", "unlockedAt"),
        )
    }
}
