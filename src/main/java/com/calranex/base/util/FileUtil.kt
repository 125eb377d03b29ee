/*
 * Reads asset text and saves bitmaps to the gallery, each save returning a success flag with a
 * message to show. Both saves name the file by the current millisecond and write a PNG; any
 * exception inside them becomes a false result instead of propagating.
 */
package com.calranex.base.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import java.io.File

class FileUtil {
    /**
     * The text of the asset at [path], or null when there is no such asset.
     */
    fun loadJsonFromAsset(context: Context, path: String): String? =
        runCatching { context.assets.open(path).bufferedReader().use { it.readText() } }.getOrNull()

    companion object {
        // Built on first use; loadJsonFromAsset holds no state.
        val instance by lazy { FileUtil() }

        private const val SAVED = "图片已保存到相册"
        private const val NOT_SAVED = "图片保存失败"

        /**
         * Saves the bitmap as a PNG in the shared Pictures collection through MediaStore (Android
         * 10 and later, no storage permission). The pair is (saved, message to show).
         */
        fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Pair<Boolean, String> {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val saved = runCatching {
                // A null from insert or openOutputStream throws through !!, which runCatching
                // turns into false.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                // compress's own result is the flag, so a failed encode also gives false; PNG is
                // lossless, so 100 has no effect on quality.
                context.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.getOrDefault(false)
            return Pair(saved, if (saved) SAVED else NOT_SAVED)
        }

        /**
         * Writes the bitmap as <timestamp>.png into the public Pictures folder and has the media
         * scanner add it to the gallery (before Android 10 this needs the storage permission).
         */
        fun saveBitmapWithTimestamp(context: Context, bitmap: Bitmap): Pair<Boolean, String> {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(dir, "${System.currentTimeMillis()}.png")
            val saved = runCatching {
                // Creates Pictures if missing; if it can't be made, opening the stream below
                // fails, giving false.
                dir.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.getOrDefault(false)
            // Scanning only after a successful write makes the gallery index the new file straight
            // away.
            if (saved) MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/png"), null)
            return Pair(saved, if (saved) SAVED else NOT_SAVED)
        }
    }
}
