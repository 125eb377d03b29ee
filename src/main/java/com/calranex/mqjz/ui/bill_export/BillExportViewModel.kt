/*
 * Holds the export query (start and end timestamps plus book ids) in state flows and passes their
 * current values to BillRepository for the bill list and the expense/income totals. It also lists
 * files from the cached export folder into recordList. For a chosen file, it builds a FileProvider
 * content URI and launches either a CSV viewer or a share chooser.
 */
package com.calranex.mqjz.ui.bill_export

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BillTypeSumEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.bill_export.adapter.ExportRecordModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BillExportViewModel : ViewModel() {
    /**
     * Both bounds start at the same instant, when the ViewModel is built, so the range has zero
     * width until something updates them.
     */
    val startTime = MutableStateFlow(System.currentTimeMillis())
    val endTime = MutableStateFlow(System.currentTimeMillis())
    /**
     * Defaults to a one-element list holding the book id that SpManager returns at construction
     * time.
     */
    val bookIds = MutableStateFlow(listOf(SpManager.bookId))

    /**
     * null means not loaded yet. An empty list means the folder is missing or holds no files.
     */
    val recordList = MutableStateFlow<List<ExportRecordModel>?>(null)

    /**
     * Each flow is read once when the call starts, so a change made later does not affect a query
     * already running.
     */
    suspend fun getBillList(): List<BillEntity> = BillRepository.loadExport(
        startTime = startTime.value,
        endTime = endTime.value,
        bookIds = bookIds.value
    )

    /**
     * Both sides of the pair are nullable and come straight from the repository, built from the
     * same three filters as getBillList.
     */
    suspend fun getExpenseAndIncome(): Pair<BillTypeSumEntity?, BillTypeSumEntity?> =
        BillRepository.loadExportTotal(
            startTime = startTime.value,
            endTime = endTime.value,
            bookIds = bookIds.value
        )

    fun loadRecord(context: Context) {
        viewModelScope.launch {
            // File.listFiles returns null when the folder does not exist or is not a directory.
            // The elvis fallback still sets recordList to a non-null empty list. No sorting is
            // applied.
            val list = File(context.cacheDir, AppManager.exportRecordFolder)
                .listFiles()
                ?.map { ExportRecordModel(it.name, it.path, it.lastModified()) }
                ?: emptyList()
            recordList.value = list
        }
    }

    /**
     * 打开文件
     */
    fun openFile(context: Context, file: File) {
        // The authority must match a provider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            context,
            AppManager.appkey + ".fileprovider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "text/csv")
        // The read grant lets the receiving app open the content URI without its own storage
        // access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Needed when the context is not an Activity, because starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no installed app handles text/csv, the trace is printed and nothing is shown to
            // the user.
            e.printStackTrace()
        }
    }

    /**
     * 分享文件
     */
    fun shareFile(context: Context, file: File) {
        val contentUri: Uri? = FileProvider.getUriForFile(
            context,
            "com.calranex.mqjz.fileprovider", file
        )
        contentUri?.let { uri ->
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The MIME type comes from the resolver for this URI, not a fixed CSV type as in
            // openFile.
            val mimeType: String? = context.contentResolver.getType(uri)
            shareIntent.setDataAndType(uri, mimeType)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(shareIntent, "Share file via"))
        }
    }
}
