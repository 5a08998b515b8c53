/*
 * Implements AchievementDao over a RoomDatabase, turning each row of the achievements table into
 * an AchievementRecord. Inserts go through one insert adapter built in init. Reads look up column
 * indexes by name once, then step through the rows. getAll hands its query to createFlow, while
 * getAllOnce, exists and deleteAll each run once inside performSuspending. There, (true, false)
 * marks a read-only call and (false, true) marks a write run in a transaction, and every prepared
 * statement is closed in a finally block even when reading throws.
 */
package com.dalbero.jueshi.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class AchievementDao_Impl(
  __db: RoomDatabase,
) : AchievementDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAchievementRecord: EntityInsertAdapter<AchievementRecord>
  init {
    this.__db = __db
    this.__insertAdapterOfAchievementRecord = object : EntityInsertAdapter<AchievementRecord>() {
      // nullif binds an id of 0 as NULL, so SQLite assigns a fresh rowid. Any other id is stored
      // as given, and OR ABORT makes a clash fail the insert: with row 5 present, inserting id 5
      // throws, while id 0 gets a new key.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `achievements` (`id`,`type`,`unlockedAt`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AchievementRecord) {
        // Bind positions are 1-based and follow the column order in the query above.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.type)
        statement.bindLong(3, entity.unlockedAt)
      }
    }
  }

  /**
   * The write runs in a transaction and returns Unit, so the caller never learns the assigned id.
   */
  public override suspend fun insert(record: AchievementRecord): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAchievementRecord.insert(_connection, record)
  }

  public override fun getAll(): Flow<List<AchievementRecord>> {
    val _sql: String = "SELECT * FROM achievements ORDER BY unlockedAt DESC"
    // The flow re-runs this query and emits a fresh list whenever the achievements table changes,
    // newest unlock first.
    return createFlow(__db, false, arrayOf("achievements")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the result set lacks the column; the lookups happen once, before the row loop.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlockedAt")
        val _result: MutableList<AchievementRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: AchievementRecord
          val _tmpId: Int
          // The value is read as a 64-bit integer and narrowed to Int to match the record's id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUnlockedAt: Long
          _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
          _item = AchievementRecord(_tmpId,_tmpType,_tmpUnlockedAt)
          _result.add(_item)
        }
        // An empty table yields an empty list, never null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllOnce(): List<AchievementRecord> {
    // Unlike getAll there is no ORDER BY, so rows come back in whatever order SQLite returns them.
    val _sql: String = "SELECT * FROM achievements"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlockedAt")
        val _result: MutableList<AchievementRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: AchievementRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUnlockedAt: Long
          _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
          _item = AchievementRecord(_tmpId,_tmpType,_tmpUnlockedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a count rather than a boolean: 0 means no unlock of that type, and two rows with
   * "clean_7" give 2.
   */
  public override suspend fun exists(type: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM achievements WHERE type = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, type)
        val _result: Int
        // COUNT(*) always produces one row; the 0 branch only covers a step that yields nothing.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM achievements"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step executes the delete, since it returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps directly to Int, String or Long, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
