/*
 * Keeps a time range and a book id, and on each call returns the DAO's bill sums for them.
 */
package com.zenvonor.miaoqian.repository

import com.zenvonor.miaoqian.database.bill.BillSumEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 获取指定时间范围内的账单统计
 */
class BillRepositoryLoadSumBetweenTimesClosure2(
    private val startTime: Long,
    private val endTime: Long,
    private val bookId: String
) : suspend (CoroutineScope) -> List<BillSumEntity> {

    /**
     * Nothing is cached, so each call runs the query again.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BillSumEntity>
            = BillRepository.dao.loadSumBetweenTimes(startTime, endTime, bookId)
}
