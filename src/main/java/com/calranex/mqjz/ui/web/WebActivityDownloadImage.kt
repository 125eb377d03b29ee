/*
 * Gets a bitmap, either by decoding a base64 data URI in memory or by fetching any other URL over
 * HTTP, then saves it and shows the returned path as a tip on the main thread. Any exception,
 * including a null bitmap failing the non-null assertion, is only printed.
 */
package com.calranex.mqjz.ui.web

import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import com.calranex.base.util.FileUtil
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun downloadImageTask(url: String, activity: WebActivity) {
    try {
        val bitmap = if (url.startsWith("data:image/") && url.contains(";base64,")) {
            // Takes everything after the first "base64,", so "data:image/png;base64,AAAA" yields
            // "AAAA".
            val base64Data = url.substringAfter("base64,")
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val inputStream: InputStream = connection.inputStream
            BitmapFactory.decodeStream(inputStream)
        }

        // 保存图片
        val pair = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            FileUtil.saveBitmapToGallery(activity, bitmap!!)
        } else {
            FileUtil.saveBitmapWithTimestamp(activity, bitmap!!)
        }
        val path = pair.second
        withContext(Dispatchers.Main) {
            Tips.show(path)
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
