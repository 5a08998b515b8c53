/*
 * Wraps UsageDao so callers work with usage records by id and with days as "yyyy-MM-dd" strings.
 * Each "today" query works out its date key from LocalDate.now() when it is called. The weekly
 * summary takes the DAO's per-date totals and hands them to WeekUsage as a date-to-seconds map.
 */
package com.dalbero.jueshi.data

import com.dalbero.jueshi.session.DayUsage
import com.dalbero.jueshi.session.WeekUsage
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow

class UsageRepository(private val usageDao: UsageDao) {

    /**
     * Every date key passed to the DAO is built with this pattern, zero-padded so that string
     * order matches date order.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * LocalDate.now() uses the device's default time zone.
     */
    fun getTodayDate(): String = LocalDate.now().format(dateFormatter)

    suspend fun insertRecord(record: UsageRecord): Long = usageDao.insert(record)

    suspend fun updateRecord(record: UsageRecord) {
        usageDao.update(record)
    }

    suspend fun getRecord(id: Long): UsageRecord? = usageDao.getById(id)

    /**
     * A non-positive id or a missing record makes this a no-op. Only the two fields change; copy
     * keeps the rest. finished defaults to false, so a call that omits it marks the session
     * unfinished again.
     */
    suspend fun updateActualSeconds(recordId: Long, actualSeconds: Int, finished: Boolean = false) {
        if (recordId <= 0L) return
        val existing = usageDao.getById(recordId) ?: return
        usageDao.update(existing.copy(actualSeconds = actualSeconds, isSessionFinished = finished))
    }

    /**
     * The date is fixed when this is called, so the Flow keeps following that date after midnight.
     */
    fun getTodayRecords(): Flow<List<UsageRecord>> = usageDao.getRecordsByDate(getTodayDate())

    suspend fun getAllOnce(): List<UsageRecord> = usageDao.getAllOnce()

    suspend fun getRecordsByDateOnce(date: String): List<UsageRecord> =
        usageDao.getRecordsByDateOnce(date)

    suspend fun getTodayOpeningCount(): Int =
        usageDao.getOpeningCountByDate(getTodayDate())

    suspend fun getTodayTotalSeconds(): Int =
        usageDao.getTotalActualSecondsByDate(getTodayDate())

    /**
     * Integer division truncates, for example 119 seconds gives 1 minute.
     */
    suspend fun getTodayTotalMinutes(): Int =
        getTodayTotalSeconds() / 60

    suspend fun clear() {
        usageDao.deleteAll()
    }

    /** 最近 7 天按天的累计使用秒数（含今天） */
    suspend fun getLastSevenDays(): List<DayUsage> {
        val today = LocalDate.now()
        // Today minus 6 days through today is seven dates. Days with no rows are simply absent
        // from byDate, and if two rows share a date, associate keeps the later one.
        val startDate = today.minusDays(6).format(dateFormatter)
        val rows = usageDao.getTotalsSince(startDate)
        val byDate = rows.associate { it.date to it.totalSeconds }
        return WeekUsage.lastSevenDays(today, byDate)
    }
}
