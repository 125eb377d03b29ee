package com.calranex.mqjz

import com.calranex.mqjz.constant.PayWay
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.PayApiRepository
import com.calranex.mqjz.network.repository.UserApiRepository
import kotlinx.coroutines.runBlocking

/** Users of the stand-in server: signed in by SMS code, and VIP only by an order the test marks paid. */
object Members {
    fun login(phone: String) = runBlocking {
        UserApiRepository.smsLoginCode(phone)
        UserManager.userInfo = UserApiRepository.loginCode(phone, ServerPointingApplication.smsCode(phone)).data
    }

    fun vip(phone: String) = runBlocking {
        login(phone)
        val item = PayApiRepository.getOpenList().data!!.first()
        val order = PayApiRepository.createPayOrder(item.id, PayWay.ZFB, "").data!!
        ServerPointingApplication.server.markPaid(order.orderId)
        UserManager.userInfo = UserApiRepository.info().data
    }
}
