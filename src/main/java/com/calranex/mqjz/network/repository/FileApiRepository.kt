/*
 * Uploads a local file as a multipart form part named file, sent along with the file's MD5, and
 * maps every failure to a Res holding a fixed message instead of throwing.
 */
package com.calranex.mqjz.network.repository

import com.calranex.base.util.Md5Util
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.network.api.IFileApi
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.Res
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.await
import java.io.File

object FileApiRepository {
    /**
     * Created on first use, so the file address is read from CloudManager only once.
     */
    private val service by lazy {
        ApiServiceHelper.createRetrofit(
            IFileApi::class.java, CloudManager.fileAddress
        )
    }

    suspend fun upload(file: File): Res<String> = withContext(Dispatchers.IO) {
        if (!file.exists()) return@withContext Res(null, 0, "", "文件不存在!", 0L)
        return@withContext try {
            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val imgBody = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val md5 = Md5Util.getMd5FromFile(file)
            // A null MD5 throws at !!, and the catch below turns that into the same upload-failure
            // result as a network error.
            service.upload(imgBody, md5!!).await()
        } catch (e: Exception) {
            return@withContext Res(null, 0, "", "图片上传失败!", 0L)
        }
    }
}
