/*
 * Passes the stored book id to the DAO's sum-by-account query on each call and returns the
 * resulting list of sums.
 */
package com.zenvonor.miaoqian.repository

import com.zenvonor.miaoqian.database.bill.BillSumEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 按账户获取账单统计
 */
class BillRepositoryLoadSumByAccountIdClosure2(private val bookId: String) :
    suspend (CoroutineScope) -> List<BillSumEntity> {

    override suspend fun invoke(scope: CoroutineScope): List<BillSumEntity> =
        BillRepository.dao.loadSumByAccountId(bookId)
}
