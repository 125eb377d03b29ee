package com.calranex.base.util

import android.content.Context

class FileUtil {
    /**
     * The text of the asset at [path], or null when there is no such asset.
     */
    fun loadJsonFromAsset(context: Context, path: String): String? =
        runCatching { context.assets.open(path).bufferedReader().use { it.readText() } }.getOrNull()

    companion object {
        val instance by lazy { FileUtil() }
    }
}
