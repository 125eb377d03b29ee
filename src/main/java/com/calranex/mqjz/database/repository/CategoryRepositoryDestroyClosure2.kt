/*
 * Removes one category row outright through the shared dao, setting no deleted flag or timestamps
 * and reloading nothing afterwards.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.CategoryEntity
import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryDestroyClosure2(
    private val item: CategoryEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CategoryRepository.dao.delete(item)
    }
}
