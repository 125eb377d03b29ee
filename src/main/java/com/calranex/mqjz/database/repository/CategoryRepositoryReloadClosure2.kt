/*
 * Replaces CategoryRepository.list wholesale with a fresh dao.load() result; nothing is merged
 * with the old list.
 */
package com.calranex.mqjz.database.repository

import kotlinx.coroutines.CoroutineScope

internal class CategoryRepositoryReloadClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CategoryRepository.list = CategoryRepository.dao.load()
    }
}
