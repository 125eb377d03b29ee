/*
 * Maps PeriodEntity objects to and from rows of the PeriodEntity SQLite table through Room, and
 * exposes each DAO operation as a Kotlin suspend function, which Java sees as a method taking a
 * Continuation and returning Object. Writes go through three adapters built once in the
 * constructor: an insert that replaces on conflict, a delete keyed on id, and an update keyed on
 * id. Each write runs inside an explicit transaction on the shared RoomDatabase. Reads take a
 * pooled RoomSQLiteQuery, run it through CoroutinesRoom with a cancellation signal, and copy each
 * cursor row into a new PeriodEntity in the same 23-column order the adapters bind. Three of the
 * queries hide rows whose deleted flag is nonzero, while loadById and loadUnSync return them too.
 */
package com.calranex.mqjz.database.dao;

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

import com.calranex.mqjz.database.entity.PeriodEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. Every field is final and
 * set only in the constructor, so the instance's own state never changes after construction; all
 * data lives in the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PeriodDao_Impl implements PeriodDao {
  // The single database that every adapter and query below runs against. It supplies the
  // transaction opened by each write and the connection used by each read.
  private final RoomDatabase __db;

  // Insert adapter shared by both insert overloads; its statement text and bind order are fixed in
  // the constructor.
  private final EntityInsertionAdapter<PeriodEntity> __insertionAdapterOfPeriodEntity;

  // Delete adapter shared by both delete overloads; it needs only the entity's id to find the row.
  private final EntityDeletionOrUpdateAdapter<PeriodEntity> __deletionAdapterOfPeriodEntity;

  // Update adapter shared by both update overloads; it rewrites every column of the row whose id
  // equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<PeriodEntity> __updateAdapterOfPeriodEntity;

  // Keeps the database and builds the three adapters against it. Each adapter is an anonymous
  // subclass that supplies its SQL text and the way one entity's fields are bound to that SQL's
  // placeholders.
  public PeriodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPeriodEntity = new EntityInsertionAdapter<PeriodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 23 placeholders follow the column list left to right, so placeholder n takes the
        // value bound at index n in bind below. Adding a column means changing the list, the
        // placeholder count and the bind indexes together. OR REPLACE means that if the new row
        // clashes with an existing row on a unique or primary key, SQLite removes the old row and
        // writes this one instead of failing.
        return "INSERT OR REPLACE INTO `PeriodEntity` (`id`,`billType`,`billCategoryId`,`billCategoryType`,`bookId`,`accountId`,`amount`,`remark`,`repeatType`,`repeatValue`,`lastMonthDay`,`startTime`,`endType`,`endValue`,`lastRecordTimestamp`,`runCount`,`status`,`userId`,`createTimestamp`,`updateTimestamp`,`syncTimestamp`,`deleteTimestamp`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeriodEntity entity) {
        // Bind indexes are 1-based and match the column order in createQuery. userId is the one
        // column that gets a null branch further down; the other text getters are bound directly
        // with bindString.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getBillType());
        statement.bindString(3, entity.getBillCategoryId());
        statement.bindString(4, entity.getBillCategoryType());
        statement.bindString(5, entity.getBookId());
        statement.bindString(6, entity.getAccountId());
        // amount is bound as a REAL through bindDouble and read back with getDouble in every query
        // below.
        statement.bindDouble(7, entity.getAmount());
        statement.bindString(8, entity.getRemark());
        statement.bindLong(9, entity.getRepeatType());
        statement.bindLong(10, entity.getRepeatValue());
        // SQLite has no boolean type, so lastMonthDay is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        final int _tmp = entity.getLastMonthDay() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindLong(12, entity.getStartTime());
        statement.bindLong(13, entity.getEndType());
        statement.bindLong(14, entity.getEndValue());
        statement.bindLong(15, entity.getLastRecordTimestamp());
        statement.bindLong(16, entity.getRunCount());
        statement.bindLong(17, entity.getStatus());
        // A null userId becomes SQL NULL here, and the readers check isNull before reading the
        // column, so a null userId survives a write and a later read.
        if (entity.getUserId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUserId());
        }
        statement.bindLong(19, entity.getCreateTimestamp());
        statement.bindLong(20, entity.getUpdateTimestamp());
        statement.bindLong(21, entity.getSyncTimestamp());
        statement.bindLong(22, entity.getDeleteTimestamp());
        // deleted is stored as a plain integer. load, loadByAccountId and loadByBookId return only
        // rows where it equals 0, so a row written with deleted = 1 stays in the table but drops
        // out of those three lists.
        statement.bindLong(23, entity.getDeleted());
      }
    };
    this.__deletionAdapterOfPeriodEntity = new EntityDeletionOrUpdateAdapter<PeriodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the row outright by id, whatever its deleted flag holds; all other fields of the
        // passed entity are ignored.
        return "DELETE FROM `PeriodEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeriodEntity entity) {
        // Only the id is bound, so an entity whose other fields are out of date still deletes the
        // matching row. An id that matches no row deletes nothing and raises no error.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfPeriodEntity = new EntityDeletionOrUpdateAdapter<PeriodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are 24 placeholders: the first 23 set the columns in the same order as the insert,
        // and the last is the id in the WHERE clause. OR ABORT makes a constraint violation abort
        // the statement and throw, rather than replacing a clashing row as the insert does.
        return "UPDATE OR ABORT `PeriodEntity` SET `id` = ?,`billType` = ?,`billCategoryId` = ?,`billCategoryType` = ?,`bookId` = ?,`accountId` = ?,`amount` = ?,`remark` = ?,`repeatType` = ?,`repeatValue` = ?,`lastMonthDay` = ?,`startTime` = ?,`endType` = ?,`endValue` = ?,`lastRecordTimestamp` = ?,`runCount` = ?,`status` = ?,`userId` = ?,`createTimestamp` = ?,`updateTimestamp` = ?,`syncTimestamp` = ?,`deleteTimestamp` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeriodEntity entity) {
        // Indexes 1 to 23 repeat the insert binding exactly. Keep the two bind methods in step
        // whenever columns change, or the update will write values into the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getBillType());
        statement.bindString(3, entity.getBillCategoryId());
        statement.bindString(4, entity.getBillCategoryType());
        statement.bindString(5, entity.getBookId());
        statement.bindString(6, entity.getAccountId());
        statement.bindDouble(7, entity.getAmount());
        statement.bindString(8, entity.getRemark());
        statement.bindLong(9, entity.getRepeatType());
        statement.bindLong(10, entity.getRepeatValue());
        // Same 1/0 encoding of lastMonthDay as in the insert binding, so either write path stores
        // the flag the readers expect.
        final int _tmp = entity.getLastMonthDay() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindLong(12, entity.getStartTime());
        statement.bindLong(13, entity.getEndType());
        statement.bindLong(14, entity.getEndValue());
        statement.bindLong(15, entity.getLastRecordTimestamp());
        statement.bindLong(16, entity.getRunCount());
        statement.bindLong(17, entity.getStatus());
        // A null userId clears the column to SQL NULL on update, rather than keeping the value
        // already stored.
        if (entity.getUserId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUserId());
        }
        statement.bindLong(19, entity.getCreateTimestamp());
        statement.bindLong(20, entity.getUpdateTimestamp());
        statement.bindLong(21, entity.getSyncTimestamp());
        statement.bindLong(22, entity.getDeleteTimestamp());
        statement.bindLong(23, entity.getDeleted());
        // Index 24 feeds WHERE id = ?, and the same getId value is also written at index 1. As a
        // result an update never changes a row's id; it can only rewrite the other columns of the
        // row that already has that id.
        statement.bindString(24, entity.getId());
      }
    };
  }

  // Deletes one entity on Room's executor and completes the coroutine with Unit. The Object return
  // follows the Kotlin suspend convention: it is either the result or a marker meaning the call
  // has suspended. The true flag tells CoroutinesRoom that the callable runs a transaction.
  @Override
  public Object delete(final PeriodEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The begin, mark-successful, end sequence commits only when handle returns normally. If
        // handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the work back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfPeriodEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction has to run on every path; leaving it out would keep the transaction
          // open on this database.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts one entity and completes with the SQLite row id that insertAndReturnId reports for the
  // row just written.
  @Override
  public Object insert(final PeriodEntity entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Because the statement is INSERT OR REPLACE, inserting an entity that clashes with an
          // existing key still succeeds. The id returned belongs to the row now in the table.
          final Long _result = __insertionAdapterOfPeriodEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates one entity and completes with the count of rows whose id matched, so a result of 0
  // means no row had that id.
  @Override
  public Object update(final PeriodEntity entity, final Continuation<? super Integer> continuation) {
    // The true flag together with the explicit transaction below makes this single UPDATE either
    // commit fully or roll back.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected-row count of the one UPDATE; it is boxed into the Integer
          // the coroutine receives.
          final int _total = __updateAdapterOfPeriodEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes a list of entities inside one transaction. Either every matching row is removed or, if
  // any statement throws, none are.
  @Override
  public Object delete(final List<? extends PeriodEntity> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per element. An empty list runs nothing
          // and the transaction still commits.
          __deletionAdapterOfPeriodEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts a list inside one transaction. Unlike the single-entity insert, it completes with Unit
  // and does not report the new row ids.
  @Override
  public Object insert(final List<? extends PeriodEntity> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every element goes through the same OR REPLACE statement. If two elements in one list
          // share a unique key, only the later one is left in the table.
          __insertionAdapterOfPeriodEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates a list inside one transaction and completes with Unit; the per-row counts are not
  // returned.
  @Override
  public Object update(final List<? extends PeriodEntity> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The total from handleMultiple is discarded. Elements whose id matches no row are
          // passed over without error, because an UPDATE that matches nothing is not a failure in
          // SQLite.
          __updateAdapterOfPeriodEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns every row whose deleted flag is 0. When nothing matches, the result is an empty list,
  // never null. The false flag runs the read without a transaction.
  @Override
  public Object load(final Continuation<? super List<PeriodEntity>> continuation) {
    final String _sql = "SELECT * FROM PeriodEntity WHERE deleted = 0";
    // The statement is taken from Room's query pool and has zero bind arguments. It must be
    // released after use, which the finally block in the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Created before execute so that CoroutinesRoom can cancel the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PeriodEntity>>() {
      @Override
      @NonNull
      public List<PeriodEntity> call() throws Exception {
        // The cursor is read completely and closed inside this callable, so only plain entity
        // objects reach the caller.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, instead of relying on
          // the order that SELECT * returns. getColumnIndexOrThrow throws if a column is missing,
          // so a schema that does not match fails on the first read instead of returning wrong
          // fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfBillCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryType");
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // getCount sizes the list up front, so adding rows never has to grow it.
          final List<PeriodEntity> _result = new ArrayList<PeriodEntity>(_cursor.getCount());
          // A fresh cursor sits before the first row. moveToNext visits each row once and returns
          // false after the last row, or straight away for an empty result.
          while (_cursor.moveToNext()) {
            final PeriodEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryType;
            _tmpBillCategoryType = _cursor.getString(_cursorIndexOfBillCategoryType);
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
            // Any nonzero stored value reads as true, so 1 and also 2 both give true; only 0 gives
            // false.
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
            final String _tmpUserId;
            // isNull is checked first so that a NULL userId maps explicitly to null in the entity.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final long _tmpDeleteTimestamp;
            _tmpDeleteTimestamp = _cursor.getLong(_cursorIndexOfDeleteTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            // The constructor takes all 23 values by position, in table column order. Two swapped
            // arguments of the same type would still compile, so check any change against the bind
            // order above.
            _item = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryType,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpUserId,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleteTimestamp,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen on every path, including when a
          // column lookup or the entity constructor throws.
          _cursor.close();
          // release hands the statement back to the pool it came from, so it must not be used
          // after this line.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one row by id and completes with null when there is none. It does not filter on
  // deleted, so a row that load leaves out because of its flag is still returned here.
  @Override
  public Object loadById(final String id, final Continuation<? super PeriodEntity> continuation) {
    // LIMIT 1 stops at the first match, and the method yields a single entity rather than a list.
    final String _sql = "SELECT * FROM PeriodEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single ? in the SQL, matching the one argument that acquire was told to
    // expect.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PeriodEntity>() {
      @Override
      @Nullable
      public PeriodEntity call() throws Exception {
        // Same cursor handling as load: the cursor is read in full and closed inside the callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfBillCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryType");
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final PeriodEntity _result;
          // moveToFirst returns false on an empty result, which leads to the null branch.
          // Otherwise only the first row is read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryType;
            _tmpBillCategoryType = _cursor.getString(_cursorIndexOfBillCategoryType);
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
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final long _tmpDeleteTimestamp;
            _tmpDeleteTimestamp = _cursor.getLong(_cursorIndexOfDeleteTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _result = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryType,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpUserId,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleteTimestamp,_tmpDeleted);
          } else {
            // Reached when no row has this id, whether the id was never written or its row was
            // removed by delete.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the rows of one account whose deleted flag is 0. An account with no such rows gives an
  // empty list.
  @Override
  public Object loadByAccountId(final String accountId,
      final Continuation<? super List<PeriodEntity>> continuation) {
    final String _sql = "SELECT * FROM PeriodEntity WHERE deleted = 0 AND accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // accountId fills the ? in the second condition of the WHERE clause.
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
          final int _cursorIndexOfBillCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryType");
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<PeriodEntity> _result = new ArrayList<PeriodEntity>(_cursor.getCount());
          // Each row becomes one PeriodEntity, in cursor order. The query has no ORDER BY, so the
          // order of the list is not defined by this code.
          while (_cursor.moveToNext()) {
            final PeriodEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryType;
            _tmpBillCategoryType = _cursor.getString(_cursorIndexOfBillCategoryType);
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
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final long _tmpDeleteTimestamp;
            _tmpDeleteTimestamp = _cursor.getLong(_cursorIndexOfDeleteTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryType,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpUserId,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleteTimestamp,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Works like loadByAccountId but filters on bookId: it returns the rows of that book with
  // deleted = 0, or an empty list.
  @Override
  public Object loadByBookId(final String bookId,
      final Continuation<? super List<PeriodEntity>> continuation) {
    final String _sql = "SELECT * FROM PeriodEntity WHERE deleted = 0 AND bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bookId is the only bound argument and fills the single ? in the SQL.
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
          final int _cursorIndexOfBillCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryType");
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<PeriodEntity> _result = new ArrayList<PeriodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PeriodEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryType;
            _tmpBillCategoryType = _cursor.getString(_cursorIndexOfBillCategoryType);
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
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final long _tmpDeleteTimestamp;
            _tmpDeleteTimestamp = _cursor.getLong(_cursorIndexOfDeleteTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryType,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpUserId,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleteTimestamp,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns rows changed since their last sync, meaning rows whose updateTimestamp is strictly
  // greater than their syncTimestamp. It does not check deleted, so a row marked deleted after its
  // last sync is still returned.
  @Override
  public Object loadUnSync(final Continuation<? super List<PeriodEntity>> continuation) {
    // The comparison is strict. A row with updateTimestamp 200 and syncTimestamp 150 is returned,
    // while a row with both at 200 counts as in sync and is left out. Writing a syncTimestamp at
    // least equal to updateTimestamp is what takes a row off this list.
    final String _sql = "SELECT * FROM PeriodEntity WHERE updateTimestamp > syncTimestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
          final int _cursorIndexOfBillCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryType");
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<PeriodEntity> _result = new ArrayList<PeriodEntity>(_cursor.getCount());
          // Rows are mapped exactly as in load; the only difference from load is the WHERE clause
          // in the SQL above.
          while (_cursor.moveToNext()) {
            final PeriodEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final String _tmpBillCategoryId;
            _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            final String _tmpBillCategoryType;
            _tmpBillCategoryType = _cursor.getString(_cursorIndexOfBillCategoryType);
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
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final long _tmpDeleteTimestamp;
            _tmpDeleteTimestamp = _cursor.getLong(_cursorIndexOfDeleteTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new PeriodEntity(_tmpId,_tmpBillType,_tmpBillCategoryId,_tmpBillCategoryType,_tmpBookId,_tmpAccountId,_tmpAmount,_tmpRemark,_tmpRepeatType,_tmpRepeatValue,_tmpLastMonthDay,_tmpStartTime,_tmpEndType,_tmpEndValue,_tmpLastRecordTimestamp,_tmpRunCount,_tmpStatus,_tmpUserId,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleteTimestamp,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Room asks for the type converters this DAO needs. The list is empty because every column is
  // bound and read as a string, integer or double, and the 0/1 boolean is handled inline above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
