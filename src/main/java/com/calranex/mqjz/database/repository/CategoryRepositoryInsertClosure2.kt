/*
 * Inserts one category through the shared dao, then, unless insertOnly is set, reloads the
 * repository and sends the entity as Gson JSON to ReportManager.
 */
package com.calranex.mqjz.database.repository

import com.google.gson.Gson
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.manager.ReportManager
import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryInsertClosure2(
    private val item: CategoryEntity,
    private val insertOnly: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CategoryRepository.dao.insert(item)

        // With insertOnly true, neither the reload nor the report happens.
        if (insertOnly) {
            return
        }
        CategoryRepository.reload()

        // 上报
        val category = Gson().toJson(item)
        ReportManager.onEventAddCategory(category)
    }
}
