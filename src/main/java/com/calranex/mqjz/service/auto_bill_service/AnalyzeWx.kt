/*
 * Turns WeChat screen content, read through accessibility nodes, into bill records, with one
 * parser per screen: bill detail, payment result, red envelope and transfer detail. Each parser
 * flattens the node tree into a list of texts and matches fixed Chinese labels against that list
 * and its joined string. It then passes a type, a signed amount, a time, the wallet account id and
 * a remark to autoCreateBillEntity. Type 0 always goes with a negated amount and type 1 with a
 * positive one. An unmatched layout or any thrown exception yields a pair of an empty string and
 * null.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.service.auto_bill_service.AnalyzeUtil.autoCreateBillEntity
import com.calranex.mqjz.service.auto_bill_service.AnalyzeUtil.getAmountBetween
import com.calranex.mqjz.service.auto_bill_service.AnalyzeUtil.getDatetime
import com.calranex.mqjz.service.auto_bill_service.AnalyzeUtil.getTextBetween
import com.calranex.mqjz.service.auto_bill_service.AnalyzeUtil.moneyToDouble
import com.calranex.mqjz.service.auto_bill_service.AutoServiceHelper.flatNode

object AnalyzeWx {

    // 解析账单详情
    suspend fun billDetail(nodeInfo: AccessibilityNodeInfo): Pair<String, BillEntity?> {
        try {
            val nodeList = flatNode(nodeInfo)
            // Fewer than three texts is taken to mean this is not the target screen, and it also
            // keeps the later nodeList[0] access in range.
            if (nodeList.size < 3) {
                return Pair("", null)
            }
            // A list's toString wraps the entries in brackets and joins them with ", ", so a "-"
            // entry can be cut out between ", -" and the next ",".
            val content = nodeList.toString()

            // The time must come from the screen text, and without it the bill is dropped.
            val longDate = getDatetime(content) ?: return Pair("", null)
            val category = nodeList[0]

            // If no account is found for 微信钱包, the bill carries an empty account id.
            val accountId = AccountRepository.loadById("微信钱包")?.id ?: ""

            var money = 0.0
            var typeid = -1
            // -形式
            val amount1 = getTextBetween(", -", ",", content)
            // Example: content containing ", -12.50," gives amount1 "12.50", which is negated into
            // an expense of type 0. A "+12.50" entry instead is kept positive with type 1.
            if (amount1.isNotEmpty()) {
                money = moneyToDouble(amount1) * -1
                typeid = 0
            } else {    // +形式
                val pattern2 = ", \\+"
                val amount2 = getTextBetween(pattern2, ",", content)
                if (amount2.isNotEmpty()) {
                    money = moneyToDouble(amount2)
                    typeid = 1
                } else {    // 失败
                    return Pair("", null)
                }
            }
            return autoCreateBillEntity(
                type = typeid,
                amount = money,
                datetime = longDate,
                accountId = accountId,
                remark = category
            )
        } catch (e: Exception) {
            // Exceptions are logged at debug level and turned into the empty result, so callers
            // never receive them.
            Log.d("Analyze Error", e.toString())
            return Pair("", null)
        }
    }

    // 解析支付
    suspend fun pay(nodeInfo: AccessibilityNodeInfo): Pair<String, BillEntity?> {
        try {
            val nodeList = flatNode(nodeInfo)
            if (nodeList.size < 3)
                return Pair("", null)

            val content = nodeList.toString()
            val category: String

            // Only a screen whose first text is 支付成功 is parsed. When the third text is 收款方, the
            // payee comes from the sixth entry, and a shorter list then throws into the catch
            // below. Otherwise the payee comes from the second entry.
            category = if (nodeList[0] == "支付成功") {
                if (nodeList[2] == "收款方")
                    nodeList[5]
                else
                    nodeList[1]
            } else
                return Pair("", null)

            var money: Double
            // If the lookup with the half-width yen sign throws, the full-width sign is tried
            // instead. A second failure reaches the outer catch.
            try {
                money = AnalyzeUtil.getAmountBetween("¥", ",", content)
            } catch (e: Exception) {
                money = AnalyzeUtil.getAmountBetween("￥", ",", content) // 换失败的情况
            }

            // No time is parsed from this screen, so the moment of parsing is recorded.
            val date = System.currentTimeMillis()

            val accountId: String = AccountRepository.loadById("微信钱包")?.id ?: ""

            // Payments are always recorded as expenses, so the parsed amount is negated.
            return autoCreateBillEntity(
                type = 0,
                amount = money * -1,
                datetime = date,
                accountId = accountId,
                remark = category
            )

        } catch (e: Exception) {
            Log.d("Analyze Error", e.toString())
            return Pair("", null)
        }
    }

    // 解析红包
    suspend fun redEnvelope(nodeInfo: AccessibilityNodeInfo): Pair<String, BillEntity?> {
        try {
            val nodeList = flatNode(nodeInfo)
            if (nodeList.size < 3)
                return Pair("", null)
            val content = nodeList.toString()

            val date = System.currentTimeMillis()

            val accountId: String = AccountRepository.loadById("微信钱包")?.id ?: ""

            val typeId: Int
            val money: Double
            val category: String
            // Money deposited to the balance counts as income. For the sample, nodeList[2] is
            // "0.01", which gives a positive amount and the remark "零钱 - 已存入零钱". abs keeps the
            // value positive even if the text is signed.
            if (content.contains("已存入零钱")) {
                /*
                * 文本示例："[零钱, 已存入零钱, 0.01, 已存入零钱, 可用3.72元, 零钱明细]"
                */
                money = Math.abs(nodeList[2].let { moneyToDouble(it) }) // 收红包
                category = "${nodeList[0]} - ${nodeList[1]}"
                typeId = 1
            } else {
                /*
                * 文本示例：["微信红包, 微信红包, 2022年03月29日, 查看红包, 共0.01元已通过微信支付方式退还"]"
                */
                val pattern1 = "共"
                val pattern2 = "元"
                val amount1 = getTextBetween(pattern1, pattern2, content)
                // If the 共…元 form is absent, the text between 红包金额 and 元 is used instead. If
                // neither pattern matches, the screen is dropped. In the sample the first pattern
                // yields "0.01", which becomes an expense of type 0.
                val amount2 = if (amount1.isEmpty()) getTextBetween("红包金额", "元", content) else amount1

                if (amount2.isEmpty())
                    return Pair("", null)

                money = moneyToDouble(amount2) * -1
                category = "微信红包"
                typeId = 0
            }
            return autoCreateBillEntity(
                type = typeId,
                amount = money,
                datetime = date,
                accountId = accountId,
                remark = category
            )
        } catch (e: Exception) {
            Log.d("Analyze Error", e.toString())
            return Pair("", null)
        }
    }

    // 解析转账 - 转账后
    suspend fun transferDetail(nodeInfo: AccessibilityNodeInfo): Pair<String, BillEntity?> {
        try {
            val nodeList = flatNode(nodeInfo)
            if (nodeList.size < 3)
                return Pair("", null)
            val content = nodeList.toString()

            // Unlike pay and redEnvelope, this parser requires a date read from the screen.
            val date = getDatetime(content) ?: return Pair("", null)

            val money = getAmountBetween("¥", ", ", content)

            // The text after 转账说明, if present, is appended to the remark.
            val detail = getTextBetween("转账说明, ", ", ", content)

            val accountId: String = AccountRepository.loadById("微信钱包")?.id ?: ""

            val typeId: Int
            val category: String
            when {
                // The direction is decided by the last entry, and the order of checks matters.
                // 你已收款 also contains 已收款, so testing the shorter label first would record every
                // received transfer as an expense.
                nodeList.last().contains("你已收款") -> {
                    typeId = 1
                    category = if (detail.isEmpty())
                        "微信收款"
                    else
                        "微信收款 - ${detail}"
                }
                nodeList.last().contains("已收款") -> {
                    typeId = 0
                    category = if (detail.isEmpty())
                        "微信转账"
                    else
                        "微信转账 - ${detail}"
                }
                else -> return Pair("", null)
            }

            // Received transfers of type 1 keep a positive amount, while sent ones of type 0 are
            // negated.
            return autoCreateBillEntity(
                type = typeId,
                amount = if(typeId == 1) money else  money * -1,
                datetime = date,
                accountId = accountId,
                remark = category
            )

        } catch (e: Exception) {
            Log.d("Analyze Error", e.toString())
            return Pair("", null)
        }
    }

}
