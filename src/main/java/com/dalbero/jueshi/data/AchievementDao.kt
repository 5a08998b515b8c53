/*
 * Room access to the achievements table: insert without overwriting, read newest first either as a
 * live Flow or once, count rows of one type, and clear all rows.
 */
package com.dalbero.jueshi.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AchievementDao {

    /**
     * A row that conflicts with an existing key is dropped, so the first unlockedAt is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(record: AchievementRecord)

    @Query("SELECT * FROM achievements ORDER BY unlockedAt DESC")
    fun getAll(): Flow<List<AchievementRecord>>

    @Query("SELECT * FROM achievements ORDER BY unlockedAt DESC")
    suspend fun getAllOnce(): List<AchievementRecord>

    /**
     * Returns a row count; 0 means the type is not unlocked.
     */
    @Query("SELECT COUNT(*) FROM achievements WHERE type = :type")
    suspend fun exists(type: String): Int

    @Query("DELETE FROM achievements")
    suspend fun deleteAll()
}
