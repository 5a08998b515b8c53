/*
 * Implements UsageDao against a RoomDatabase by hand-mapping rows of the usage_records table to
 * UsageRecord objects and back. Writes go through two statement adapters built once in the init
 * block. The insert adapter binds eleven columns and returns the new row id; the update adapter
 * binds the same eleven plus the id again for its WHERE clause. Each read prepares its SQL on a
 * connection from performSuspending or createFlow, binds parameters by 1-based index, steps
 * through the rows and closes the statement in a finally block. getRecordsByDate returns a Flow
 * that reruns its query whenever usage_records changes, while the other reads run once per call.
 */
package com.dalbero.jueshi.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class UsageDao_Impl(
  __db: RoomDatabase,
) : UsageDao {
  /**
   * Database that supplies the connections for every write, read and Flow in this class; it is
   * assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT SQL and the binding of a UsageRecord's fields to its eleven placeholders;
   * insert reuses it on every call.
   */
  private val __insertAdapterOfUsageRecord: EntityInsertAdapter<UsageRecord>

  /**
   * Holds the UPDATE SQL and its twelve-placeholder binding; update reuses it on every call.
   */
  private val __updateAdapterOfUsageRecord: EntityDeleteOrUpdateAdapter<UsageRecord>
  /**
   * Both adapters are built here once, so their SQL text and bind order are fixed for the lifetime
   * of this object.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfUsageRecord = object : EntityInsertAdapter<UsageRecord>() {
      // nullif(?, 0) lets SQLite assign the id when the entity's id is 0
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `usage_records` (`id`,`date`,`timestamp`,`source`,`intent`,`durationMinutes`,`actualSeconds`,`mantraTarget`,`mantraCompleted`,`isSessionFinished`,`dailyLimitMinutes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Bind positions must follow the column order in createQuery exactly; shifting one index
      // would write each later field into the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: UsageRecord) {
        // With the nullif above, id 0 becomes NULL and gets a fresh row id. A nonzero id is
        // inserted under that key, and if it already exists, INSERT OR ABORT fails the statement.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.date)
        statement.bindLong(3, entity.timestamp)
        statement.bindText(4, entity.source)
        val _tmpIntent: String? = entity.intent
        // intent is the only nullable field, so it needs an explicit bindNull instead of bindText.
        if (_tmpIntent == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpIntent)
        }
        statement.bindLong(6, entity.durationMinutes.toLong())
        statement.bindLong(7, entity.actualSeconds.toLong())
        statement.bindLong(8, entity.mantraTarget.toLong())
        statement.bindLong(9, entity.mantraCompleted.toLong())
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below turn it
        // back with != 0.
        val _tmp: Int = if (entity.isSessionFinished) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.dailyLimitMinutes.toLong())
      }
    }
    this.__updateAdapterOfUsageRecord = object : EntityDeleteOrUpdateAdapter<UsageRecord>() {
      // The SET list rewrites every column, including id, from the entity; id is set to the same
      // value that the WHERE clause matches, so the key does not change.
      protected override fun createQuery(): String = "UPDATE OR ABORT `usage_records` SET `id` = ?,`date` = ?,`timestamp` = ?,`source` = ?,`intent` = ?,`durationMinutes` = ?,`actualSeconds` = ?,`mantraTarget` = ?,`mantraCompleted` = ?,`isSessionFinished` = ?,`dailyLimitMinutes` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UsageRecord) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.date)
        statement.bindLong(3, entity.timestamp)
        statement.bindText(4, entity.source)
        val _tmpIntent: String? = entity.intent
        if (_tmpIntent == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpIntent)
        }
        statement.bindLong(6, entity.durationMinutes.toLong())
        statement.bindLong(7, entity.actualSeconds.toLong())
        statement.bindLong(8, entity.mantraTarget.toLong())
        statement.bindLong(9, entity.mantraCompleted.toLong())
        val _tmp: Int = if (entity.isSessionFinished) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.dailyLimitMinutes.toLong())
        // The twelfth placeholder repeats the id for WHERE. A record whose id matches no row
        // changes zero rows and raises no error here.
        statement.bindLong(12, entity.id.toLong())
      }
    }
  }

  /**
   * Runs in a write transaction (not read-only, in transaction) and returns the row id SQLite
   * assigned or used, so a caller that passed id 0 can learn the real key.
   */
  public override suspend fun insert(record: UsageRecord): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfUsageRecord.insertAndReturnId(_connection, record)
    _result
  }

  /**
   * Same write-transaction mode as insert. The affected-row count from handle is not passed back,
   * so callers cannot tell whether a row matched.
   */
  public override suspend fun update(record: UsageRecord): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfUsageRecord.handle(_connection, record)
  }

  /**
   * Reads in read-only mode without a transaction. It returns null when no row has this id. The
   * Long parameter is compared in SQL, but the mapped id is narrowed to Int below.
   */
  public override suspend fun getById(id: Long): UsageRecord? {
    val _sql: String = "SELECT * FROM usage_records WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // SELECT * gives no fixed column order, so each position is looked up by name. A missing
        // column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfIntent: Int = getColumnIndexOrThrow(_stmt, "intent")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfActualSeconds: Int = getColumnIndexOrThrow(_stmt, "actualSeconds")
        val _columnIndexOfMantraTarget: Int = getColumnIndexOrThrow(_stmt, "mantraTarget")
        val _columnIndexOfMantraCompleted: Int = getColumnIndexOrThrow(_stmt, "mantraCompleted")
        val _columnIndexOfIsSessionFinished: Int = getColumnIndexOrThrow(_stmt, "isSessionFinished")
        val _columnIndexOfDailyLimitMinutes: Int = getColumnIndexOrThrow(_stmt, "dailyLimitMinutes")
        val _result: UsageRecord?
        if (_stmt.step()) {
          val _tmpId: Int
          // Integer columns are read as 64-bit values and narrowed with toInt, which keeps only
          // the low 32 bits.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpIntent: String?
          if (_stmt.isNull(_columnIndexOfIntent)) {
            _tmpIntent = null
          } else {
            _tmpIntent = _stmt.getText(_columnIndexOfIntent)
          }
          val _tmpDurationMinutes: Int
          _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          val _tmpActualSeconds: Int
          _tmpActualSeconds = _stmt.getLong(_columnIndexOfActualSeconds).toInt()
          val _tmpMantraTarget: Int
          _tmpMantraTarget = _stmt.getLong(_columnIndexOfMantraTarget).toInt()
          val _tmpMantraCompleted: Int
          _tmpMantraCompleted = _stmt.getLong(_columnIndexOfMantraCompleted).toInt()
          val _tmpIsSessionFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSessionFinished).toInt()
          // Any nonzero stored value maps to true, not just 1.
          _tmpIsSessionFinished = _tmp != 0
          val _tmpDailyLimitMinutes: Int
          _tmpDailyLimitMinutes = _stmt.getLong(_columnIndexOfDailyLimitMinutes).toInt()
          // Constructor arguments are positional and follow the same field order as the insert
          // bind.
          _result = UsageRecord(_tmpId,_tmpDate,_tmpTimestamp,_tmpSource,_tmpIntent,_tmpDurationMinutes,_tmpActualSeconds,_tmpMantraTarget,_tmpMantraCompleted,_tmpIsSessionFinished,_tmpDailyLimitMinutes)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed on every path, including when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Not suspend: createFlow reruns this query each time usage_records is written through this
   * database, for example after insert, update or deleteAll, and emits a fresh list. Rows come
   * newest first by timestamp, and a date with no rows emits an empty list.
   */
  public override fun getRecordsByDate(date: String): Flow<List<UsageRecord>> {
    val _sql: String = "SELECT * FROM usage_records WHERE date = ? ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("usage_records")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfIntent: Int = getColumnIndexOrThrow(_stmt, "intent")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfActualSeconds: Int = getColumnIndexOrThrow(_stmt, "actualSeconds")
        val _columnIndexOfMantraTarget: Int = getColumnIndexOrThrow(_stmt, "mantraTarget")
        val _columnIndexOfMantraCompleted: Int = getColumnIndexOrThrow(_stmt, "mantraCompleted")
        val _columnIndexOfIsSessionFinished: Int = getColumnIndexOrThrow(_stmt, "isSessionFinished")
        val _columnIndexOfDailyLimitMinutes: Int = getColumnIndexOrThrow(_stmt, "dailyLimitMinutes")
        val _result: MutableList<UsageRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: UsageRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpIntent: String?
          if (_stmt.isNull(_columnIndexOfIntent)) {
            _tmpIntent = null
          } else {
            _tmpIntent = _stmt.getText(_columnIndexOfIntent)
          }
          val _tmpDurationMinutes: Int
          _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          val _tmpActualSeconds: Int
          _tmpActualSeconds = _stmt.getLong(_columnIndexOfActualSeconds).toInt()
          val _tmpMantraTarget: Int
          _tmpMantraTarget = _stmt.getLong(_columnIndexOfMantraTarget).toInt()
          val _tmpMantraCompleted: Int
          _tmpMantraCompleted = _stmt.getLong(_columnIndexOfMantraCompleted).toInt()
          val _tmpIsSessionFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSessionFinished).toInt()
          _tmpIsSessionFinished = _tmp != 0
          val _tmpDailyLimitMinutes: Int
          _tmpDailyLimitMinutes = _stmt.getLong(_columnIndexOfDailyLimitMinutes).toInt()
          _item = UsageRecord(_tmpId,_tmpDate,_tmpTimestamp,_tmpSource,_tmpIntent,_tmpDurationMinutes,_tmpActualSeconds,_tmpMantraTarget,_tmpMantraCompleted,_tmpIsSessionFinished,_tmpDailyLimitMinutes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row in one read. With no ORDER BY, SQL does not fix the row order, so callers
   * should not rely on it.
   */
  public override suspend fun getAllOnce(): List<UsageRecord> {
    val _sql: String = "SELECT * FROM usage_records"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfIntent: Int = getColumnIndexOrThrow(_stmt, "intent")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfActualSeconds: Int = getColumnIndexOrThrow(_stmt, "actualSeconds")
        val _columnIndexOfMantraTarget: Int = getColumnIndexOrThrow(_stmt, "mantraTarget")
        val _columnIndexOfMantraCompleted: Int = getColumnIndexOrThrow(_stmt, "mantraCompleted")
        val _columnIndexOfIsSessionFinished: Int = getColumnIndexOrThrow(_stmt, "isSessionFinished")
        val _columnIndexOfDailyLimitMinutes: Int = getColumnIndexOrThrow(_stmt, "dailyLimitMinutes")
        val _result: MutableList<UsageRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: UsageRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpIntent: String?
          if (_stmt.isNull(_columnIndexOfIntent)) {
            _tmpIntent = null
          } else {
            _tmpIntent = _stmt.getText(_columnIndexOfIntent)
          }
          val _tmpDurationMinutes: Int
          _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          val _tmpActualSeconds: Int
          _tmpActualSeconds = _stmt.getLong(_columnIndexOfActualSeconds).toInt()
          val _tmpMantraTarget: Int
          _tmpMantraTarget = _stmt.getLong(_columnIndexOfMantraTarget).toInt()
          val _tmpMantraCompleted: Int
          _tmpMantraCompleted = _stmt.getLong(_columnIndexOfMantraCompleted).toInt()
          val _tmpIsSessionFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSessionFinished).toInt()
          _tmpIsSessionFinished = _tmp != 0
          val _tmpDailyLimitMinutes: Int
          _tmpDailyLimitMinutes = _stmt.getLong(_columnIndexOfDailyLimitMinutes).toInt()
          _item = UsageRecord(_tmpId,_tmpDate,_tmpTimestamp,_tmpSource,_tmpIntent,_tmpDurationMinutes,_tmpActualSeconds,_tmpMantraTarget,_tmpMantraCompleted,_tmpIsSessionFinished,_tmpDailyLimitMinutes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot version of getRecordsByDate's filter, but without ORDER BY, so the rows are not
   * guaranteed to be newest first.
   */
  public override suspend fun getRecordsByDateOnce(date: String): List<UsageRecord> {
    val _sql: String = "SELECT * FROM usage_records WHERE date = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfIntent: Int = getColumnIndexOrThrow(_stmt, "intent")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfActualSeconds: Int = getColumnIndexOrThrow(_stmt, "actualSeconds")
        val _columnIndexOfMantraTarget: Int = getColumnIndexOrThrow(_stmt, "mantraTarget")
        val _columnIndexOfMantraCompleted: Int = getColumnIndexOrThrow(_stmt, "mantraCompleted")
        val _columnIndexOfIsSessionFinished: Int = getColumnIndexOrThrow(_stmt, "isSessionFinished")
        val _columnIndexOfDailyLimitMinutes: Int = getColumnIndexOrThrow(_stmt, "dailyLimitMinutes")
        val _result: MutableList<UsageRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: UsageRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpIntent: String?
          if (_stmt.isNull(_columnIndexOfIntent)) {
            _tmpIntent = null
          } else {
            _tmpIntent = _stmt.getText(_columnIndexOfIntent)
          }
          val _tmpDurationMinutes: Int
          _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          val _tmpActualSeconds: Int
          _tmpActualSeconds = _stmt.getLong(_columnIndexOfActualSeconds).toInt()
          val _tmpMantraTarget: Int
          _tmpMantraTarget = _stmt.getLong(_columnIndexOfMantraTarget).toInt()
          val _tmpMantraCompleted: Int
          _tmpMantraCompleted = _stmt.getLong(_columnIndexOfMantraCompleted).toInt()
          val _tmpIsSessionFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSessionFinished).toInt()
          _tmpIsSessionFinished = _tmp != 0
          val _tmpDailyLimitMinutes: Int
          _tmpDailyLimitMinutes = _stmt.getLong(_columnIndexOfDailyLimitMinutes).toInt()
          _item = UsageRecord(_tmpId,_tmpDate,_tmpTimestamp,_tmpSource,_tmpIntent,_tmpDurationMinutes,_tmpActualSeconds,_tmpMantraTarget,_tmpMantraCompleted,_tmpIsSessionFinished,_tmpDailyLimitMinutes)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the rows stored for one date. For example, three inserts with that date give 3.
   */
  public override suspend fun getOpeningCountByDate(date: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM usage_records WHERE date = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        val _result: Int
        // COUNT(*) always yields exactly one row, so an unmatched date reaches the first branch
        // with 0. The else branch only covers a step that returns no row.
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

  /**
   * Sums actualSeconds over one date. For example, rows of 120 and 45 give 165.
   */
  public override suspend fun getTotalActualSecondsByDate(date: String): Int {
    // SUM over zero rows is NULL in SQL, and COALESCE turns that into 0, so getLong reads a number
    // rather than NULL.
    val _sql: String = "SELECT COALESCE(SUM(actualSeconds), 0) FROM usage_records WHERE date = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        val _result: Int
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

  /**
   * Returns one DailyTotal per distinct date at or after startDate. Dates with no rows are absent
   * rather than present with 0, and the list order is not fixed because there is no ORDER BY.
   */
  public override suspend fun getTotalsSince(startDate: String): List<DailyTotal> {
    // date >= ? compares text, so the filter is chronological only when the stored date strings
    // sort lexically, such as zero-padded year-month-day strings.
    val _sql: String = "SELECT date AS date, COALESCE(SUM(actualSeconds), 0) AS totalSeconds FROM usage_records WHERE date >= ? GROUP BY date"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, startDate)
        // The positions are fixed at 0 and 1 because the SELECT names its two projected columns in
        // this order; reordering the SELECT requires changing these.
        val _columnIndexOfDate: Int = 0
        val _columnIndexOfTotalSeconds: Int = 1
        val _result: MutableList<DailyTotal> = mutableListOf()
        while (_stmt.step()) {
          val _item: DailyTotal
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpTotalSeconds: Int
          // The sum is narrowed with toInt like the other integer reads, keeping only the low 32
          // bits.
          _tmpTotalSeconds = _stmt.getLong(_columnIndexOfTotalSeconds).toInt()
          _item = DailyTotal(_tmpDate,_tmpTotalSeconds)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one write transaction. A single step executes a DELETE, since it returns
   * no rows to iterate.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM usage_records"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list is empty because every mapped field is a String, Long, Int or Boolean that the bind
   * and read code above handles directly.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
