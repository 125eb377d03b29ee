/*
 * Response model whose six fields are all var, so instances can change after construction.
 */
package com.calranex.mqjz.network.model

data class MemberRechargeInfoRes(
    var id: String, var title: String, var extra: String, var amount: Int, var type: Int, var sort: Int
)
