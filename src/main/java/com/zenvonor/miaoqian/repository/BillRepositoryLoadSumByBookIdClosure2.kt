/*
 * Passes the stored book id to the DAO's book sum query on each call and returns the resulting
 * list of sums.
 */
package com.zenvonor.miaoqian.repository

import com.zenvonor.miaoqian.database.bill.BillSumEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 获取指定账本的账单统计
 */
class BillRepositoryLoadSumByBookIdClosure2(private val bookId: String) :
    suspend (CoroutineScope) -> List<BillSumEntity> {

    override suspend fun invoke(scope: CoroutineScope): List<BillSumEntity> =
        BillRepository.dao.loadSumByBookId(bookId)
}
