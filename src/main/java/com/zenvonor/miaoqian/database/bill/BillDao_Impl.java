/*
 * Implements BillDao on top of a Room database, turning each call into SQL against the BillEntity
 * table and mapping rows back into BillEntity, BillCountEntity, CategoryRankEntity or
 * BillSumEntity objects. Writes go through three adapters built once in the constructor: an insert
 * that replaces on conflict, a delete by id and a full-row update by id. Each suspending write
 * runs inside its own explicit transaction, so a list write either commits as a whole or not at
 * all. Suspending reads bind their arguments first and then run the query on Room's coroutine
 * executor with a cancellation signal. The blocking aggregate reads run on the caller's thread
 * after asserting that no suspending transaction is active.
 */
package com.zenvonor.miaoqian.database.bill;

import kotlin.Unit;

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

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDao_Impl implements BillDao {
  // Database handle shared by all three adapters and every query below; all transactions and
  // cursors in this class are opened through it.
  private final RoomDatabase __db;

  // Reused for every insert call; its statement writes all 17 columns and replaces an existing row
  // on a uniqueness conflict.
  private final EntityInsertionAdapter<BillEntity> __insertionAdapterOfBillEntity;

  // Reused for single and batch deletes; it only needs the entity's id to find the row.
  private final EntityDeletionOrUpdateAdapter<BillEntity> __deletionAdapterOfBillEntity;

  // Reused for single and batch updates; it rewrites every column of the row whose id matches the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<BillEntity> __updateAdapterOfBillEntity;

  // Builds the adapters eagerly, so every DAO method can use them without further set-up; each
  // adapter keeps a reference to the same database.
  public BillDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillEntity = new EntityInsertionAdapter<BillEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The seventeen placeholders map one-to-one, in order, to the column list, so the bind
        // indexes below must follow the same order: id is 1 and checked is 17.
        return "INSERT OR REPLACE INTO `BillEntity` (`id`,`type`,`amount`,`datetime`,`remark`,`categoryId`,`categoryResourceName`,`bookId`,`accountId`,`recordType`,`reimburse`,`reimburseAmount`,`createTimestamp`,`updateTimestamp`,`syncTimestamp`,`deleted`,`checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BillEntity entity) {
        // Each bind index matches the column's position in the INSERT list above; moving a column
        // in the SQL without moving its bind would write values into the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindDouble(3, entity.getAmount());
        statement.bindLong(4, entity.getDatetime());
        statement.bindString(5, entity.getRemark());
        statement.bindString(6, entity.getCategoryId());
        statement.bindString(7, entity.getCategoryResourceName());
        statement.bindString(8, entity.getBookId());
        statement.bindString(9, entity.getAccountId());
        statement.bindLong(10, entity.getRecordType());
        // Booleans are stored as integers, true as 1 and false as 0; the read paths below turn any
        // non-zero value back into true.
        final int _tmp = entity.getReimburse() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindDouble(12, entity.getReimburseAmount());
        statement.bindLong(13, entity.getCreateTimestamp());
        statement.bindLong(14, entity.getUpdateTimestamp());
        statement.bindLong(15, entity.getSyncTimestamp());
        statement.bindLong(16, entity.getDeleted());
        // Same integer encoding as reimburse, used for the checked flag in the last column.
        final int _tmp_1 = entity.getChecked() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
      }
    };
    this.__deletionAdapterOfBillEntity = new EntityDeletionOrUpdateAdapter<BillEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id identifies the row to delete, so every other field of the passed entity is
        // ignored.
        return "DELETE FROM `BillEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BillEntity entity) {
        // The single placeholder is the id; an entity whose id matches no row deletes nothing and
        // raises no error.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBillEntity = new EntityDeletionOrUpdateAdapter<BillEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has eighteen placeholders: the first seventeen set every column, including
        // id, and the eighteenth, in the WHERE clause, picks the row; OR ABORT makes a constraint
        // conflict abort the statement instead of replacing another row.
        return "UPDATE OR ABORT `BillEntity` SET `id` = ?,`type` = ?,`amount` = ?,`datetime` = ?,`remark` = ?,`categoryId` = ?,`categoryResourceName` = ?,`bookId` = ?,`accountId` = ?,`recordType` = ?,`reimburse` = ?,`reimburseAmount` = ?,`createTimestamp` = ?,`updateTimestamp` = ?,`syncTimestamp` = ?,`deleted` = ?,`checked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BillEntity entity) {
        // Bindings 1 to 17 repeat the insert adapter's column order exactly, so both adapters must
        // be edited together when a column changes.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindDouble(3, entity.getAmount());
        statement.bindLong(4, entity.getDatetime());
        statement.bindString(5, entity.getRemark());
        statement.bindString(6, entity.getCategoryId());
        statement.bindString(7, entity.getCategoryResourceName());
        statement.bindString(8, entity.getBookId());
        statement.bindString(9, entity.getAccountId());
        statement.bindLong(10, entity.getRecordType());
        final int _tmp = entity.getReimburse() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindDouble(12, entity.getReimburseAmount());
        statement.bindLong(13, entity.getCreateTimestamp());
        statement.bindLong(14, entity.getUpdateTimestamp());
        statement.bindLong(15, entity.getSyncTimestamp());
        statement.bindLong(16, entity.getDeleted());
        final int _tmp_1 = entity.getChecked() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        // The id is bound a second time for the WHERE clause; since index 1 sets id to the same
        // value, the update never moves a row to a new key.
        statement.bindString(18, entity.getId());
      }
    };
  }

  // No type converters are needed because every BillEntity field is a string, number or boolean
  // that is bound and read directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes one bill inside a write transaction and returns Unit once the transaction ends; the
  // true flag passed to CoroutinesRoom.execute marks the callable as running in a transaction.
  @Override
  public Object delete(final BillEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // begin, mark successful, end: if the adapter throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the change back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __deletionAdapterOfBillEntity.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both the success and failure paths, so the transaction is never left open on
          // the database.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one bill and returns the row id that the insert adapter reports for the new row.
  @Override
  public Object insert(final BillEntity item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Because the statement is INSERT OR REPLACE, inserting a bill whose id already exists
          // replaces the old row instead of failing, and the returned value belongs to the row now
          // stored.
          final Long _result = __insertionAdapterOfBillEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates one bill by id and returns how many rows changed, 1 when a row with that id exists and
  // 0 when none does, so callers can detect a missing bill.
  @Override
  public Object update(final BillEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle reports the affected-row count of the UPDATE; the value is captured before the
          // commit so the transaction can still roll back if marking success fails.
          final int _total = __updateAdapterOfBillEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes a batch of bills in a single transaction, so either every matching row is removed or,
  // on an exception, none is.
  @Override
  public Object delete(final List<? extends BillEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity with the same statement; an empty list
          // executes nothing and commits an empty transaction.
          __deletionAdapterOfBillEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a batch in one transaction; unlike the single-item insert it returns Unit, so row ids
  // are not reported for batches.
  @Override
  public Object insert(final List<? extends BillEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity goes through the same INSERT OR REPLACE statement, so duplicates within
          // the list or against stored rows leave the last written version in place.
          __insertionAdapterOfBillEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates a batch in one transaction and returns Unit; the per-row counts from handleMultiple
  // are discarded, so callers cannot tell here whether any id was missing.
  @Override
  public Object update(final List<? extends BillEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All updates commit together; an exception on any entity rolls back the ones already
          // applied in this call.
          __updateAdapterOfBillEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the bills of one book whose datetime lies between startTime and endTime, both ends
  // included, newest first, optionally narrowed by type and by deleted value.
  @Override
  public Object loadBetweenTimes(final long startTime, final long endTime, final String bookId,
      final Integer type, final Integer deleted,
      final Continuation<? super List<BillEntity>> $completion) {
    // Each optional filter uses the pattern (? IS NULL OR column = ?) with the same value bound
    // twice: a null argument makes the first test true and turns the filter off, while a value
    // such as deleted = 0 makes the first test false and requires deleted = 0. Bounds are
    // inclusive, so with startTime 100 and endTime 200 bills at 100 and at 200 are both returned.
    final String _sql = "SELECT * FROM BillEntity WHERE (? IS NULL OR deleted = ?) AND (? IS NULL OR type = ?) AND bookId = ? AND datetime >= ? AND datetime <= ? ORDER BY datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // Placeholders 1 and 2 both carry deleted; binding only one of them would break the
    // null-means-no-filter pattern.
    if (deleted == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, deleted);
    }
    if (deleted == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, deleted);
    }
    // Placeholders 3 and 4 carry type in the same way, so passing null returns bills of every
    // type.
    if (type == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindLong(3, type);
    }
    if (type == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindLong(4, type);
    }
    // bookId, startTime and endTime are required and bound directly into placeholders 5, 6 and 7.
    _statement.bindString(5, bookId);
    _statement.bindLong(6, startTime);
    _statement.bindLong(7, endTime);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction; the statement was acquired and bound
    // beforehand and is released inside the callable once the cursor is done.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BillEntity>>() {
      @Override
      @NonNull
      public List<BillEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once before the loop, so the row mapping does
          // not depend on the order in which SELECT * returns columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfReimburse = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburse");
          final int _cursorIndexOfReimburseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburseAmount");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          // The list is sized from the cursor's row count up front; an empty result yields an
          // empty list, never null.
          final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryResourceName;
            _tmpCategoryResourceName = _cursor.getString(_cursorIndexOfCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            final boolean _tmpReimburse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReimburse);
            // Any non-zero stored value reads as true, matching the 1 and 0 written by the
            // adapters.
            _tmpReimburse = _tmp != 0;
            final double _tmpReimburseAmount;
            _tmpReimburseAmount = _cursor.getDouble(_cursorIndexOfReimburseAmount);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            // The constructor takes sixteen values in this order; checked is not one of them and
            // is applied after construction.
            _item = new BillEntity(_tmpId,_tmpType,_tmpAmount,_tmpDatetime,_tmpRemark,_tmpCategoryId,_tmpCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpRecordType,_tmpReimburse,_tmpReimburseAmount,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            final boolean _tmpChecked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_1 != 0;
            // checked is set through its setter because it is the one stored field missing from
            // the constructor; dropping this line would leave every loaded bill with the entity's
            // default checked value.
            _item.setChecked(_tmpChecked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in finally, so both happen even when a
          // column lookup or read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts bills per book and returns one BillCountEntity per bookId that has at least one row;
  // books with no bills are absent rather than reported as zero.
  @Override
  public List<BillCountEntity> loadBillCountGroup() {
    // There is no deleted filter, so rows count whatever their deleted value; an empty table
    // yields an empty list.
    final String _sql = "SELECT bookId, count(1) as count FROM BillEntity GROUP BY bookId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This method blocks the calling thread, and the assertion rejects calls made from inside a
    // suspending transaction before any query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BillCountEntity> _result = new ArrayList<BillCountEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BillCountEntity _item;
        final String _tmpBookId;
        // Columns are read by position because the SELECT lists exactly two of them: bookId at 0
        // and the count at 1.
        _tmpBookId = _cursor.getString(0);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(1);
        _item = new BillCountEntity(_tmpBookId,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the bills of one account, newest first, across all books, with the same optional
  // deleted filter as loadBetweenTimes.
  @Override
  public Object loadByAccountId(final String accountId, final Integer deleted,
      final Continuation<? super List<BillEntity>> $completion) {
    // deleted fills placeholders 1 and 2 with the null-means-any pattern; accountId goes into
    // placeholder 3.
    final String _sql = "SELECT * FROM BillEntity WHERE (? IS NULL OR deleted = ?) AND accountId = ? ORDER BY datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (deleted == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, deleted);
    }
    if (deleted == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, deleted);
    }
    // The account id is required here; unlike deleted it has no null branch.
    _statement.bindString(3, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BillEntity>>() {
      @Override
      @NonNull
      public List<BillEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfReimburse = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburse");
          final int _cursorIndexOfReimburseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburseAmount");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
          // Row mapping matches loadBetweenTimes field for field, including setting checked after
          // construction.
          while (_cursor.moveToNext()) {
            final BillEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryResourceName;
            _tmpCategoryResourceName = _cursor.getString(_cursorIndexOfCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            final boolean _tmpReimburse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReimburse);
            _tmpReimburse = _tmp != 0;
            final double _tmpReimburseAmount;
            _tmpReimburseAmount = _cursor.getDouble(_cursorIndexOfReimburseAmount);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new BillEntity(_tmpId,_tmpType,_tmpAmount,_tmpDatetime,_tmpRemark,_tmpCategoryId,_tmpCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpRecordType,_tmpReimburse,_tmpReimburseAmount,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            final boolean _tmpChecked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_1 != 0;
            _item.setChecked(_tmpChecked);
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

  // Returns every bill of one book, newest first, with the optional deleted filter and no time
  // range.
  @Override
  public Object loadByBookId(final String bookId, final Integer deleted,
      final Continuation<? super List<BillEntity>> $completion) {
    // Same three-placeholder layout as loadByAccountId, with bookId in place of accountId.
    final String _sql = "SELECT * FROM BillEntity WHERE (? IS NULL OR deleted = ?) AND bookId = ? ORDER BY datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (deleted == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, deleted);
    }
    if (deleted == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, deleted);
    }
    // bookId fills the third placeholder after the two copies of deleted.
    _statement.bindString(3, bookId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BillEntity>>() {
      @Override
      @NonNull
      public List<BillEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfReimburse = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburse");
          final int _cursorIndexOfReimburseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburseAmount");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryResourceName;
            _tmpCategoryResourceName = _cursor.getString(_cursorIndexOfCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            final boolean _tmpReimburse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReimburse);
            _tmpReimburse = _tmp != 0;
            final double _tmpReimburseAmount;
            _tmpReimburseAmount = _cursor.getDouble(_cursorIndexOfReimburseAmount);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new BillEntity(_tmpId,_tmpType,_tmpAmount,_tmpDatetime,_tmpRemark,_tmpCategoryId,_tmpCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpRecordType,_tmpReimburse,_tmpReimburseAmount,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            final boolean _tmpChecked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_1 != 0;
            _item.setChecked(_tmpChecked);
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

  // Looks up a single bill by id and completes with null when no row has that id.
  @Override
  public Object loadById(final String id, final Continuation<? super BillEntity> $completion) {
    // LIMIT 1 keeps at most one row, so moveToFirst below either finds it or reports an empty
    // result.
    final String _sql = "SELECT * FROM BillEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BillEntity>() {
      @Override
      @Nullable
      public BillEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfReimburse = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburse");
          final int _cursorIndexOfReimburseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburseAmount");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final BillEntity _result;
          // moveToFirst returns false on an empty cursor, which sends control to the null branch
          // instead of reading from a missing row.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryResourceName;
            _tmpCategoryResourceName = _cursor.getString(_cursorIndexOfCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            final boolean _tmpReimburse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReimburse);
            _tmpReimburse = _tmp != 0;
            final double _tmpReimburseAmount;
            _tmpReimburseAmount = _cursor.getDouble(_cursorIndexOfReimburseAmount);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _result = new BillEntity(_tmpId,_tmpType,_tmpAmount,_tmpDatetime,_tmpRemark,_tmpCategoryId,_tmpCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpRecordType,_tmpReimburse,_tmpReimburseAmount,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            final boolean _tmpChecked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_1 != 0;
            // checked is applied after construction here as well, since the constructor does not
            // take it.
            _result.setChecked(_tmpChecked);
          } else {
            // A missing id is reported as null rather than an exception, which is why call is
            // marked Nullable.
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

  // Searches bills of every book whose remark, amount or categoryId matches the keyword pattern,
  // with the optional deleted filter; results come back in no specified order because the query
  // has no ORDER BY.
  @Override
  public Object loadByKeyword(final String keyword, final Integer deleted,
      final Continuation<? super List<BillEntity>> $completion) {
    // The keyword is used as a LIKE pattern exactly as given, with no wildcards added here: a
    // caller wanting a substring match must pass something like %12%, which would match an amount
    // of 12.5 once SQLite compares its text form, while a bare 12 only matches whole values.
    // SQLite's LIKE ignores case for ASCII letters.
    final String _sql = "SELECT * FROM BillEntity WHERE (? IS NULL OR deleted = ?) AND (remark LIKE ? OR amount LIKE ? OR categoryId LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    if (deleted == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, deleted);
    }
    if (deleted == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, deleted);
    }
    // The same keyword fills placeholders 3, 4 and 5, one for each column in the OR group, so a
    // row matches if any of the three columns does.
    _statement.bindString(3, keyword);
    _statement.bindString(4, keyword);
    _statement.bindString(5, keyword);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BillEntity>>() {
      @Override
      @NonNull
      public List<BillEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfReimburse = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburse");
          final int _cursorIndexOfReimburseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburseAmount");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryResourceName;
            _tmpCategoryResourceName = _cursor.getString(_cursorIndexOfCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            final boolean _tmpReimburse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReimburse);
            _tmpReimburse = _tmp != 0;
            final double _tmpReimburseAmount;
            _tmpReimburseAmount = _cursor.getDouble(_cursorIndexOfReimburseAmount);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new BillEntity(_tmpId,_tmpType,_tmpAmount,_tmpDatetime,_tmpRemark,_tmpCategoryId,_tmpCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpRecordType,_tmpReimburse,_tmpReimburseAmount,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            final boolean _tmpChecked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_1 != 0;
            _item.setChecked(_tmpChecked);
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

  // Sums amounts per category for one book and type within an open time window and returns the
  // categories ordered from largest sum to smallest.
  @Override
  public List<CategoryRankEntity> loadCategoryRankGroup(final long startTime, final long endTime,
      final String bookId, final int type) {
    // amount and total are both sum(amount), so each result carries the same value twice, and
    // ORDER BY amount sorts by that sum. The bounds are exclusive, unlike loadBetweenTimes: a bill
    // exactly at startTime or endTime is left out. dateTime and datetime name the same column
    // because SQLite ignores case in identifiers. categoryResourceName is not grouped, so SQLite
    // takes it from one of the group's rows.
    final String _sql = "SELECT categoryId, categoryResourceName, sum(amount) as amount, sum(amount) as total FROM BillEntity WHERE type = ? AND bookId = ? AND dateTime > ? AND dateTime < ? GROUP BY categoryId ORDER BY amount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // type, bookId, startTime and endTime fill placeholders 1 to 4 in the order they appear in the
    // WHERE clause.
    _statement.bindLong(1, type);
    _statement.bindString(2, bookId);
    _statement.bindLong(3, startTime);
    _statement.bindLong(4, endTime);
    // This blocking query also asserts that no suspending transaction is active before running on
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CategoryRankEntity> _result = new ArrayList<CategoryRankEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryRankEntity _item;
        final String _tmpCategoryId;
        // Columns are read by position in SELECT order: categoryId 0, categoryResourceName 1,
        // summed amount 2, total 3.
        _tmpCategoryId = _cursor.getString(0);
        final String _tmpCategoryResourceName;
        _tmpCategoryResourceName = _cursor.getString(1);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(2);
        _item = new CategoryRankEntity(_tmpCategoryId,_tmpCategoryResourceName,_tmpAmount);
        // total is not a constructor argument, so it is read from column 3 and applied with
        // setTotal; for two bills of 30 and 20 in one category both amount and total become 50.
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(3);
        _item.setTotal(_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums amounts per type for one book within an open time window, returning one BillSumEntity per
  // type that has at least one bill in the range.
  @Override
  public List<BillSumEntity> loadSumBetweenTimes(final long startTime, final long endTime,
      final String bookId) {
    // Bounds are strict: with startTime 100 and endTime 200, bills at 150 count while bills at 100
    // or 200 do not. There is no deleted filter and no ORDER BY, so rows count whatever their
    // deleted value and groups come back in no specified order.
    final String _sql = "SELECT sum(amount) as amount, type FROM BillEntity WHERE bookId = ? AND dateTime > ? AND dateTime < ? GROUP BY type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, bookId);
    _statement.bindLong(2, startTime);
    _statement.bindLong(3, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BillSumEntity> _result = new ArrayList<BillSumEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BillSumEntity _item;
        final double _tmpAmount;
        // The sum is at column 0 and the type at column 1, the reverse of the constructor's (type,
        // amount) order; swapping these reads would put sums into the type field.
        _tmpAmount = _cursor.getDouble(0);
        final int _tmpType;
        _tmpType = _cursor.getInt(1);
        // For bills of type 0 with amounts 10 and 5 and one bill of type 1 with amount 20, the
        // list holds (0, 15) and (1, 20); a type with no bills yields no entry rather than zero.
        _item = new BillSumEntity(_tmpType,_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals one account's bills per type over all time and all books, using the same column layout
  // as loadSumBetweenTimes.
  @Override
  public List<BillSumEntity> loadSumByAccountId(final String accountId) {
    // Neither time nor deleted is filtered, so every row with this accountId counts toward its
    // type's sum.
    final String _sql = "SELECT sum(amount) as amount, type FROM BillEntity WHERE accountId = ? GROUP BY type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountId);
    // Blocking read again: the assertion runs before the cursor is opened on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BillSumEntity> _result = new ArrayList<BillSumEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BillSumEntity _item;
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(0);
        final int _tmpType;
        _tmpType = _cursor.getInt(1);
        _item = new BillSumEntity(_tmpType,_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals one book's bills per type over all time, mapping rows exactly as loadSumByAccountId
  // does.
  @Override
  public List<BillSumEntity> loadSumByBookId(final String bookId) {
    // No time or deleted filter applies, so the sums cover every stored row of the book.
    final String _sql = "SELECT sum(amount) as amount, type FROM BillEntity WHERE bookId = ? GROUP BY type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BillSumEntity> _result = new ArrayList<BillSumEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BillSumEntity _item;
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(0);
        final int _tmpType;
        _tmpType = _cursor.getInt(1);
        _item = new BillSumEntity(_tmpType,_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns bills whose last update is not older than their last sync, optionally narrowed by
  // deleted value, so a caller can collect rows that still need syncing.
  @Override
  public Object loadUnSync(final Integer deleted,
      final Continuation<? super List<BillEntity>> $completion) {
    // The comparison is inclusive: updateTimestamp 500 with syncTimestamp 400 is returned, 500
    // with 500 is returned too, and 300 with 400 is not. There is no book filter and no ORDER BY.
    final String _sql = "SELECT * FROM BillEntity WHERE (? IS NULL OR deleted = ?) AND updateTimestamp >= syncTimestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // deleted is bound twice to placeholders 1 and 2 with the same null-means-any pattern; this is
    // the only argument the query takes.
    if (deleted == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, deleted);
    }
    if (deleted == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, deleted);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BillEntity>>() {
      @Override
      @NonNull
      public List<BillEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryResourceName");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfReimburse = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburse");
          final int _cursorIndexOfReimburseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reimburseAmount");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryResourceName;
            _tmpCategoryResourceName = _cursor.getString(_cursorIndexOfCategoryResourceName);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            final boolean _tmpReimburse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReimburse);
            _tmpReimburse = _tmp != 0;
            final double _tmpReimburseAmount;
            _tmpReimburseAmount = _cursor.getDouble(_cursorIndexOfReimburseAmount);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new BillEntity(_tmpId,_tmpType,_tmpAmount,_tmpDatetime,_tmpRemark,_tmpCategoryId,_tmpCategoryResourceName,_tmpBookId,_tmpAccountId,_tmpRecordType,_tmpReimburse,_tmpReimburseAmount,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            final boolean _tmpChecked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpChecked = _tmp_1 != 0;
            // Like the other list reads, checked is restored from its column after construction
            // before the bill joins the result.
            _item.setChecked(_tmpChecked);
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
}
