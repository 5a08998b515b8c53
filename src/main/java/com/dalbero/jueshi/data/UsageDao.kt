/*
 * A Room data-access interface over usage_records that returns per-day record lists and
 * completed-session totals and counts, and also inserts, updates, reads and deletes the whole
 * table.
 */
package com.dalbero.jueshi.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface UsageDao {
    /**
     * Re-emits whenever usage_records changes, while the Once variant returns a single snapshot.
     */
    @Query("SELECT * FROM usage_records WHERE date = :date ORDER BY startTime DESC")
    fun getRecordsByDate(date: String): Flow<List<UsageRecord>>

    @Query("SELECT * FROM usage_records WHERE date = :date ORDER BY startTime DESC")
    suspend fun getRecordsByDateOnce(date: String): List<UsageRecord>

    /**
     * Only completed rows count, and COALESCE turns the NULL sum of an empty day into 0.
     */
    @Query("SELECT COALESCE(SUM(actualDurationSeconds), 0) FROM usage_records WHERE date = :date AND completed = 1")
    suspend fun getTotalActualSecondsByDate(date: String): Int

    @Query("SELECT * FROM usage_records WHERE id = :id")
    suspend fun getById(id: Long): UsageRecord?

    @Query("SELECT COUNT(*) FROM usage_records WHERE date = :date AND completed = 1")
    suspend fun getOpeningCountByDate(date: String): Int

    /**
     * Days without completed records produce no row. The date filter compares text, and Room maps
     * totalSeconds and count into DailyTotal by name.
     */
    @Query(
        "SELECT date, " +
            "COALESCE(SUM(actualDurationSeconds), 0) AS totalSeconds, COUNT(*) AS count " +
            "FROM usage_records WHERE date >= :startDate AND completed = 1 " +
            "GROUP BY date ORDER BY date DESC"
    )
    suspend fun getTotalsSince(startDate: String): List<DailyTotal>

    @Insert
    suspend fun insert(record: UsageRecord): Long

    @Update
    suspend fun update(record: UsageRecord)

    @Query("DELETE FROM usage_records")
    suspend fun deleteAll()

    @Query("SELECT * FROM usage_records ORDER BY startTime")
    suspend fun getAllOnce(): List<UsageRecord>
}
