/*
 * Implements the category data-access interface on a Room database, reading and writing
 * `CategoryEntity` rows in the `CategoryEntity` table. The constructor builds three statement
 * adapters once: an upsert, a delete by id and a full-row update. Each write method runs its
 * adapter inside its own transaction through `CoroutinesRoom.execute`, as a suspending call that
 * finishes through the given continuation. The three read methods acquire a pooled query and bind
 * its arguments on the calling thread. They then read the cursor inside the callable and map each
 * row, column by column, into a new `CategoryEntity`. The `db` handle is the only state the
 * adapters and queries share.
 */
package com.zenvonor.miaoqian.database.category;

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
public final class CategoryDao_Impl implements CategoryDao {
  // Database that every adapter and query runs against; set once in the constructor and never
  // replaced.
  private final RoomDatabase db;

  // Upsert adapter: with INSERT OR REPLACE, an insert whose key clashes with an existing row
  // replaces that row instead of failing, so both insert methods also overwrite.
  private final EntityInsertionAdapter<CategoryEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> updateAdapter;

  // Every DAO method depends on one of the adapter fields assigned here, so all three must be
  // built before the object is used; each adapter is tied to the same `db`.
  public CategoryDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<CategoryEntity>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Ten placeholders in a fixed column order; `bind` below must fill positions 1 to 10 in
        // exactly this order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `CategoryEntity` (`id`,`resourceName`,`type`,`sort`,`deletable`,`visible`,`createTimestamp`,`updateTimestamp`,`syncTimestamp`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        // `id` and `resourceName` are bound as text; every other column is bound with `bindLong`,
        // so the int fields are widened to long.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getResourceName());
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getSort());
        // `deletable`, `visible` and `deleted` are stored as integers rather than booleans, and
        // `load` and `loadUnSync` compare `deleted` numerically.
        statement.bindLong(5, entity.getDeletable());
        statement.bindLong(6, entity.getVisible());
        statement.bindLong(7, entity.getCreateTimestamp());
        statement.bindLong(8, entity.getUpdateTimestamp());
        statement.bindLong(9, entity.getSyncTimestamp());
        statement.bindLong(10, entity.getDeleted());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletion matches on `id` alone, so every other field of the entity passed in is ignored,
        // and an entity whose id is not in the table deletes nothing.
        return "DELETE FROM `CategoryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict. `id` appears both in the
        // SET list and in the WHERE clause, which gives eleven placeholders.
        return "UPDATE OR ABORT `CategoryEntity` SET `id` = ?,`resourceName` = ?,`type` = ?,`sort` = ?,`deletable` = ?,`visible` = ?,`createTimestamp` = ?,`updateTimestamp` = ?,`syncTimestamp` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getResourceName());
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getSort());
        statement.bindLong(5, entity.getDeletable());
        statement.bindLong(6, entity.getVisible());
        statement.bindLong(7, entity.getCreateTimestamp());
        statement.bindLong(8, entity.getUpdateTimestamp());
        statement.bindLong(9, entity.getSyncTimestamp());
        statement.bindLong(10, entity.getDeleted());
        // The WHERE placeholder gets the same id as position 1, so the row is found by the
        // entity's own id and its id stays as it was. An entity with no matching row changes zero
        // rows.
        statement.bindString(11, entity.getId());
      }
    };
  }

  // Single insert; resolves to the id that `insertAndReturnId` reports for the written row.
  @Override
  public Object insert(final CategoryEntity category, final Continuation<? super Long> $completion)
      {
    // The `true` flag asks `CoroutinesRoom` to run this callable as a transaction on the
    // database's write path, and the result is delivered to `$completion`.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark successful, end: if the insert throws, `setTransactionSuccessful` is skipped
        // and the `endTransaction` in `finally` rolls the write back.
        db.beginTransaction();
        try {
          Long _result = insertionAdapter.insertAndReturnId(category);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows the update changed, as reported by `handle`. For example, it
  // gives 0 when no row has the entity's id.
  @Override
  public Object update(final CategoryEntity category, final Continuation<? super Integer> $completion)
      {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // `_total` starts at 0 and adds the single count from `handle`, so the value returned
          // equals that count.
          _total +=updateAdapter.handle(category);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row with the entity's id; the count from `handle` is discarded, and the call
  // resolves to `Unit`.
  @Override
  public Object delete(final CategoryEntity category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapter.handle(category);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Batch upsert in one transaction: if any row fails, the whole batch is rolled back. An empty
  // list commits without changing anything.
  @Override
  public Object insert(final List<? extends CategoryEntity> categories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // `insert` runs the REPLACE statement once for each entity in list order, so a later
          // entity with the same id as an earlier one wins.
          insertionAdapter.insert(categories);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends CategoryEntity> categories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // `handleMultiple` updates each entity in turn inside this transaction; the per-row
          // counts are not returned.
          updateAdapter.handleMultiple(categories);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends CategoryEntity> categories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Deletes each entity's row by id in one transaction; ids with no row are simply
          // skipped, with no error.
          deletionAdapter.handleMultiple(categories);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // A null `deleted` returns every row; a value returns only rows whose `deleted` column equals
  // it. The result is ordered by `sort`. For example, `deleted = 0` gives `(0 IS NULL OR deleted =
  // 0)`, which keeps only rows with `deleted` equal to 0.
  @Override
  public Object load(final Integer deleted, final Continuation<? super List<CategoryEntity>> $completion)
      {
    final String _sql = "SELECT * FROM CategoryEntity WHERE (? IS NULL OR deleted = ?) ORDER BY sort";
    // Two arguments because the filter value is bound twice: once for the IS NULL test and once
    // for the equality test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding NULL makes `? IS NULL` true, which turns off the filter; both slots must get the
    // same value for the OR to mean "all or exactly this".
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
    // The cancellation signal lets `CoroutinesRoom` abort the running query if the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` runs the read outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CategoryEntity>>(
        ) {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are found by name once, before the row loop. `getColumnIndexOrThrow`
          // fails fast if the table lacks a column, which keeps schema drift from reading the
          // wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is pre-sized to the cursor's row count; an empty result gives an empty list,
          // not null.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpResourceName;
            _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpDeletable;
            _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable);
            final int _tmpVisible;
            _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            // Constructor arguments follow the same ten-column order as the adapters' bind
            // methods; reordering the entity's constructor would require matching changes here.
            _item = new CategoryEntity(_tmpId,_tmpResourceName,_tmpType,_tmpSort,_tmpDeletable,_tmpVisible,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The `finally` closes the cursor and returns the pooled statement even when mapping
          // throws; `_statement` must not be used after `release`.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one category by id with LIMIT 1 and resolves to null when no row matches.
  @Override
  public Object loadById(final String categoryId,
      final Continuation<? super CategoryEntity> $completion) {
    final String _sql = "SELECT * FROM CategoryEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // `categoryId` is bound as text, matching the way `id` is written by the adapters.
    _statement.bindString(_argIndex, categoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CategoryEntity>() {
      @Override
      @Nullable
      public CategoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final CategoryEntity _result;
          // `moveToFirst` returns false on an empty cursor, which is what produces the null result
          // instead of an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpResourceName;
            _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpDeletable;
            _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable);
            final int _tmpVisible;
            _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _result = new CategoryEntity(_tmpId,_tmpResourceName,_tmpType,_tmpSort,_tmpDeletable,_tmpVisible,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
          } else {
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

  // Returns rows changed at or after their last sync, optionally filtered by `deleted` as in
  // `load`. Equal timestamps count: `updateTimestamp` 100 with `syncTimestamp` 100 is included,
  // while 90 against 100 is not. There is no ORDER BY, so row order is whatever SQLite yields.
  @Override
  public Object loadUnSync(final Integer deleted,
      final Continuation<? super List<CategoryEntity>> $completion) {
    // The timestamp test compares two columns of the same row, so only the `deleted` filter needs
    // bound arguments.
    final String _sql = "SELECT * FROM CategoryEntity WHERE (? IS NULL OR deleted = ?) AND updateTimestamp >= syncTimestamp";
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
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CategoryEntity>>(
        ) {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
          final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTimestamp");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpResourceName;
            _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpDeletable;
            _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable);
            final int _tmpVisible;
            _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            final long _tmpSyncTimestamp;
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new CategoryEntity(_tmpId,_tmpResourceName,_tmpType,_tmpSort,_tmpDeletable,_tmpVisible,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSyncTimestamp,_tmpDeleted);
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

  // No type converters are needed, because every column maps directly to a string, int or long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
