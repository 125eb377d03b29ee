/*
 * Searches bills by a keyword, wrapping it in % wildcards before handing it to the shared bill
 * DAO.
 */
package com.zenvonor.miaoqian.repository

import com.zenvonor.miaoqian.database.bill.BillEntity
import kotlinx.coroutines.CoroutineScope

class BillRepositoryLoadByKeywordClosure2(private val keyword: String) :
    suspend (CoroutineScope) -> List<BillEntity> {

    /**
     * Example: keyword "tea" reaches the DAO as "%tea%".
     */
    override suspend fun invoke(scope: CoroutineScope): List<BillEntity> =
        BillRepository.dao.loadByKeyword("%$keyword%")
}
