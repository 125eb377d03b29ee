package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.BookEntity
import kotlinx.coroutines.CoroutineScope

// Updates a list of books, then reloads the repository
internal class BookRepositoryUpdateClosure4(
    private val items: List<BookEntity>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All the items go to one update call, followed by a single reload.
        BookRepository.dao.update(items)
        BookRepository.reload()
    }
}
