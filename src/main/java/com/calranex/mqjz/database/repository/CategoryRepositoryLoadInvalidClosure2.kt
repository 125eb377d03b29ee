/*
 * Returns the category rows from dao.loadInvalid() as they come, without filtering them or
 * touching CategoryRepository.list.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.CategoryEntity
import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryLoadInvalidClosure2 : suspend (CoroutineScope) -> List<CategoryEntity> {

    override suspend fun invoke(scope: CoroutineScope): List<CategoryEntity> {
        return CategoryRepository.dao.loadInvalid()
    }
}
