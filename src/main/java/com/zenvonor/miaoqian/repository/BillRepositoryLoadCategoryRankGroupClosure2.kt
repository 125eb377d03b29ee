/*
 * Runs a category ranking query as a suspend function; the captured time range, book id and bill
 * type are its only inputs.
 */
package com.zenvonor.miaoqian.repository

import com.zenvonor.miaoqian.database.bill.CategoryRankEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 指定时间内某类型账单分组排行情况
 */
class BillRepositoryLoadCategoryRankGroupClosure2(
    private val startTime: Long,
    private val endTime: Long,
    private val bookId: String,
    private val type: Int
) : suspend (CoroutineScope) -> List<CategoryRankEntity> {

    /**
     * Arguments reach the DAO in constructor order: start, end, book id, type.
     */
    override suspend fun invoke(scope: CoroutineScope): List<CategoryRankEntity> =
        BillRepository.dao.loadCategoryRankGroup(startTime, endTime,bookId, type)
}
