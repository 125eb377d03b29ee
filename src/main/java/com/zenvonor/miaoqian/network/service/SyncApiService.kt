/*
 * Holds one ISyncApi instance, built lazily on first access by ApiServiceHelper using
 * CloudManager's business address.
 */
package com.zenvonor.miaoqian.network.service

import com.zenvonor.miaoqian.manager.CloudManager
import com.zenvonor.miaoqian.network.api.ISyncApi
import com.zenvonor.miaoqian.network.helper.ApiServiceHelper

object SyncApiService {
    private val service: ISyncApi by lazy {
        (ApiServiceHelper.createRetrofit(ISyncApi::class.java, CloudManager.getBusinessAddress()))
    }

}
