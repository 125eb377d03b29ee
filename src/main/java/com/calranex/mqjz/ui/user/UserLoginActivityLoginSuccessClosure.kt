/*
 * On invoke, refreshes store info through StoreManager and then starts
 * DataSyncManager.downloadData with an empty completion callback; the class holds no state of its
 * own.
 */
package com.calranex.mqjz.ui.user

import com.calranex.mqjz.manager.DataSyncManager
import com.calranex.mqjz.manager.StoreManager
import kotlinx.coroutines.CoroutineScope

/** 登录成功流程 */
class UserLoginActivityLoginSuccessClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StoreManager.updateStoreInfo()
        DataSyncManager.downloadData {
        }
    }
}
