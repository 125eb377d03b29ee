/*
 * Logs a phone number in against the local BackendServer: it asks for an SMS code, reads that code
 * from the server's codes map by reflection, and stores the returned user data in UserManager.
 */
package com.calranex.mqjz

import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.UserApiRepository
import kotlinx.coroutines.runBlocking
import server.BackendServer

/** Members of the stand-in server, signed in by the SMS code it printed (VIP: BillsKit.becomeVip). */
object Members {
    @Suppress("UNCHECKED_CAST")
    fun smsCode(phone: String) = (BackendServer::class.java.getDeclaredField("codes").apply { isAccessible = true }
        .get(ServerPointingApplication.server) as Map<String, String>).getValue(phone)

    fun login(phone: String) = runBlocking {
        UserApiRepository.smsLoginCode(phone)
        UserManager.userInfo = UserApiRepository.loginCode(phone, smsCode(phone)).data
    }
}
