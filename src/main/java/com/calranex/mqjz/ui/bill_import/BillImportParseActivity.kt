/*
 * Takes a CSV file handed in by the launching intent, shows its name and size, asks which platform
 * the bill came from, and on confirm parses the file in the background into bill entities stored
 * in BillImportData.list. The charset is detected first, then CSVReader reads all rows. Each
 * platform parser maps its columns onto one shared row layout: date, category, type, amount,
 * account, remark and an optional id. parseStringToEntity turns that row into a BillEntity and
 * drops it if the date, type or amount cannot be parsed. If any entities result,
 * BillImportResultActivity starts; the shared list is cleared when this screen is destroyed.
 */
package com.calranex.mqjz.ui.bill_import

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.constant.ImportBillPlatformType
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.ActivityBillImportParseBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.bill_import.dialog.BillSourceDialog
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.util.LoadingUtil
import com.calranex.mqjz.util.Tips
import com.opencsv.CSVReader
import com.opencsv.exceptions.CsvValidationException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.mozilla.universalchardet.UniversalDetector

/**
 * 解析账单文件
 */
class BillImportParseActivity : BaseActivity<ActivityBillImportParseBinding>() {

    /**
     * Set only in onCreate from the intent data and read with a non-null assertion by
     * loadCsvContent.
     */
    private var uriData: Uri? = null
    /**
     * Null until the user picks a source in BillSourceDialog; the confirm button will not parse
     * while it is null.
     */
    private var platformType: ImportBillPlatformType? = null

    /**
     * 插入数据到列表
     */
    private fun addRowItem(rowItem: List<String>) {
        // rowItem must have at least six entries in the shared order. A shorter list throws
        // IndexOutOfBoundsException, which each platform parser catches and then skips that row.
        val item = parseStringToEntity(
            rowItem[0].trim().let {
                parseDateTime(it)
            },
            rowItem[1].trim(),
            rowItem[2].trim().let {
                parseType(it)
            },
            rowItem[3].trim().let {
                parseAmount(it)
            },
            rowItem[4].trim(),
            rowItem[5].trim(),
            if (rowItem.size == 7) {
                rowItem[6].trim()
            } else {
                null
            }
        )
        // A null entity means the date, type or amount failed to parse, so the row is left out
        // silently.
        if (item != null) {
            BillImportData.list.add(item)
        }
    }

    /**
     * 分析csv文件的信息
     */
    private fun analysisFile(uri: Uri, mimeType: String?) {
        // Only these MIME types are accepted. Any other type shows a dialog whose confirm button
        // closes the screen.
        if (mimeType == "text/comma-separated-values" || mimeType == "text/csv") {
            val contentResolver = contentResolver
            // The display name and size come from the provider's OpenableColumns; if the cursor is
            // null or empty, the labels stay unchanged.
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val displayName =
                        it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    val sizeIndex = it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
                    // Integer division, so 2500 bytes shows "2 KB" and anything under 1024 bytes
                    // shows "0 KB".
                    val size = "${sizeIndex / 1024} KB"
                    binding.tvBillName.text = displayName
                    binding.tvBillSize.text = size
                }
            }
            // The source dialog opens as soon as a CSV file is accepted, so the user is asked for
            // the platform right away.
            selectSource()
        } else {
            ConfirmDialog(this).also { dialog ->
                dialog.title = "账单导入失败"
                dialog.content = "文件解析失败，暂时只支持csv格式文件"
                dialog.isHideCancel = true
                dialog.setListener(object : ConfirmDialog.Listener {
                    override fun onCancel() {

                    }

                    override fun onConfirm() {
                        finish()
                    }
                })
                dialog.build()
                dialog.show()
            }
        }
    }

    /**
     * 自动匹配分类
     */
    private fun autoFindCategory(categoryNameStr: String, type: Int): String? {
        // Transfer names map to the outgoing label for type 0 (expense) and to the incoming label
        // for any other type. Returning null lets parseStringToEntity fall back to a repository
        // name match.
        if (categoryNameStr.contains("转账")) {
            return if (type == 0) {
                "转出"
            } else {
                "转入"
            }
        }
        if (categoryNameStr.contains("微信红包")) {
            return "红包"
        }
        return null
    }

    /**
     * 检测文件编码
     */
    @Throws(FileNotFoundException::class)
    private fun getCharsetName(uri: Uri): String {
        // Reads 4096-byte chunks into UniversalDetector. If the stream is null or anything throws,
        // the initial name is returned.
        val buf = ByteArray(4096)
        var charsetName = "UTF_8"
        contentResolver.openInputStream(uri)?.let { stream ->
            try {
                stream.use { inputStream ->
                    val detector = UniversalDetector(null)
                    var nread: Int
                    // read runs before the isDone check, so after the detector finishes, one more
                    // chunk is read but not fed to it.
                    while (inputStream.read(buf).also { nread = it } > 0 && !detector.isDone) {
                        detector.handleData(buf, 0, nread)
                    }
                    detector.dataEnd()
                    // The result is read only after dataEnd(), and reset() comes after it so the
                    // value is already taken.
                    charsetName = detector.detectedCharset
                    detector.reset()
                }
            } catch (e: Exception) {
                Log.d("getCharsetName error", e.toString())
            }
        }
        return charsetName
    }

    private fun initConfirmBtn() {
        binding.btConfirm.setOnThrottleClickListener {
            if (platformType == null) {
                Tips.show("请选择账单来源")
                return@setOnThrottleClickListener
            }

            // The platform type is non-null here because of the check just above.
            loadCsvContent(platformType!!)
        }
    }

    private fun initSourceView() {
        binding.llSourcePlatform.setOnThrottleClickListener {
            selectSource()
        }
    }

    /**
     * 加载Csv文件
     */
    private fun loadCsvContent(platformType: ImportBillPlatformType) {
        // Shown on the main thread before the IO work starts; the success path hides it in the
        // Main block.
        LoadingUtil.show(supportFragmentManager, "解析中...")

        // Reading and parsing run on the IO dispatcher, and UI updates switch back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val csvData = readCSVFromUri(uriData!!)
                when (platformType) {
                    ImportBillPlatformType.ZFB -> parseZFB(csvData)
                    ImportBillPlatformType.WX -> parseWx(csvData)
                    ImportBillPlatformType.LOCAL -> parseLocal(csvData)
                    ImportBillPlatformType.OTHER -> parseOther(csvData)
                    else -> {
                        // do nothing
                    }
                }
                withContext(Dispatchers.Main) {
                    LoadingUtil.hide()
                    if (BillImportData.list.isEmpty()) {
                        Tips.show("文件解析失败")
                    } else {
                        // The first entity's accountId is passed; it is an empty string when that
                        // row's account name matched no account.
                        BillImportResultActivity.actionStart(
                            this@BillImportParseActivity,
                            "",
                            BillImportData.list.first().accountId
                        )
                        finish()
                    }
                }
            } catch (e: Exception) {
                // Any exception from reading or parsing is handled on Main by the given block
                // instead of the success path.
                withContext(Dispatchers.Main, BillImportParseActivityLoadCsvContentClosure1x2())
            }
        }
    }

    /**
     * Takes only the first run of digits, with thousands separators and an optional decimal part,
     * so any sign or currency mark is dropped: "-¥1,234.50" yields 1234.5, and "¥12.80" yields
     * 12.8. The sign of the stored amount comes from the type column instead.
     */
    private fun parseAmount(str: String): Double? = Regex("\\d+(,\\d{3})*(\\.\\d+)?").find(str)?.value?.replace(",", "")?.toDouble()

    /**
     * 根据日期格式，获取指定格式时间的long值
     */
    private fun parseDateTime(dateStr: String): Long? {
        // Patterns are tried in order, and SimpleDateFormat.parse ignores trailing text. A
        // date-only pattern placed first would match a full date-time string and drop the time, so
        // the longer patterns come first.
        val formats = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm",
            "yyyy/MM/dd",
            "yyyy年MM月dd日 HH:mm:ss",
            "yyyy年MM月dd日 HH:mm",
            "yyyy年MM月dd日"
        )

        for (format in formats) {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            try {
                // Returns epoch milliseconds read in the default time zone; a ParseException moves
                // on to the next pattern.
                sdf.parse(dateStr)?.let { return it.time }
            } catch (e: Throwable) {
                continue
            }
        }
        return null
    }

    /**
     * Column 5 is skipped and column 6 becomes the remark. Header and summary rows fail the date,
     * type or amount parse and are dropped.
     */
    private fun parseLocal(csvData: List<Array<String>>) {
        csvData.forEachIndexed { _, row ->
            try {
                val rowItem: List<String> = listOf(
                    row[0],
                    row[1],
                    row[2],
                    row[3],
                    row[4],
                    row[6]
                )
                addRowItem(rowItem)
            } catch (e: Throwable) {
                // do nothing
            }
        }
    }

    private fun parseOther(csvData: List<Array<String>>) {
        // 其他平台账单的表头，暂未解析
        val columnHeader = mapOf(
            "SYJZ" to "日期,收支类型,类别,金额,备注",
            "QJ" to "ID,时间,分类,二级分类,类型,金额"
        )

    }

    /**
     * 将文本转成账单实体类
     */
    private fun parseStringToEntity(
        dateTime: Long?,
        categoryName: String,
        type: Int?,
        amount: Double?,
        accountName: String,
        remark: String,
        categoryFinder: String?
    ): BillEntity? {
        // A null type, amount or date makes the row unusable, so no entity is built.
        if (type == null) {
            return null
        }
        if (amount == null) {
            return null
        }
        if (dateTime == null) {
            return null
        }
        // The sign is set only by type: with an amount of 12.8, type 0 stores -12.8 and type 1
        // stores 12.8, whatever sign the file had.
        val amountValue = abs(amount).let {
            if (type == 0) {
                -1 * it
            } else {
                it
            }
        }
        var categoryName2 = categoryName
        // Lookup order: autoFindCategory's label first, then CategoryRepository.matchByName using
        // id and categoryType, and otherwise an empty id with the original name kept.
        val categoryId = autoFindCategory(categoryName, type = type)?.also { categoryName2 = it }
            ?: CategoryRepository.matchByName(type, categoryName)?.let { category ->
                categoryName2 = category.categoryType
                category.id
            } ?: ""
        // An account name with no match leaves accountId empty rather than failing the row.
        val account = AccountRepository.loadByName(accountName)
        val accountId = account?.id ?: ""
        // bookId is read from SpManager when the entity is built, so rows go into the book
        // selected at that moment.
        return BillEntity(
            id = categoryFinder ?: UUID.randomUUID().toString(),
            type = type,
            amount = amountValue,
            datetime = dateTime,
            remark = remark,
            categoryId = categoryId,
            categoryType = categoryName2,
            bookId = SpManager.bookId,
            accountId = accountId,
            recordType = 3
        ).also {
            // Every parsed entity starts selected.
            it.checked = true
        }
    }

    /**
     * Only these exact trimmed strings count; anything else returns null and drops the row.
     */
    private fun parseType(str: String): Int? {
        return if (str == "支出") {
            0
        } else if (str == "收入") {
            1
        } else {
            null
        }
    }

    /**
     * 微信账单记录 解析规则
     */
    private fun parseWx(csvData: List<Array<String>>) {
        csvData.forEachIndexed { _, row ->
            try {
                // Reads the time, category, type and amount columns, sets a fixed wallet account,
                // joins columns 2 and 3 into the remark, and uses column 8 as the id. Rows with
                // fewer than nine columns throw and are skipped.
                val rowItem: List<String> = listOf(
                    row[0],
                    row[1],
                    row[4],
                    row[5],
                    "微信钱包",
                    "${row[2]} - ${row[3]}",
                    row[8]
                )
                addRowItem(rowItem)
            } catch (e: Throwable) {
                // do nothing
            }
        }
    }

    /**
     * 支付宝账单记录 解析规则
     */
    private fun parseZFB(csvData: List<Array<String>>) {
        Log.d("parse", "parseZFB")
        csvData.forEachIndexed { _, row ->
            try {
                // Same layout as parseWx but with different columns: type and amount at 5 and 6,
                // remark from columns 2 and 4, id from column 9. Rows need at least ten columns.
                val rowItem: List<String> = listOf(
                    row[0],
                    row[1],
                    row[5],
                    row[6],
                    "支付宝",
                    "${row[2]} - ${row[4]}",
                    row[9]
                )
                Log.d("parse rowItem", rowItem.joinToString(","))
                addRowItem(rowItem)
            } catch (e: Throwable) {
                // do nothing
            }
        }
    }

    /**
     * 从Uri中读取CSV文件
     */
    @Throws(CsvValidationException::class, IOException::class)
    private fun readCSVFromUri(uri: Uri): List<Array<String>> {
        // The file is opened twice, once for charset detection and again here for reading.
        val charsetName = getCharsetName(uri)

        val result = mutableListOf<Array<String>>()
        // A null stream yields an empty list, which ends in the "parse failed" tip.
        contentResolver.openInputStream(uri)?.use { inputStream ->
            val reader = CSVReader(InputStreamReader(inputStream, charsetName))
            var nextLine = reader.readNext()
            // readNext returns null at end of file, which ends the loop.
            while (nextLine != null) {
                result.add(nextLine)
                nextLine = reader.readNext()
            }
        }
        return result
    }

    /**
     * 选择账单来源
     */
    private fun selectSource() {
        val dialog = BillSourceDialog.newInstance()
        dialog.setListener(object : BillSourceDialog.Listener {
            override fun onSelect(type: ImportBillPlatformType) {
                // Stores the choice that the confirm button checks and passes to loadCsvContent.
                this@BillImportParseActivity.platformType = type
                binding.tvSourcePlatform.text = ImportBillPlatformType.entries[type.ordinal].label
            }
        })
        dialog.show(supportFragmentManager, "选择账单来源")
    }

    override fun getViewBinding(): ActivityBillImportParseBinding = ActivityBillImportParseBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initConfirmBtn()
        initSourceView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root view by the system bar insets so content is not drawn under them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // 获取当前的Intent
        val intent = this.intent
        uriData = intent.data
        // Without intent data no file is analysed and the source dialog does not open.
        if (uriData != null) {
            analysisFile(uriData!!, intent.type)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared import list when this screen is destroyed.
        BillImportData.clear()
    }
}
