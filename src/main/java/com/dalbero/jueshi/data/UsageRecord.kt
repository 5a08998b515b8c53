/*
 * Room row in usage_records for one recorded use: date, timestamp and source, optional intent,
 * durations, mantra counts, finish flag, and a daily limit defaulting to 90.
 */
package com.dalbero.jueshi.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "usage_records")
data class UsageRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val date: String,
    val timestamp: Long,
    val source: String,
    val intent: String? = null,
    val durationMinutes: Int = 0,
    val actualSeconds: Int = 0,
    val mantraTarget: Int = 0,
    val mantraCompleted: Int = 0,
    val isSessionFinished: Boolean = false,
    val dailyLimitMinutes: Int = 90
)
