/*
 * Uploads an image file and passes the returned value to the page's handleUploadSuccess function,
 * or shows the failure message as a tip.
 */
package com.calranex.mqjz.ui.web

import com.calranex.mqjz.network.repository.FileApiRepository
import com.calranex.mqjz.util.Tips
import java.io.File

/**
 * 图片上传
 */
internal suspend fun uploadFileTask(filepath: String, activity: WebActivity) {
    val file = File(filepath)
    // Files of 2,097,152 bytes or more are refused before any network call; a missing file reports
    // length 0 and passes this check.
    if (file.length() >= 2 * 1024 * 1024) {
        Tips.show("图片大小不能超过2M")
        return
    }
    val res = FileApiRepository.upload(file)
    if (res.isSuccess) {
        // A successful result with null data does nothing.
        res.data?.let {
            // 通知页面上传成功，值转义后放入 JS 字符串
            val escaped = it.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            val js = "javascript:handleUploadSuccess('$escaped');"
            activity.binding.wvContent.evaluateJavascript(js, null)
        }
    } else {
        Tips.show(res.msg)
    }
}
