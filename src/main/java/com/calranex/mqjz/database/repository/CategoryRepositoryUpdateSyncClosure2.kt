/*
 * Writes one category through the dao and returns the dao's Int result, with no reload, unlike the
 * plain update.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.CategoryEntity
import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryUpdateSyncClosure2(
    private val item: CategoryEntity
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return CategoryRepository.dao.update(item)
    }
}
