/*
 * Suspend function object that updates one BookEntity through BookRepository's DAO and returns the
 * DAO's Int result, with no reload.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.BookEntity
import kotlinx.coroutines.CoroutineScope

internal class BookRepositoryUpdateSyncClosure2(
    private val item: BookEntity
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        return BookRepository.dao.update(item)
    }
}
