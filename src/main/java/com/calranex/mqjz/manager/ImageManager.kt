/*
 * Turns image paths into loadable addresses and either displays images or saves them, sending a
 * referer header built from AppManager.appkey on remote requests. resolveImagePath decides between
 * a full http URL, a local bill_images path and a path relative to the file host. createGlideUrl
 * and loadIntoView pass its result to Glide, while downloadImage fetches the image itself on an IO
 * coroutine and writes it to the gallery.
 */
package com.calranex.mqjz.manager

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.calranex.base.util.FileUtil
import com.calranex.mqjz.util.Tips
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageManager {

    /**
     * Built once, on first use, so the referer keeps the AppManager.appkey value read at that
     * moment; later changes to appkey are not picked up.
     */
    private val validHeader by lazy {
        LazyHeaders.Builder().addHeader(
            "referer",
            AppManager.appkey
        ).build()
    }

    /**
     * 加载一个带头部信息的链接为GlideUrl
     */
    fun createGlideUrl(url: String): GlideUrl {
        return GlideUrl(resolveImagePath(url), validHeader)
    }

    /**
     * Tips：http开头或本地路径原样返回，其余拼接文件服务器地址。
     */
    fun resolveImagePath(path: String): String {
        // The http check comes first, so a URL that also contains bill_images is still returned as
        // is. Example: "img/a.png" becomes fileHostAddress followed directly by "img/a.png", with
        // no separator added.
        return if (path.startsWith("http")) {
            path
        } else if (isLocalPath(path)) {
            path
        } else {
            CloudManager.fileHostAddress + path
        }
    }

    /**
     * Tips：包含bill_images返回true
     */
    fun isLocalPath(path: String): Boolean {
        return path.contains("bill_images")
    }

    /**
     * 加载图片到目标ImageView
     * @param context 上下文
     * @param url 图片的URL
     * @param view 目标ImageView
     * @param requestOptions 可选的请求选项，例如加载失败的占位图等
     */
    fun loadIntoView(
        context: Context,
        url: String,
        view: ImageView,
        requestOptions: RequestOptions? = null
    ) {
        val imagePath = resolveImagePath(url)
        // Local files go to Glide as the plain path with no header; everything else is wrapped in
        // a GlideUrl so that the referer is sent.
        if (isLocalPath(url)) {
            if (requestOptions == null) {
                Glide.with(context).load(url).into(view)
            } else {
                Glide.with(context).load(url).apply(requestOptions).into(view)
            }
        } else {
            val imageHeader = GlideUrl(imagePath, validHeader)
            if (requestOptions == null) {
                // 加载图片到目标ImageView
                Glide.with(context).load(imageHeader).into(view)
            } else {
                // 加载图片到目标ImageView
                Glide.with(context).load(imageHeader).apply(requestOptions).into(view)
            }
        }
    }

    /**
     * 下载链接图片到相册
     */
    fun downloadImage(context: Context, url: String) {
        // Runs in a new IO scope that is tied to no lifecycle, so the download goes on after the
        // caller is gone. A missing file, a non-200 response or a null decode result reaching !!
        // is only printed, and no tip is shown.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val bitmap = if (isLocalPath(url)) {
                    val file = File(url)
                    if (file.exists()) {
                        BitmapFactory.decodeFile(file.absolutePath)
                    } else {
                        throw IOException("Local file does not exist: $url")
                    }
                } else {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.doInput = true
                    connection.setRequestProperty(
                        "referer",
                        AppManager.appkey
                    )
                    connection.connect()

                    val responseCode = connection.responseCode
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        BitmapFactory.decodeStream(connection.inputStream)
                    } else {
                        throw IOException("Failed to download image, response code: $responseCode")
                    }
                }

                // Android 10 and above save through saveBitmapToGallery and older versions through
                // saveBitmapWithTimestamp; only the second element of the returned pair is used,
                // as the tip text shown on the main thread.
                val pair = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileUtil.saveBitmapToGallery(context, bitmap!!)
                } else {
                    FileUtil.saveBitmapWithTimestamp(context, bitmap!!)
                }
                val message = pair.second

                withContext(Dispatchers.Main) {
                    Tips.show(message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
