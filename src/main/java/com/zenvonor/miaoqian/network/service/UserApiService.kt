/*
 * Holds one IUserApi instance, built lazily on first access by ApiServiceHelper using
 * CloudManager's business address.
 */
package com.zenvonor.miaoqian.network.service

import com.zenvonor.miaoqian.manager.CloudManager
import com.zenvonor.miaoqian.network.api.IUserApi
import com.zenvonor.miaoqian.network.helper.ApiServiceHelper

object UserApiService {
    private val service: IUserApi by lazy {
        (ApiServiceHelper.createRetrofit(IUserApi::class.java, CloudManager.getBusinessAddress()))
    }

}
