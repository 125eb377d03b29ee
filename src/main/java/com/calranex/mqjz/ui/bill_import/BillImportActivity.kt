/*
 * Collects an import source platform and a picked CSV or XLSX file, then parses the file into bill
 * entities and opens the import result screen. The picked Uri and display name are kept in plain
 * fields, while platformType and fileInfo are state flows that watchData mirrors into the UI.
 * startImport reads rows according to the file extension and passes them as text to the analyze
 * function of a JsEngine loaded with the import rule script. It decodes the returned JSON with
 * Gson and refills the shared BillImportData list before navigating on.
 */
package com.calranex.mqjz.ui.bill_import

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.constant.ImportBillPlatformType
import com.calranex.mqjz.databinding.ActivityBillImportBinding
import com.calranex.mqjz.ui.accessibility.service.JsEngine
import com.calranex.mqjz.ui.bill_import.dialog.BillSourceDialog
import com.calranex.mqjz.util.LoadingUtil
import com.calranex.mqjz.util.Tips
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账单导入：选择来源平台和文件（csv、xlsx），由导入规则脚本解析后进入导入结果
 */
class BillImportActivity : BaseActivity<ActivityBillImportBinding>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BillImportActivity::class.java))
        }
    }

    /**
     * Stays null until a source is chosen, and the start button will not import while it is null.
     */
    val platformType = MutableStateFlow<ImportBillPlatformType?>(null)
    val fileInfo = MutableStateFlow("")
    /**
     * fileUri and fileName are always set together by pickFile, and fileName decides whether the
     * XLSX or the CSV reader is used.
     */
    private var fileUri: Uri? = null
    private var fileName = ""

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. A cancelled picker gives null and keeps the previous selection.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri ?: return@registerForActivityResult
        fileUri = uri
        // lastPathSegment is only a fallback; the provider's display name replaces it whenever the
        // query returns a row.
        fileName = uri.lastPathSegment ?: ""
        var size = 0L
        contentResolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst()) {
                fileName = it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                size = it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
            }
        }
        // Size is shown in whole KB by integer division: 2,500 bytes shows as 2 KB, and anything
        // under 1,024 bytes shows as 0 KB.
        fileInfo.value = "$fileName  ${size / 1024} KB"
    }

    override fun getViewBinding() = ActivityBillImportBinding.inflate(layoutInflater)

    private fun initView() {
        binding.llPlatformType.setOnThrottleClickListener {
            val dialog = BillSourceDialog.newInstance()
            dialog.setListener(object : BillSourceDialog.Listener {
                override fun onSelect(type: ImportBillPlatformType) {
                    platformType.value = type
                }
            })
            dialog.show(supportFragmentManager, "选择账单来源")
        }
        binding.llImport.setOnThrottleClickListener {
            // Accepts any text MIME type, which covers CSV, plus XLSX spreadsheets.
            pickFile.launch(arrayOf("text/*", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
        }
        binding.btStartImport.setOnThrottleClickListener {
            val type = platformType.value
            val uri = fileUri
            // The source is checked before the file, so when neither is chosen only the source
            // prompt appears.
            if (type == null) {
                Tips.show("请选择账单来源")
            } else if (uri == null) {
                Tips.show("请选择账单文件")
            } else {
                startImport(type, uri)
            }
        }
    }

    /**
     * 读取文件，交给导入规则脚本解析，解析出的账单放入 BillImportData
     */
    private fun startImport(type: ImportBillPlatformType, uri: Uri) {
        LoadingUtil.show(supportFragmentManager, "解析中...")
        lifecycleScope.launch {
            try {
                // use closes the stream after reading. The extension of the display name, not the
                // MIME type, selects the parser.
                val rows = contentResolver.openInputStream(uri).use {
                    if (fileName.endsWith(".xlsx")) FormFileHelper.readXlsxContent(it) else FormFileHelper.readCsvContent(it)
                }
                val json = withContext(Dispatchers.IO) {
                    // A fresh engine is created for each import and released as soon as analyze
                    // returns.
                    val engine = JsEngine()
                    engine.init(loadAnalyzeRule(this@BillImportActivity))
                    // analyze receives the platform enum name and the rows joined into one string
                    // by convertToString. Its result is decoded below as a JSON list of
                    // BillImportItemModel.
                    engine.callFunction("analyze", type.name, FormFileHelper.convertToString(rows)).also { engine.release() }
                }
                val items: List<BillImportItemModel> = Gson().fromJson(json, BillImportItemListType().type)
                // The shared list is cleared before it is filled, so items from an earlier import
                // never mix in; toEntity runs on the IO dispatcher.
                BillImportData.clear()
                withContext(Dispatchers.IO) { items.forEach { BillImportData.list.add(it.toEntity()) } }
                LoadingUtil.hide()
                // An empty result, even from valid JSON, counts as a parse failure. Otherwise the
                // platform label and the first entity's account id are passed to the result
                // screen.
                if (BillImportData.list.isEmpty()) {
                    showParseFailure()
                } else {
                    BillImportResultActivity.actionStart(this@BillImportActivity, type.label, BillImportData.list.first().accountId)
                }
            } catch (e: Exception) {
                LoadingUtil.hide()
                showParseError()
            }
        }
    }

    private fun watchData() {
        lifecycleScope.launch {
            platformType.collect(PlatformTypeCollector(this@BillImportActivity))
        }
        lifecycleScope.launch {
            fileInfo.collect(FileInfoCollector(this@BillImportActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initView()
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets while leaving the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
