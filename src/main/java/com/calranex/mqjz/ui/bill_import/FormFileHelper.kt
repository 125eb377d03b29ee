/*
 * Turns an imported bill file into rows of string cells. CSV input is buffered in full so its
 * charset can be detected before parsing, while XLSX input is read cell by cell from the first
 * sheet only. Both suspend readers run on the IO dispatcher and return the same
 * List<Array<String>> shape, which convertToString joins back into comma-separated text. A private
 * helper writes a sample CSV to the cache directory and hands the file to a callback on the main
 * thread.
 */
package com.calranex.mqjz.ui.bill_import

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.calranex.mqjz.util.Tips
import com.opencsv.CSVReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.mozilla.universalchardet.UniversalDetector

object FormFileHelper {


    /**
     * The callback runs only after the write succeeds; on IOException a tip is shown instead and
     * the callback is never called.
     */
    private fun downloadTemplate(activity: Activity, callback: (File) -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        val csvContent =
            "日期,分类名称,收支,金额,资产帐户,账本,备注\n" +
                    "2024/01/01,餐饮美食,支出,13.4,微信钱包,日常账本,早餐\n"
        val tempFile = File(activity.cacheDir, "账单模板.csv")
        try {
            val fos = tempFile.outputStream()
            fos.write(csvContent.toByteArray())
            fos.close()
            mainHandler.post {
                callback(tempFile)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            mainHandler.post {
                Tips.show("下载失败")
            }
        }
    }

    /**
     * Commas inside a cell become full-width commas and no quoting is added, so each joined line
     * still splits into the same columns, e.g. ["a,b","c"] gives "a，b,c".
     */
    fun convertToString(rows: List<Array<String>>): String {
        return rows.joinToString(separator = "\n") { cols ->
            cols.joinToString(separator = ",") { item -> item.replace(",", "，") }
        }
    }

    fun detectCharset(inputStream: InputStream?): Charset? {
        inputStream ?: return null
        val detector = UniversalDetector(null)
        val buffer = ByteArray(4096)
        var len: Int
        // mark/reset lets the caller read the same bytes again after detection, which
        // readCsvContent relies on by passing a ByteArrayInputStream.
        inputStream.mark(Int.MAX_VALUE)
        while (inputStream.read(buffer).also { len = it } > 0 && !detector.isDone) {
            detector.handleData(buffer, 0, len)
        }
        detector.dataEnd()
        val encoding = detector.detectedCharset
        detector.reset()
        inputStream.reset()
        // Null means the detector could not decide; readCsvContent then falls back to UTF-8.
        return if (encoding != null) Charset.forName(encoding) else null
    }

    suspend fun readCsvContent(inputStream: InputStream?): List<Array<String>> =
        withContext(Dispatchers.IO) {
            inputStream ?: return@withContext emptyList()


            // The bytes are kept in memory so they can be read twice, once for charset detection
            // and once for parsing.
            val bytes = inputStream.readBytes() // 将输入流转换为字节数组
            val charset = detectCharset(bytes.inputStream()) ?: Charsets.UTF_8

            val rowsList = mutableListOf<Array<String>>()
            bytes.inputStream().reader(charset).use { reader ->
                CSVReader(reader).use { csvReader ->
                    var nextLine: Array<String>? = null
                    while (csvReader.readNext().also { nextLine = it } != null) {
                        rowsList.add(nextLine!!)
                    }
                }
            }
            return@withContext rowsList
        }

    suspend fun readXlsxContent(inputStream: InputStream?): List<Array<String>> =
        withContext(Dispatchers.IO) {
            val workbook = XSSFWorkbook(inputStream) // 使用 Apache POI 打开 Excel 文件
            val sheet = workbook.getSheetAt(0) // 获取第一个工作表
            val rowsList = mutableListOf<Array<String>>()
            for (row in sheet) {
                val rowData = mutableListOf<String>()
                // lastCellNum is one past the last cell index, and -1 for a row without cells, so
                // such a row becomes an empty array.
                for (i in 0 until row.lastCellNum.toInt()) {
                    // Cells are read by index, so a cell that was never written yields an empty
                    // string and later values keep their columns.
                    val cell: Cell? = row.getCell(i)
                    rowData.add(cell?.toString()?.trim() ?: "") // 去除字符串的空格
                }
                rowsList.add(rowData.toTypedArray()) // 将列表转换为数组并添加到 rowsList 中
            }
            workbook.close() // 关闭工作簿
            return@withContext rowsList // 返回转换后的数据
        }


}
