/*
 * Backs a data sync settings screen by exposing the upload status, download status and last upload
 * time as state flows. Each action runs in viewModelScope, and upload and download pass callbacks
 * that push each status from DataSyncManager into the matching flow.
 */
package com.calranex.mqjz.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.manager.DataSyncManager
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.SyncStatus
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DataSyncViewModel : ViewModel() {

    /**
     * 最后一次上传数据的时间戳
     */
    val lastUploadTimestamp = MutableStateFlow(SpManager.lastUploadTimestamp)

    /**
     * 上传数据的状态
     */
    val uploadStatus = MutableStateFlow(SyncStatus.DEFAULT)

    /**
     * 下载数据的状态
     */
    val downloadStatus = MutableStateFlow(SyncStatus.DEFAULT)

    /**
     * 清空云端数据
     */
    fun emptyData() {
        viewModelScope.launch {
            val res = UserApiRepository.resetUser()
            if (res.isSuccess) {
                // On success, the cached user info is replaced with the returned data.
                UserManager.userInfo = res.data

                Tips.show("操作成功")
            } else {
                Tips.show(res.message ?: "操作失败")
            }
        }

        // This runs outside the coroutine, so the event is reported right away, before the reset
        // result is known, whether or not it succeeds.
        ReportManager.onEventDataSyncFunc("清空数据")
    }

    /**
     * 上传本机数据到云端
     */
    fun uploadData() {
        viewModelScope.launch {
            DataSyncManager.uploadData {
                uploadStatus.value = it
            }

            ReportManager.onEventDataSyncFunc("上传数据")
            // This re-reads the stored timestamp only after DataSyncManager.uploadData returns, so
            // the flow picks up any value saved during that upload.
            lastUploadTimestamp.value = SpManager.lastUploadTimestamp
        }
    }

    /**
     * 下载云端数据到本机
     */
    fun downloadData() {
        viewModelScope.launch {
            DataSyncManager.downloadData {
                downloadStatus.value = it
            }

            // The event is reported after the download call returns, whatever status it ended
            // with.
            ReportManager.onEventDataSyncFunc("下载数据")
        }
    }
}
