/*
 * Maps PeriodEntity objects to and from rows of the SQLite table `PeriodEntity` through Room. Each
 * operation is a suspend-style call that takes a Kotlin Continuation and hands its work to
 * CoroutinesRoom.execute. Three statement adapters, built once in the constructor, carry the
 * insert, delete and update SQL and bind an entity's 21 fields to numbered placeholders. The write
 * methods run those adapters inside an explicit transaction that commits only if every step
 * finishes. The read methods bind their filters into a pooled RoomSQLiteQuery, read the cursor by
 * column name and build one PeriodEntity per row, closing the cursor and releasing the query
 * whether they return or throw. The column order in the SQL, the bind indices and the PeriodEntity
 * constructor arguments must stay aligned.
 */
package com.zenvonor.miaoqian.database.period;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PeriodDao_Impl implements PeriodDao {
  // The one database every adapter and query in this class runs against, and the target of
  // beginTransaction and endTransaction in the write methods, so all of them share its transaction
  // state.
  private final RoomDatabase __db;

  // Holds the insert statement used by the single and list insert methods; its OR REPLACE clause
  // lets an insert overwrite a clashing row instead of failing.
  private final EntityInsertionAdapter<PeriodEntity> __insertionAdapterOfPeriodEntity;

  // Holds the delete-by-id statement. Only the entity's id is bound, so no other field of the
  // passed entity affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<PeriodEntity> __deletionAdapterOfPeriodEntity;

  // Holds the update-by-id statement, which rewrites all 21 columns of the row whose id equals the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<PeriodEntity> __updateAdapterOfPeriodEntity;

  // Only builds the three adapters and touches no table; their SQL first runs when a DAO method
  // calls handle, handleMultiple, insert or insertAndReturnId on them.
  public PeriodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPeriodEntity = new EntityInsertionAdapter<PeriodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column names and the 21 placeholders are positional: placeholder n receives whatever
        // bind puts at index n, so a new column needs a matching entry in the column list, the
        // VALUES list and bind. OR REPLACE makes SQLite remove a row that clashes with the new one
        // on a unique or primary key constraint and then write the new row in its place.
        return "INSERT OR REPLACE INTO `PeriodEntity` (`id`,`billType`,`billCategoryId`,`billCategoryResourceName`,`bookId`,`accountId`,`amount`,`remark`,`repeatType`,`repeatValue`,`lastMonthDay`,`startTime`,`endType`,`endValue`,`lastRecordTimestamp`,`runCount`,`status`,`createTimestamp`,`updateTimestamp`,`syncTimestamp`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the entity into the statement in column order, using SQLite's 1-based parameter
      // indices.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeriodEntity entity) {
        // Text columns are bound with bindString and have no null branch; numeric getters go
        // through bindLong or bindDouble.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getBillType());
        statement.bindString(3, entity.getBillCategoryId());
        statement.bindString(4, entity.getBillCategoryResourceName());
        statement.bindString(5, entity.getBookId());
        statement.bindString(6, entity.getAccountId());
        // amount is bound as a REAL, so it keeps double precision. A value such as 12.5 reads back
        // exactly, while 0.1 keeps its usual binary rounding.
        statement.bindDouble(7, entity.getAmount());
        statement.bindString(8, entity.getRemark());
        statement.bindLong(9, entity.getRepeatType());
        statement.bindLong(10, entity.getRepeatValue());
        // SQLite has no boolean type, so lastMonthDay is stored as 1 for true and 0 for false. The
        // readers turn any non-zero value back into true.
        final int _tmp = entity.getLastMonthDay() ? 1 : 0;
        statement.bindLong(11, _tmp);
        // Time values such as startTime and the timestamps below are bound as 64-bit integers and
        // are read back with getLong, so they are not truncated.
        statement.bindLong(12, entity.getStartTime());
        statement.bindLong(13, entity.getEndType());
        statement.bindLong(14, entity.getEndValue());
        statement.bindLong(15, entity.getLastRecordTimestamp());
        statement.bindLong(16, entity.getRunCount());
        statement.bindLong(17, entity.getStatus());
        statement.bindLong(18, entity.getCreateTimestamp());
        statement.bindLong(19, entity.getUpdateTimestamp());
        statement.bindLong(20, entity.getSyncTimestamp());
        // deleted is stored as a plain integer; the readers' `deleted = ?` filters compare against
        // exactly this stored value.
        statement.bindLong(21, entity.getDeleted());
      }
    };
    this.__deletionAdapterOfPeriodEntity = new EntityDeletionOrUpdateAdapter<PeriodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone. Deleting an entity whose id has no row changes nothing and raises
        // no error.
        return "DELETE FROM `PeriodEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeriodEntity entity) {
        // The delete SQL has only one placeholder, so the id is the only value bound.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfPeriodEntity = new EntityDeletionOrUpdateAdapter<PeriodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops this statement, undoes its change and throws if a constraint is
        // broken. The caller's transaction then never reaches setTransactionSuccessful and is
        // rolled back. `id` appears both in SET and in WHERE, which gives 22 placeholders.
        return "UPDATE OR ABORT `PeriodEntity` SET `id` = ?,`billType` = ?,`billCategoryId` = ?,`billCategoryResourceName` = ?,`bookId` = ?,`accountId` = ?,`amount` = ?,`remark` = ?,`repeatType` = ?,`repeatValue` = ?,`lastMonthDay` = ?,`startTime` = ?,`endType` = ?,`endValue` = ?,`lastRecordTimestamp` = ?,`runCount` = ?,`status` = ?,`createTimestamp` = ?,`updateTimestamp` = ?,`syncTimestamp` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeriodEntity entity) {
        // Indices 1 to 21 fill the SET list in the same order as the insert binding, so both bind
        // bodies must change together when a column is added or moved.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getBillType());
        statement.bindString(3, entity.getBillCategoryId());
        statement.bindString(4, entity.getBillCategoryResourceName());
        statement.bindString(5, entity.getBookId());
        statement.bindString(6, entity.getAccountId());
        statement.bindDouble(7, entity.getAmount());
        statement.bindString(8, entity.getRemark());
        statement.bindLong(9, entity.getRepeatType());
        statement.bindLong(10, entity.getRepeatValue());
        // The same 1-or-0 conversion as the insert binding keeps updated rows readable by the
        // `_tmp != 0` check in the readers.
        final int _tmp = entity.getLastMonthDay() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindLong(12, entity.getStartTime());
        statement.bindLong(13, entity.getEndType());
        statement.bindLong(14, entity.getEndValue());
        statement.bindLong(15, entity.getLastRecordTimestamp());
        statement.bindLong(16, entity.getRunCount());
        statement.bindLong(17, entity.getStatus());
        statement.bindLong(18, entity.getCreateTimestamp());
        statement.bindLong(19, entity.getUpdateTimestamp());
        statement.bindLong(20, entity.getSyncTimestamp());
        statement.bindLong(21, entity.getDeleted());
        // Placeholder 22 is the WHERE id. Because it repeats the value bound at index 1, the row's
        // id is rewritten to itself and the match is on the entity's current id.
        statement.bindString(22, entity.getId());
      }
    };
  }

  // Deletes the row whose id equals item's id. The Object return follows the Kotlin suspend
  // convention: it either carries the result or marks a suspension, after which the result arrives
  // through $completion.
  @Override
  public Object delete(final PeriodEntity item, final Continuation<? super Unit> $completion) {
    // The true argument marks the work as a transaction, so CoroutinesRoom runs the Callable on
    // the database's transaction executor unless a transaction is already open on this thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Must pair with the endTransaction in finally. The change persists only if
        // setTransactionSuccessful runs in between.
        __db.beginTransaction();
        try {
          // handle binds item through the deletion adapter and runs it. The count of removed rows
          // it returns is dropped here, so a missing id goes unreported.
          __deletionAdapterOfPeriodEntity.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike. After an exception the success mark is absent,
          // so the delete is rolled back and the exception reaches the caller through the
          // coroutine.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one entity and resolves to a Long.
  @Override
  public Object insert(final PeriodEntity item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the written row, which is a number
          // separate from the string id column.
          final Long _result = __insertionAdapterOfPeriodEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          // The rowid is returned only after the success mark, so an insert that throws never
          // yields an id.
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites one row by id and resolves to the number of rows changed, which is 0 when no row has
  // that id.
  @Override
  public Object update(final PeriodEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the UPDATE touched. A result of 0 is committed normally
          // and not treated as an error.
          final int _total = __updateAdapterOfPeriodEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every listed entity by id in one transaction, so either all deletes commit or, if one
  // throws, none do.
  @Override
  public Object delete(final List<? extends PeriodEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per list element, in iteration order. An
          // empty list runs nothing and still commits an empty transaction.
          __deletionAdapterOfPeriodEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes all entities in one transaction and resolves to Unit, so the per-row rowids that the
  // single insert returns are not available here.
  @Override
  public Object insert(final List<? extends PeriodEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the same OR REPLACE statement. If two elements clash on a
          // unique key, the later one in the list replaces the earlier within this transaction.
          __insertionAdapterOfPeriodEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every listed entity by its own id in one transaction and resolves to Unit, so the
  // number of matched rows is not reported.
  @Override
  public Object update(final List<? extends PeriodEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An OR ABORT failure on any element throws out of handleMultiple and skips
          // setTransactionSuccessful, so the updates already applied for earlier elements are
          // rolled back as well.
          __updateAdapterOfPeriodEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists rows, optionally filtered by the deleted column. Passing null for deleted applies no
  // filter.
  @Override
  public Object load(final Integer deleted, final Continuation<? super List<PeriodEntity>> $completion) {
    // The same deleted value goes into both placeholders. With null, `NULL IS NULL` is true and
    // every row matches. With 0, `0 IS NULL` is false, so only rows whose deleted column equals 0
    // remain.
    final String _sql = "SELECT * FROM PeriodEntity WHERE (? IS NULL OR deleted = ?)";
    // The count passed to acquire must equal the two placeholders in the SQL. The query comes from
    // Room's pool and goes back to it through release in the callable's finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A boxed Integer can be null, so it is bound as SQL NULL instead of being unboxed, which
    // would throw a NullPointerException.
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deleted);
    }
    // Placeholder 2 repeats the choice made for placeholder 1. Both must hold the same value so
    // that the IS NULL test and the equality test refer to the same filter.
    _argIndex = 2;
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deleted);
    }
    // CoroutinesRoom.execute receives this signal and cancels it when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument opens no transaction for this read-only query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PeriodEntity>>() {
      @Override
      @NonNull
      public List<PeriodEntity> call() throws Exception {
        // The query first runs here, inside the Callable. The false argument asks DBUtil for the
        // cursor as returned, without copying it into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // `SELECT *` does not matter. A missing column makes getColumnIndexOrThrow throw instead
          // of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfBillCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfRepeatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatValue");
          final int _cursorIndexOfLastMonthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthDay");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndValue = CursorUtil.getColumnIndexOrThrow(_cursor, "endValue");
          final int _cursorIndexOfLastRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordTimestamp");
          final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is sized from getCount so it need not grow. With no matching rows the loop
          // never runs and an empty list, never null, is returned.
          final List<PeriodEntity> _result = new ArrayList<PeriodEntity>(_cursor.getCount());
          // The cursor starts before the first row, so each pass of moveToNext reads exactly one
          // row.
          while (_cursor.moveToNext()) {
            final PeriodEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            // Integer columns are read with getInt, matching the int fields that were bound
            // through bindLong on write.
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryResourceName;
            _tmpBillCategoryResourceName = _cursor.getString(_cursorIndexOfBillCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            final int _tmpRepeatValue;
            _tmpRepeatValue = _cursor.getInt(_cursorIndexOfRepeatValue);
            final boolean _tmpLastMonthDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLastMonthDay);
            // Any non-zero integer reads as true. For example, 1 and 2 both give true, and 0 gives
            // false.
            _tmpLastMonthDay = _tmp != 0;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpEndType;
            _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
            final long _tmpEndValue;
            _tmpEndValue = _cursor.getLong(_cursorIndexOfEndValue);
            final long _tmpLastRecordTimestamp;
            _tmpLastRecordTimestamp = _cursor.getLong(_cursorIndexOfLastRecordTimestamp);
            final int _tmpRunCount;
            _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            // Arguments must follow the PeriodEntity constructor's parameter order. Swapping two
            // values of the same type, such as two Strings or two longs, would still compile but
            // would put data in the wrong fields.
            _item = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released whether the loop returns or throws. After
          // release the query belongs to the pool again and must not be touched.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Works like load, but also keeps only rows whose accountId equals the given value.
  @Override
  public Object loadByAccountId(final String accountId, final Integer deleted,
      final Continuation<? super List<PeriodEntity>> $completion) {
    // Three placeholders: the first two carry deleted as in load, and the third carries the
    // account id. For example, a given accountId with deleted null returns every row of that
    // account, whatever its deleted value.
    final String _sql = "SELECT * FROM PeriodEntity WHERE (? IS NULL OR deleted = ?) AND accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deleted);
    }
    _argIndex = 2;
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deleted);
    }
    // Index 3 is the accountId placeholder. Unlike deleted, it is always bound as text.
    _argIndex = 3;
    _statement.bindString(_argIndex, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PeriodEntity>>() {
      @Override
      @NonNull
      public List<PeriodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfBillCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfRepeatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatValue");
          final int _cursorIndexOfLastMonthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthDay");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndValue = CursorUtil.getColumnIndexOrThrow(_cursor, "endValue");
          final int _cursorIndexOfLastRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordTimestamp");
          final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // As in load, an account with no rows gives an empty list.
          final List<PeriodEntity> _result = new ArrayList<PeriodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PeriodEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryResourceName;
            _tmpBillCategoryResourceName = _cursor.getString(_cursorIndexOfBillCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            final int _tmpRepeatValue;
            _tmpRepeatValue = _cursor.getInt(_cursorIndexOfRepeatValue);
            final boolean _tmpLastMonthDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLastMonthDay);
            _tmpLastMonthDay = _tmp != 0;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpEndType;
            _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
            final long _tmpEndValue;
            _tmpEndValue = _cursor.getLong(_cursorIndexOfEndValue);
            final long _tmpLastRecordTimestamp;
            _tmpLastRecordTimestamp = _cursor.getLong(_cursorIndexOfLastRecordTimestamp);
            final int _tmpRunCount;
            _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Works like load, but also keeps only rows whose bookId equals the given value.
  @Override
  public Object loadByBookId(final String bookId, final Integer deleted,
      final Continuation<? super List<PeriodEntity>> $completion) {
    // The placeholder order is deleted, deleted, then bookId, and the bind indices below follow
    // that order.
    final String _sql = "SELECT * FROM PeriodEntity WHERE (? IS NULL OR deleted = ?) AND bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deleted);
    }
    _argIndex = 2;
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deleted);
    }
    _argIndex = 3;
    // Index 3 carries the book id; changing the WHERE clause order would require moving this bind
    // with it.
    _statement.bindString(_argIndex, bookId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PeriodEntity>>() {
      @Override
      @NonNull
      public List<PeriodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfBillCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfRepeatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatValue");
          final int _cursorIndexOfLastMonthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthDay");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndValue = CursorUtil.getColumnIndexOrThrow(_cursor, "endValue");
          final int _cursorIndexOfLastRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordTimestamp");
          final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // A book with no rows, or none that pass the deleted filter, gives an empty list.
          final List<PeriodEntity> _result = new ArrayList<PeriodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PeriodEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryResourceName;
            _tmpBillCategoryResourceName = _cursor.getString(_cursorIndexOfBillCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            final int _tmpRepeatValue;
            _tmpRepeatValue = _cursor.getInt(_cursorIndexOfRepeatValue);
            final boolean _tmpLastMonthDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLastMonthDay);
            _tmpLastMonthDay = _tmp != 0;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpEndType;
            _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
            final long _tmpEndValue;
            _tmpEndValue = _cursor.getLong(_cursorIndexOfEndValue);
            final long _tmpLastRecordTimestamp;
            _tmpLastRecordTimestamp = _cursor.getLong(_cursorIndexOfLastRecordTimestamp);
            final int _tmpRunCount;
            _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a single row by id and resolves to null when no row has that id.
  @Override
  public Object loadById(final String id, final Continuation<? super PeriodEntity> $completion) {
    // LIMIT 1 stops after the first match, so at most one row is read even if more than one row
    // matched.
    final String _sql = "SELECT * FROM PeriodEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // One placeholder and one bind: the id as text.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable is marked @Nullable because an absent row gives null instead of an entity.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PeriodEntity>() {
      @Override
      @Nullable
      public PeriodEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfBillCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfRepeatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatValue");
          final int _cursorIndexOfLastMonthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthDay");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndValue = CursorUtil.getColumnIndexOrThrow(_cursor, "endValue");
          final int _cursorIndexOfLastRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordTimestamp");
          final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final PeriodEntity _result;
          // moveToFirst returns false on an empty cursor, which leads to the null branch.
          // Otherwise only the first row is read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryResourceName;
            _tmpBillCategoryResourceName = _cursor.getString(_cursorIndexOfBillCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            final int _tmpRepeatValue;
            _tmpRepeatValue = _cursor.getInt(_cursorIndexOfRepeatValue);
            final boolean _tmpLastMonthDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLastMonthDay);
            _tmpLastMonthDay = _tmp != 0;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpEndType;
            _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
            final long _tmpEndValue;
            _tmpEndValue = _cursor.getLong(_cursorIndexOfEndValue);
            final long _tmpLastRecordTimestamp;
            _tmpLastRecordTimestamp = _cursor.getLong(_cursorIndexOfLastRecordTimestamp);
            final int _tmpRunCount;
            _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            // The fields are built the same way as in the list readers, but the result is assigned
            // directly because there is at most one row.
            _result = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
          } else {
            // The final local needs an assignment on both paths, and this one makes "not found" a
            // plain null result rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists rows whose updateTimestamp is not earlier than their syncTimestamp, optionally filtered
  // by deleted as in load.
  @Override
  public Object loadUnSync(final Integer deleted,
      final Continuation<? super List<PeriodEntity>> $completion) {
    // The >= comparison counts equal times as not yet synced. For example, updateTimestamp 1000
    // with syncTimestamp 1000 is returned, while updateTimestamp 900 with syncTimestamp 1000 is
    // not. Both sides are the integers the adapters stored.
    final String _sql = "SELECT * FROM PeriodEntity WHERE (? IS NULL OR deleted = ?) AND updateTimestamp >= syncTimestamp";
    // Both placeholders are for deleted; the timestamp test compares two columns of the same row,
    // so it adds none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deleted);
    }
    _argIndex = 2;
    if (deleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deleted);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PeriodEntity>>() {
      @Override
      @NonNull
      public List<PeriodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfBillCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfRepeatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatValue");
          final int _cursorIndexOfLastMonthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthDay");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
          final int _cursorIndexOfEndValue = CursorUtil.getColumnIndexOrThrow(_cursor, "endValue");
          final int _cursorIndexOfLastRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRecordTimestamp");
          final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // An empty list means no row passes both the deleted filter and the timestamp test.
          final List<PeriodEntity> _result = new ArrayList<PeriodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PeriodEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryResourceName;
            _tmpBillCategoryResourceName = _cursor.getString(_cursorIndexOfBillCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            final int _tmpRepeatValue;
            _tmpRepeatValue = _cursor.getInt(_cursorIndexOfRepeatValue);
            final boolean _tmpLastMonthDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLastMonthDay);
            _tmpLastMonthDay = _tmp != 0;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpEndType;
            _tmpEndType = _cursor.getInt(_cursorIndexOfEndType);
            final long _tmpEndValue;
            _tmpEndValue = _cursor.getLong(_cursorIndexOfEndValue);
            final long _tmpLastRecordTimestamp;
            _tmpLastRecordTimestamp = _cursor.getLong(_cursorIndexOfLastRecordTimestamp);
            final int _tmpRunCount;
            _tmpRunCount = _cursor.getInt(_cursorIndexOfRunCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            _result.add(_item);
          }
          // Rows come back in whatever order SQLite scans them, because the query has no ORDER BY.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports the type converters this DAO relies on. The list is empty because every field maps to
  // a built-in column type, and the boolean is converted inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
