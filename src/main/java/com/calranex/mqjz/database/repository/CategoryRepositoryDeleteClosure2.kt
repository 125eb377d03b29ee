/*
 * Soft-deletes one category: flags the entity, stamps its update and delete times, writes it
 * through the shared dao, then reloads the repository.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.CategoryEntity
import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryDeleteClosure2(
    private val item: CategoryEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Soft delete: mark the row as deleted instead of removing it
        item.deleted = 1
        item.updateTimestamp = System.currentTimeMillis()
        item.deleteTimestamp = System.currentTimeMillis()
        CategoryRepository.dao.update(item)
        // Runs after the write so it sees the flag.
        CategoryRepository.reload()
    }
}
