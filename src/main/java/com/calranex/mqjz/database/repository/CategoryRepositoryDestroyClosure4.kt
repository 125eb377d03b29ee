/*
 * Removes a whole list of category rows through a single dao call, with no deleted flag,
 * timestamps or reload afterwards.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.entity.CategoryEntity
import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryDestroyClosure4(
    private val items: List<CategoryEntity>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CategoryRepository.dao.delete(items)
    }
}
