/*
 * Writes one changed category through the shared dao, then reloads the repository; the reload
 * comes second so it reads the updated row.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.CategoryEntity
import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryUpdateClosure2(
    private val item: CategoryEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CategoryRepository.dao.update(item)
        CategoryRepository.reload()
    }
}
