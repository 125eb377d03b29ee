/*
 * Holds app settings as properties declared through BasePreferences' fieldDelegate under the name
 * "CloudManager", each given a default value. updateAdInfo and updatePayInfo fetch data from
 * CloudApiRepository. Ad entries are mapped to AdInfoEntity rows and passed to AdInfoRepository,
 * while payment ids overwrite the stored properties. Failures are only logged, so earlier values
 * stay as they were. updatePayInfo and updateServiceInfo start their own IO coroutine and return
 * at once, while updateAdInfo suspends and must be called from a coroutine.
 */
package com.calranex.mqjz.manager

import android.annotation.SuppressLint
import android.util.Log
import com.calranex.base.base.BasePreferences
import com.calranex.mqjz.database.entity.AdInfoEntity
import com.calranex.mqjz.database.repository.AdInfoRepository
import com.calranex.mqjz.network.model.AdInfoRes
import com.calranex.mqjz.network.repository.CloudApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The singleton passes AppManager.context to BasePreferences, which lint reports as a static field
 * leak, and this annotation silences that warning.
 */
@SuppressLint("StaticFieldLeak")
object CloudManager : BasePreferences(AppManager.context, "CloudManager") {
    /** 基本 **/
    // 云地址
    var cloudAddress by fieldDelegate           ("https://cloud.example/")
    // 服务器地址
    var businessAddress by fieldDelegate        ("https://api.example:23101/")
    // 文件服务器地址
    var fileAddress by fieldDelegate            ("https://upload.example:23102/")
    // 文件服务器主机地址
    var fileHostAddress by fieldDelegate        ("https://pic.example:23103/")
    // 上报平台地址
    var reportAddress by fieldDelegate          ("https://report.example:20101/")

    /** 客服 **/
    // 企业微信corpId
    var wxCorpId by fieldDelegate               ("YOUR_WX_CORP_ID")
    // 企业微信客服
    var wxCustomer by fieldDelegate             ("https://work.weixin.qq.com/kfid/YOUR_KF_ID")
    var wxTempCustomer by fieldDelegate         ("")
    // 小红书客服
    var xhsCustomer by fieldDelegate            ("xhsdiscover://user/YOUR_XHS_USER_ID")
    // 微博
    var weiboCustomer by fieldDelegate          ("sinaweibo://userinfo?uid=YOUR_WEIBO_UID")
    // 邮箱
    var email by fieldDelegate                  ("service@mail.example")

    /** 游戏 **/
    var gameAddress by fieldDelegate            ("")
    var game2Address by fieldDelegate           ("")
    var guideAddress by fieldDelegate           ("")

    /** 支付 **/
    var discountAddress by fieldDelegate        ("")
    var activityAddress by fieldDelegate        ("")
    var wxAppId by fieldDelegate                ("YOUR_WX_APP_ID")
    var wxMchid by fieldDelegate                ("YOUR_WX_MCH_ID")
    var aliAppId by fieldDelegate               ("YOUR_ALI_APP_ID")

    /**
     * Copies fields one to one, except for renames such as gdtCodeId to codeIdGdt, rewardDuration
     * to rewardDurationTime and description to adDescription.
     */
    private fun adInfoResToEntity(data: AdInfoRes): AdInfoEntity {
        return AdInfoEntity().apply {
            id = data.id
            key = data.key
            codeId = data.codeId
            codeIdGdt = data.gdtCodeId
            codeIdBaidu = data.baiduCodeId
            adType = data.adType
            rewardDurationTime = data.rewardDuration

            freeTime = data.freeTime
            show = data.show
            baiduWeight = data.baiduWeight
            csjWeight = data.csjWeight
            gdtWeight = data.gdtWeight
            name = data.name
            preloadInterval = data.preloadInterval
            showInterval = data.showInterval
            maxShowCount = data.maxShowCount
            adDescription = data.description

            // Both timestamps come from the moment of mapping, not from the server response.
            time = System.currentTimeMillis()
            updateTime = System.currentTimeMillis()
        }
    }

    suspend fun updateAdInfo() {
        try {
            val response = CloudApiRepository.getAdInfo()
            if (response.isSuccess) {
                // A successful response with null data still calls insert, with an empty list.
                val list = response.data?.map {
                    adInfoResToEntity(it)
                } ?: emptyList()

                AdInfoRepository.insert(list)
            }
        } catch (e: Exception) {
            // An unsuccessful response falls through silently, and only thrown exceptions reach
            // this log.
            Log.d("网络错误 updateAdInfo", e.toString())
        }
    }

    fun updatePayInfo() {
        // A new scope is created on each call and tied to no lifecycle, so the fetch keeps running
        // after the caller moves on.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = CloudApiRepository.getPayInfo()
                Log.d("updatePayInfo", response.data.toString())
                if (response.isSuccess) {
                    // The three ids change only on success with non-null data, and otherwise keep
                    // their stored or default values.
                    response.data?.let {
                        wxAppId = it.wxAppId
                        wxMchid = it.wxMchid
                        aliAppId = it.aliAppId
                    }
                } else {
                    Log.d("网络错误 updatePayInfo", response.msg)
                }

            } catch (e: Exception) {
                Log.d("网络错误 updatePayInfo", e.toString())
            }
        }
    }

    fun updateServiceInfo() {
        // Runs updateServiceInfoAction on the IO dispatcher without waiting for it to finish.
        CoroutineScope(Dispatchers.IO).launch {
            updateServiceInfoAction()
        }
    }

}
