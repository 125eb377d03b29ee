/*
 * Fetches service settings through CloudApiRepository and copies each address and contact field
 * onto the CloudManager receiver. On a failed result or a thrown exception it only logs, so the
 * values already held stay in place.
 */
package com.calranex.mqjz.manager

import android.util.Log
import com.calranex.mqjz.network.repository.CloudApiRepository

internal suspend fun CloudManager.updateServiceInfoAction() {
    try {
        val res = CloudApiRepository.getServiceInfo()
        if (res.isSuccess) {
            // A successful result with null data leaves every field unchanged.
            res.data?.let {
                cloudAddress = it.cloudAddress
                businessAddress = it.businessAddress
                fileAddress = it.fileAddress
                fileHostAddress = it.fileHostAddress
                reportAddress = it.reportAddress
                wxCorpId = it.wxCorpId
                wxCustomer = it.wxCustomer
                wxTempCustomer = it.wxTempCustomer
                xhsCustomer = it.xhsCustomer
                weiboCustomer = it.weiboCustomer
                email = it.email
                activityAddress = it.activityAddress
                gameAddress = it.gameAddress
                game2Address = it.game2Address
                guideAddress = it.guideAddress
                discountAddress = it.discountAddress
            }
        } else {
            Log.d("网络错误 getServiceInfo", res.msg)
        }
    } catch (e: Exception) {
        Log.d("网络错误 getServiceInfo", e.toString())
    }
}
