/*
 * Each invoke builds a new ICloudApi client through ApiServiceHelper.createRetrofit, using the
 * CloudManager.cloudAddress value at that moment.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.network.api.ICloudApi
import com.calranex.mqjz.network.helper.ApiServiceHelper

internal object CloudApiRepositoryServiceClosure2 : () -> ICloudApi {
    override fun invoke(): ICloudApi {
        return ApiServiceHelper.createRetrofit(
            ICloudApi::class.java,
            CloudManager.cloudAddress
        )
    }
}
