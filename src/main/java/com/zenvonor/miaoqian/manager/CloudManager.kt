/*
 * Keeps four service addresses in fields delegated to PreferenceStore's fieldDelegate, each with a
 * built-in default, and replaces them with values fetched from CloudApiService on a background
 * coroutine.
 */
package com.zenvonor.miaoqian.manager

import base.PreferenceStore
import android.util.Log
import com.zenvonor.miaoqian.network.service.CloudApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CloudManager : PreferenceStore(AppManager.context, "CloudManager") {

    var cloudAddress by fieldDelegate("https://app.example")

    var businessAddress by fieldDelegate("https://app-api.example:26101/")

    var fileAddress by fieldDelegate("https://app-upload.example:26102/")

    var fileHostAddress by fieldDelegate("https://app-pic.example:26103/")

    fun updateServiceInfo(){
        // Each call starts a new coroutine in a fresh scope and returns at once, so readers see
        // the previous addresses until the fetch finishes.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val res = CloudApiService.getServiceInfo()
                // A null response leaves all four addresses unchanged.
                if (res != null) {
                    cloudAddress = res.cloudAddress
                    businessAddress = res.businessAddress
                    fileAddress = res.fileAddress
                    fileHostAddress = res.fileHostAddress
                }
            }catch (e:Exception){
                // Failures are only logged, with no retry.
                Log.d("网络错误", "云控更新失败")
            }
        }
    }
}
