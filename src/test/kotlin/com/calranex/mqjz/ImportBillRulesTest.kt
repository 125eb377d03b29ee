package com.calranex.mqjz

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mozilla.javascript.Context

/**
 * The bundled bill import rules read WeChat and Alipay CSV exports: the summary above the column
 * header, rows that are neither expense nor income and the currency sign are left out.
 */
class ImportBillRulesTest {
    private fun analyze(platform: String, csv: String): String {
        val cx = Context.enter()
        try {
            cx.optimizationLevel = -1
            val scope = cx.initStandardObjects()
            cx.evaluateString(scope, File("src/main/assets/import_bill/import_bill_rules.js").readText(), "rules", 1, null)
            scope.put("csv", scope, csv)
            return Context.toString(cx.evaluateString(scope, "analyze('$platform', csv)", "call", 1, null))
        } finally {
            Context.exit()
        }
    }

    @Test
    fun weChatBill() {
        val csv = "微信支付账单明细\n共2笔记录\n交易时间,交易类型,交易对方,商品,收/支,金额(元),支付方式,当前状态,交易单号,商户单号,备注\n" +
            "2024-03-01 08:12:30,商户消费,早餐店,\"包子,豆浆\",支出,¥12.80,零钱,支付成功,4200001\t,10001\t,/\n" +
            "2024-03-03 10:00:00,零钱提现,财付通,/,/,¥100.00,零钱,提现已到账,1000040\t,/,/\n"
        assertEquals("[[\"2024-03-01 08:12:30\",\"商户消费\",\"支出\",\"12.80\",\"微信钱包\",\"早餐店 - 包子,豆浆\",\"4200001\"]]",
            analyze("WX", csv))
    }

    @Test
    fun alipayBill() {
        val csv = "导出信息：\r\n交易时间,交易分类,交易对方,对方账号,商品说明,收/支,金额,收/付款方式,交易状态,交易订单号,商家订单号,备注,\r\n" +
            "2024-03-05 12:00:00,餐饮美食,麦当劳,mc***@x.com,午餐套餐,支出,35.50,花呗,交易成功,2024030522001\t,T1\t,,\r\n" +
            "2024-03-06 12:00:00,投资理财,余额宝,/,收益发放,不计收支,0.01,,交易成功,2024030622002\t,,,\r\n"
        assertEquals("[[\"2024-03-05 12:00:00\",\"餐饮美食\",\"支出\",\"35.50\",\"支付宝\",\"麦当劳 - 午餐套餐\",\"2024030522001\"]]",
            analyze("ZFB", csv))
        assertEquals("[]", analyze("LOCAL", csv))
    }
}
