/*
 * Turns notification or screen text into bill fields and builds a BillEntity from them. The regex
 * helpers pull an amount, a substring or a timestamp out of raw text. These results become the
 * amount and datetime arguments of autoCreateBillEntity. That method looks up a saved preset keyed
 * by type and remark, and the preset overrides the category, book, account and sign. The preset
 * key is returned with the entity. The only shared state read is the current book id from
 * SpManager.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AutoBillPresetRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.SpManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.absoluteValue

/**
 * 自动记账工具
 */
object AnalyzeUtil {

    /**
     * ================================| 获取中间金额 |================================
     */
    fun getAmountBetween(start: String, end: String, text: String): Double {
        // start and end are inserted as raw regex, so any metacharacters in them are not literal;
        // the lazy group takes the shortest text between the first start and the next end.
        val pattern = Pattern.compile("$start(.*?)$end")
        val matcher = pattern.matcher(text)
        var amount = ""
        //符合文本
        if (matcher.find(0)) {
            val group: Int = matcher.groupCount()
            if (group >= 1) {
                //根据分组取得字符串
                amount = matcher.group(1) ?: ""
            }
        }
        //转换为double类型
        return moneyToDouble(amount)
    }

    /**
     * ================================| 获取中间文本 |================================
     */
    fun getTextBetween(
        start: String,
        end: String,
        text: String
    ): String {
        val pattern = Pattern.compile("$start(.*?)$end")
        val matcher = pattern.matcher(text)
        var amount = ""
        //符合文本
        if (matcher.find(0)) {
            val group: Int = matcher.groupCount()
            if (group >= 1) {
                //根据分组取得字符串
                amount = matcher.group(1) ?: ""
            }
        }
        return amount
    }

    /**
     * ================================| 金额字符转金额数字 |================================
     * 去除一切非数字的字符，得到浮点型金额的绝对值
     * 这里只保留了点
     */
    fun moneyToDouble(money: String): Double {

        // Every character except digits and dots is dropped, so a minus sign is lost too; for
        // example "-¥1,234.50" becomes 1234.5.
        val regex = Regex("[^\\d.]")
        val result = regex.replace(money, "")
        return result.toDouble().absoluteValue
    }


    /**
     * ================================| 获取交易得时间 |================================
     *
     * @param text the text
     * @return the long time
     * @throws ParseException the parse exception
     */
    @Throws(ParseException::class)
    fun getDatetime(text: String): Long? {
        // 使用正则表达式匹配日期和时间
        val pattern = Pattern.compile("(\\d{4}[-年]\\d{1,2}[-月]\\d{1,2})[日]?\\s+(\\d{2}:\\d{2}:\\d{2})")
        val matcher = pattern.matcher(text)

        // Only the first date-time is used; the date may use dashes or 年, 月 and 日, and the time
        // needs two-digit hours, minutes and seconds.
        if (matcher.find()) {
            val oldDateString = matcher.group(1)
            val timeString = matcher.group(2)

            // 确保年、月、日部分被正确格式化为YYYY-MM-DD格式
            val formattedDateString = oldDateString?.replace("年", "-")?.replace("月", "-")?.replace("日", "")
            // Parsing with yyyy-M-d and then formatting with yyyy-MM-dd zero-pads a single-digit
            // month or day, so the combined string fits the full pattern below.
            val sdf1 = SimpleDateFormat("yyyy-M-d", Locale.getDefault()) // 使用M和d以适应不同格式的月和日
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // 解析原始日期字符串
            val oldDate = formattedDateString?.let { sdf1.parse(it) }

            // 输出新的日期格式
            val newDateString = oldDate?.let { sdf2.format(it) }

            // 组合日期和时间
            val dateTimeString = "$newDateString $timeString".trim()

            // 解析完整的日期时间字符串
            return try {
                // A failure here returns null, but a failure in sdf1.parse above is not caught and
                // reaches the caller as a ParseException.
                DateTimeUtil.parseToCalendar(dateTimeString, "yyyy-MM-dd HH:mm:ss").timeInMillis
            } catch (e: Exception) {
                null
            }
        }
        return null
    }



    /**
     * ================================| 获取交易得时间（月-日格式，年份取当前年） |================================
     *
     * @param text the text
     * @return the long time
     * @throws ParseException the parse exception
     */
    @Throws(ParseException::class)
    fun getMonthTime(text: String): Long? {
        // 使用正则表达式匹配日期和时间（短横线格式）
        val regex = Regex("\\b\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\b")
        // \b needs a non-word character or the text edge on both sides, so the month cannot start
        // inside a longer run of digits.
        val matchResult = regex.find(text)

        return matchResult?.let {
            val extractedDate = it.value
            // The year comes from the device clock at parse time, because the matched text has
            // only month, day and time.
            val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(System.currentTimeMillis())
            val dateTimeString = "$year-$extractedDate" // 格式化为 YYYY-MM-DD HH:MM:SS
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTimeString)?.time
        }
    }


    /**
     * ================================| 是否包含年和月 |================================
     *
     * @param input the input
     * @return boolean boolean
     */
    fun containsYearMonth(input: String): Boolean {
        // 定义正则表达式模式
        // 匹配4个数字后面跟着"年"，然后1到2个数字跟着"月"
        val pattern = Pattern.compile("\\d{4}年\\d{1,2}月")
        val matcher = pattern.matcher(input)


        // 尝试找到输入字符串中匹配模式的部分
        return matcher.find()
    }


    /**
     * ================================| 创建账单事件实体，并根据预设自动填充信息 |================================
     *
     * @param type        账单类型
     * @param amount      金额
     * @param datetime    时间
     * @param accountId   账户 id
     * @param remark      备注
     */
    suspend fun autoCreateBillEntity(
        type: Int,
        amount: Double,
        datetime: Long,
        accountId: String,
        remark: String
    ) : Pair<String, BillEntity> {
        //预设 id
        val presetId = "$type-$remark"
        //自动填充
        var categoryId = ""//分类 id
        var categoryType = ""//子类型
        // With no preset, the current book and the given account, type and amount are used
        // unchanged, and the category stays empty.
        var bookId = SpManager.bookId//账本 id
        var accountIdTemp = accountId//账户 id
        var realType = type//实际账单类型
        var realAmount = amount//金额
        //检查预设
        AutoBillPresetRepository.loadById(presetId)?.also { preset ->
            //从交易类别取得账单类型
            CategoryRepository.loadById(preset.categoryId)?.also {
                categoryId = preset.categoryId
                realType = it.billType
                //更新二级分类
                categoryType = preset.categoryType
            }

            //更新账本
            bookId = preset.bookId

            //更新价格
            realAmount =
                if (realType == 0) amount.absoluteValue * -1 else amount.absoluteValue

            //更新账户
            accountIdTemp = preset.accountId
        }

        // Each call makes a new random id, so parsing the same text twice gives two separate
        // bills.
        val id = UUID.randomUUID().toString()

        return presetId to BillEntity(
            id = id,
            type = realType,
            amount = realAmount,
            datetime = datetime,
            remark = remark,
            categoryId = categoryId,
            categoryType = categoryType,
            bookId = bookId,
            accountId = accountIdTemp,
            recordType = 1
        )
    }


    /**
     * ================================| 根据备注推断二级分类名称 |================================
     *
     * @param remark the remark
     * @param billType the type
     */
    private fun autoCreateCategory(remark: String, billType: Int) =
        when (billType) {
            0 ->
                when {
                    remark.contains("红包") -> "人情支出"
                    else -> ""
                }
            else ->
                when {
                    remark.contains("退款") -> "退款"
                    remark.contains("红包") -> "红包"
                    else -> ""
                }
        }

}
