/*
 * Turns the accessibility node tree of a payment app screen into a bill entity. Each entry point
 * flattens the node into an indexed list of texts and requires at least three entries. It then
 * searches the list's string form for marker phrases and reads the amount, counterpart and time
 * from fixed positions or from text between markers. Every path ends either in
 * AnalyzeUtil.autoCreateBillEntity, with the account found by id "支付宝", or in Pair("", null) when
 * nothing matches or a step throws.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo

import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository

/**
 * 支付宝账单分析
 * */
object AnalyzeZfb {
    /**
     * 转账成功 / 支付成功
     * */
    suspend fun pay(nodeInfo: AccessibilityNodeInfo): Pair<String, BillEntity?> {
        try {
            val textNode = AutoServiceHelper.flatNode(nodeInfo)
            // 展开后至少有三个文本节点
            if (textNode.size < 3) return Pair("", null)
            // Markers and amounts are searched in this string form of the whole list, so a phrase
            // in any entry counts.
            val nodeString = textNode.toString();
            when {
                // Transfer is tested before payment, so a screen showing both is read as a
                // transfer, taking the counterpart from index 0 instead of index 2.
                nodeString.contains("转账成功") -> {
                    // 金额 支出 + 交易对象 文本数据解析
                    val analyzeUtil = AnalyzeUtil
                    // Both branches always record an expense dated at the moment of analysis: a
                    // parsed 30.0 becomes -30.0 with type 0.
                    val amount = analyzeUtil.moneyToDouble(textNode[1] as String) * -1

                    val target = textNode[0] as String

                    return analyzeUtil.autoCreateBillEntity(
                        0,
                        amount,
                        System.currentTimeMillis(),
                        AccountRepository.loadById("支付宝")?.id ?: "",
                        target
                    )
                }

                nodeString.contains("支付成功") -> {

                    // 金额 支出 + 交易对象 文本数据解析
                    val analyzeUtil = AnalyzeUtil
                    val amount = analyzeUtil.moneyToDouble(textNode[1] as String) * -1

                    val target = textNode[2] as String

                    return analyzeUtil.autoCreateBillEntity(
                        0,
                        amount,
                        System.currentTimeMillis(),
                        AccountRepository.loadById("支付宝")?.id ?: "",
                        target
                    )
                }
            }
        } catch (ignore: Exception) {
            Log.d("Analyze Error", ignore.toString())
        }
        // Reached when neither marker matched or an exception was logged; the null bill means
        // nothing was recognised.
        return Pair("", null)
    }

    /**
     * 账单详情
     * */
    suspend fun billDetail(nodeInfo: AccessibilityNodeInfo): Pair<String, BillEntity?> {
        try {
            val textNode = AutoServiceHelper.flatNode(nodeInfo)
            // 展开后至少有三个文本节点
            if (textNode.size < 3) return Pair("", null)
            val nodeString = textNode.toString();

            // Red-envelope records are handed to redEnvelope as the original node, which
            // redEnvelope flattens again.
            if (nodeString.contains("红包记录")) return redEnvelope(nodeInfo)

            // 金额 支出 + 交易对象 文本数据解析
            val analyzeUtil = AnalyzeUtil

            // A screen with no date in its text is rejected, whereas redEnvelope falls back to the
            // current time.
            val createdAt = analyzeUtil.getDatetime(nodeString) ?: return Pair("", null)

            val target = textNode[0] as String

            var amount = 0.0
            var type = 0 // 0支出 1收入

            // The expense text is tried first, and the looser ", " prefix only when that is empty:
            // 12.5 read as an expense is stored as -12.5 with type 0, and read as income as 12.5
            // with type 1.
            val amountStringExpense = analyzeUtil.getTextBetween(", 支出", "元", nodeString)
            if (amountStringExpense.isEmpty()) {
                val amountStringIncome = analyzeUtil.getTextBetween(", ", "元", nodeString)
                if (amountStringIncome.isEmpty()) return Pair("", null)
                amount = analyzeUtil.moneyToDouble(amountStringIncome)
                type = 1
            } else {
                amount = analyzeUtil.moneyToDouble(amountStringExpense) * -1
            }

            return analyzeUtil.autoCreateBillEntity(
                type,
                amount,
                createdAt,
                AccountRepository.loadById("支付宝")?.id ?: "",
                target
            )

        } catch (e: Exception) {
            Log.d("Analyze Error", e.toString())
            return Pair("", null)
        }
    }

    /**
     * 红包记录
     * */
    private suspend fun redEnvelope(nodeInfo: AccessibilityNodeInfo): Pair<String, BillEntity?> {
        try {
            val textNode = AutoServiceHelper.flatNode(nodeInfo)
            // 展开后至少有三个文本节点
            if (textNode.size < 3) return Pair("", null)
            val nodeString = textNode.toString();

            val analyzeUtil = AnalyzeUtil
            val createdAt = analyzeUtil.getMonthTime(nodeString) ?: System.currentTimeMillis()

            val target = textNode[0] as String

            var amount: Double = 0.0
            var type = 0 // 0支出 1收入

            // Here the expense total follows "共"; without it, the same ", " fallback as in
            // billDetail yields a positive income amount.
            val amountStringExpense = analyzeUtil.getTextBetween("共", "元", nodeString)
            if (amountStringExpense.isEmpty()) {
                val amountStringIncome = analyzeUtil.getTextBetween(", ", "元", nodeString)
                if (amountStringIncome.isEmpty()) return Pair("", null)
                amount = analyzeUtil.moneyToDouble(amountStringIncome)
                type = 1
            } else {
                amount = analyzeUtil.moneyToDouble(amountStringExpense) * -1
            }

            return analyzeUtil.autoCreateBillEntity(
                type,
                amount,
                createdAt,
                AccountRepository.loadById("支付宝")?.id ?: "",
                target
            )
        } catch (e: Exception) {
            Log.d("Analyze Error", e.toString())
            return Pair("", null)
        }
    }

}
