/*
 * Wraps AchievementDao for callers: it passes through the live and one-shot reads, reduces records
 * to their type strings, stamps new unlocks with the current wall-clock millis, and empties the
 * table.
 */
package com.dalbero.jueshi.data

import kotlinx.coroutines.flow.Flow

/**
 * 《真诀》· 成就仓库。
 *
 * 抽象在 DAO 之上，多给一个轻语义的入口（unlockedTypes 直接给 Set<String>）。
 */
class AchievementRepository(private val dao: AchievementDao) {

    fun achievements(): Flow<List<AchievementRecord>> = dao.getAll()

    suspend fun getAllOnce(): List<AchievementRecord> = dao.getAllOnce()

    /**
     * Repeated rows of one type collapse into a single entry; an empty table gives an empty set.
     */
    suspend fun unlockedTypes(): Set<String> =
        dao.getAllOnce().map { it.type }.toSet()

    /** 发一颗印：以当前时间写入一条解锁记录。 */
    suspend fun insert(type: AchievementType) {
        // Nothing here checks for an existing row, so inserting the same type twice stores two
        // records.
        dao.insert(AchievementRecord(type = type.type, unlockedAt = System.currentTimeMillis()))
    }

    /** 彻底重开：删 achievements 表全部记录。 */
    suspend fun clear() = dao.deleteAll()
}
