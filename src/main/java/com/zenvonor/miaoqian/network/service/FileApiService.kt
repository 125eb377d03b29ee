/*
 * Keeps a Retrofit proxy for IFileApi, built on first access against the file address that
 * CloudManager returns at that moment.
 */
package com.zenvonor.miaoqian.network.service

import com.zenvonor.miaoqian.manager.CloudManager
import com.zenvonor.miaoqian.network.api.IFileApi
import com.zenvonor.miaoqian.network.helper.ApiServiceHelper

object FileApiService {

    private val service by lazy {
        ApiServiceHelper.createRetrofit(IFileApi::class.java, CloudManager.getFileAddress())
    }

}
