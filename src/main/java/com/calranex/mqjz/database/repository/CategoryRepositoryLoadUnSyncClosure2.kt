/*
 * Returns the category rows from dao.loadUnSync() unchanged; nothing is filtered here, and
 * CategoryRepository.list is left alone.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.CategoryEntity
import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryLoadUnSyncClosure2 : suspend (CoroutineScope) -> List<CategoryEntity> {

    override suspend fun invoke(scope: CoroutineScope): List<CategoryEntity> {
        return CategoryRepository.dao.loadUnSync()
    }
}
