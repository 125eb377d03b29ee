/*
 * Wraps the cloud sync endpoints that download, remove and upload records of a DataSyncType for
 * the current user. Each call runs on Dispatchers.IO, awaits the Retrofit call, and turns any
 * exception into a Res carrying a network-error message. Remove and submit send ids from
 * createDataID, so they must get the same local id to address one record.
 */
package com.calranex.mqjz.network.repository

import com.calranex.base.util.Md5Util
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.DataSyncType
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.api.IDataSyncApi
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.network.model.SyncGetReq
import com.calranex.mqjz.network.model.SyncGetRes
import com.calranex.mqjz.network.model.SyncRemoveReq
import com.calranex.mqjz.network.model.SyncSubmitReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

object DataSyncApiRepository {

    /**
     * Built on first use from the CloudManager.businessAddress value at that time, so later
     * address changes never reach this client.
     */
    private val service by lazy {
        ApiServiceHelper.createRetrofit(
            IDataSyncApi::class.java,
            CloudManager.businessAddress
        )
    }

    /**
     * 创建数据ID
     */
    fun createDataID(type: DataSyncType, dataId: String): String {
        // Joins the type value, local id and user id with no separator before hashing, so one
        // local id gives different hash inputs under each type and user.
        return Md5Util.stringMd5("${type.value}$dataId${UserManager.userId}")
    }

    /**
     * 云同步下载数据
     */
    suspend fun syncGet(type: DataSyncType): Res<List<SyncGetRes>> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                // Sends the stored last-download timestamp, but this method never updates it.
                val syncGetReq = SyncGetReq(
                    UserManager.userId,
                    type.value,
                    SpManager.lastDownloadTimestamp
                )
                service.syncGet(syncGetReq).await()
            } catch (e: Exception) {
                Res(null, 0, "", "网络出错", 0L)
            }
        }

    /**
     * 云同步删除数据
     */
    suspend fun syncRemove(type: DataSyncType, id: String): Res<*> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val syncRemoveReq = SyncRemoveReq(
                    UserManager.userId,
                    type.value,
                    createDataID(type, id)
                )
                service.syncRemove(syncRemoveReq).await()
            } catch (e: Exception) {
                Res(null, 0, "", "网络出错", 0L)
            }
        }

    /**
     * 云同步上传数据
     */
    suspend fun syncSubmit(type: DataSyncType, id: String, content: String): Res<*> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val syncSubmitReq = SyncSubmitReq(
                    UserManager.userId,
                    type.value,
                    createDataID(type, id),
                    content
                )
                service.syncSubmit(syncSubmitReq).await()
            } catch (e: Exception) {
                Res(null, 0, "", "网络出错", 0L)
            }
        }
}
