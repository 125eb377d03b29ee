/*
 * Builds the IUserApi Retrofit service against CloudManager's business address, read again on
 * every call.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.network.api.IUserApi
import com.calranex.mqjz.network.helper.ApiServiceHelper

fun createUserApi(): IUserApi {
    return ApiServiceHelper.createRetrofit(IUserApi::class.java, CloudManager.businessAddress)
}
