/*
 * Returns whatever dao.load() yields, read straight from the dao rather than from
 * CategoryRepository.list.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.CategoryEntity
import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryLoadClosure2 : suspend (CoroutineScope) -> List<CategoryEntity> {

    override suspend fun invoke(scope: CoroutineScope): List<CategoryEntity> {
        return CategoryRepository.dao.load()
    }
}
