/*
 * Room generates these suspend writes for each DAO interface that extends this with its entity
 * type.
 */
package com.calranex.base.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * The writes every DAO of the app shares; a row that is inserted again replaces the stored one.
 */
interface BaseDao<T> {
    /**
     * Returns the new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<T>)

    /**
     * Returns the count of rows whose primary key matched, 0 for none.
     */
    @Update
    suspend fun update(entity: T): Int

    @Update
    suspend fun update(entity: List<T>)

    @Delete
    suspend fun delete(entity: T)

    @Delete
    suspend fun delete(entity: List<T>)
}
