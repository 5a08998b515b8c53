package com.dalbero.jueshi.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id 0 lets Room assign a new key on insert.
 */
@Entity(tableName = "achievements")
data class AchievementRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val type: String,
    val unlockedAt: Long
)
