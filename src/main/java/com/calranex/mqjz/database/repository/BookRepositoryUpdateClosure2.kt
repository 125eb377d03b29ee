/*
 * Suspend function object that writes one BookEntity through BookRepository's DAO; the
 * CoroutineScope passed in is unused.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.BookEntity
import kotlinx.coroutines.CoroutineScope

// Updates a single book, then reloads the repository
internal class BookRepositoryUpdateClosure2(
    private val item: BookEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BookRepository.dao.update(item)
        // Called only after the update call has returned.
        BookRepository.reload()
    }
}
