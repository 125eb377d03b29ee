/*
 * Wraps the user-account, login, feedback, reward, notice and auto-billing requests of the lazily
 * built IUserApi service in suspend functions that return a Res. Most calls suspend on Retrofit's
 * await and catch any thrown Exception. A caught failure becomes a Res with null data, zeros, an
 * empty string and the message 网络出错, so callers see a network failure as a value rather than an
 * exception. The two auto-billing calls and the notice call instead switch to Dispatchers.IO and
 * hand off to autoBillMatchSafe, autoBillRecordSafe and noticeSafe. Every call goes through the
 * single service instance, so the first call of any kind triggers its construction.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.network.api.IUserApi
import com.calranex.mqjz.network.model.FeedbackUpReq
import com.calranex.mqjz.network.model.LoginCodeReq
import com.calranex.mqjz.network.model.LoginQqReq
import com.calranex.mqjz.network.model.LoginWechatReq
import com.calranex.mqjz.network.model.MemberRewardReq
import com.calranex.mqjz.network.model.NoticeRes
import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.network.model.RewardCodeReq
import com.calranex.mqjz.network.model.SmsCodeReq
import com.calranex.mqjz.network.model.UserAuthRes
import com.calranex.mqjz.network.model.UserBindPhoneReq
import com.calranex.mqjz.network.model.UserInfoRes
import com.calranex.mqjz.network.model.UserModifyReq
import com.calranex.mqjz.ui.accessibility.service.model.AutoBillMatchRes
import com.calranex.mqjz.ui.accessibility.service.model.AutoBillReportReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

object UserApiRepository {
    /**
     * Built lazily through createUserApi(); a failure there throws from whichever call first
     * touches the service, inside that call's try block where one exists.
     */
    internal val service: IUserApi by lazy {
        createUserApi()
    }

    /*自动记账：匹配*/
    suspend fun autoBillMatch(data: AutoBillReportReq): Res<AutoBillMatchRes> = withContext(Dispatchers.IO) {
        autoBillMatchSafe(data)
    }

    /*自动记账：自动记账*/
    suspend fun autoBillRecord(data: AutoBillReportReq): Res<String> = withContext(Dispatchers.IO) {
        autoBillRecordSafe(data)
    }

    /*验证码:绑定手机号（电话号）*/
    suspend fun bindPhone(phone: String, code: String) = try {
        // await enqueues the Retrofit Call and suspends until it completes, so no dispatcher
        // switch is needed here; an HTTP error or body-parsing failure thrown by await lands in
        // the catch below.
        service.bindPhone(UserBindPhoneReq(phone, code)).await()
    } catch (e: Exception) {
        // The explicit type argument fixes this fallback's type, and the function's inferred
        // return type is the common supertype of it and the awaited response; callers must check
        // for null data before use.
        Res<String>(null, 0, "", "网络出错", 0L)
    }


    /*qq:绑定qq*/
    suspend fun bindQQ() = try {
        service.bindQQ().await()
    } catch (e: Exception) {
        Res<Any>(null, 0, "", "网络出错", 0L)
    }

    /*wx:绑定微信*/
    suspend fun bindWx(
        avatarUrl: String,
        openId: String,
        unionId: String,
        nickName: String,
        gender: Int
    ) = try {
        // Binding sends the same LoginWechatReq body as loginWechat, built from the same five
        // values in the same order.
        service.bindWx(LoginWechatReq(avatarUrl, openId, unionId, nickName, gender)).await()
    } catch (e: Exception) {
        Res<Any>(null, 0, "", "网络出错", 0L)
    }

    /*注销账户（关闭账户）*/
    suspend fun closeAccount() = try {
        service.closeAccount().await()
    } catch (e: Exception) {
        Res<Any>(null, 0, "", "网络出错", 0L)
    }

    /*用户反馈:提交*/
    suspend fun feedbackUp(
        type: String,
        contact: String,
        content: String,
        imgUrls: List<String>,
    ) = try {
        service.feedbackUp(FeedbackUpReq(type, contact, content, imgUrls)).await()
    } catch (e: Exception) {
        Res<Any>(null, 0, "", "网络出错", 0L)
    }

    /*用户基本信息:详细*/
    suspend fun info() = try {
        service.info().await()
    } catch (e: Exception) {
        Res<UserInfoRes>(null, 0, "", "网络出错", 0L)
    }

    /*验证码:登录（电话号）*/
    suspend fun loginCode(phone: String, code: String) = try {
        service.loginCode(LoginCodeReq(phone, code)).await()
    } catch (e: Exception) {
        Res<UserInfoRes>(null, 0, "", "网络出错", 0L)
    }

    /*qq:登录*/
    suspend fun loginQQ(
        avatarUrl: String,
        openId: String,
        unionId: String,
        nickName: String,
        gender: Int
    ) = try {
        service.loginQQ(LoginQqReq(avatarUrl, openId, unionId, nickName, gender)).await()
    } catch (e: Exception) {
        Res<UserInfoRes>(null, 0, "", "网络出错", 0L)
    }

    /*wx:登录*/
    suspend fun loginWechat(
        avatarUrl: String,
        openId: String,
        unionId: String,
        nickName: String,
        gender: Int
    ) = try {
        service.loginWechat(LoginWechatReq(avatarUrl, openId, unionId, nickName, gender)).await()
    } catch (e: Exception) {
        Res<UserInfoRes>(null, 0, "", "网络出错", 0L)
    }

    /*礼包:会员*/
    suspend fun memberReward(key: String) = try {
        service.memberReward(MemberRewardReq(key)).await()
    } catch (e: Exception) {
        Res<Any>(null, 0, "", "网络出错", 0L)
    }

    /*用户基本信息:修改昵称和头像*/
    suspend fun modify(nickName: String, avatarUrl: String) = try {
        // Only nickName and avatarUrl come from the caller; the first three constructor arguments
        // are always sent as an empty string, 0 and 0L.
        service.modify(UserModifyReq("", 0, 0L, nickName, avatarUrl)).await()
    } catch (e: Exception) {
        Res<UserInfoRes>(null, 0, "", "网络出错", 0L)
    }

    /*通知公告*/
    suspend fun notice(): Res<List<NoticeRes>> = withContext(Dispatchers.IO) {
        noticeSafe()
    }

    /*用户基本信息:重置*/
    suspend fun resetUser() = try {
        service.resetUser().await()
    } catch (e: Exception) {
        Res<UserInfoRes>(null, 0, "", "网络出错", 0L)
    }

    /*兑换码:领取*/
    suspend fun rewardCode(code: String) = try {
        service.rewardCode(RewardCodeReq(code)).await()
    } catch (e: Exception) {
        Res<String>(null, 0, "", "网络出错", 0L)
    }

    /*验证码:绑定手机号*/
    suspend fun smsBindCode(phone: String) = try {
        service.smsBindCode(SmsCodeReq(phone)).await()
    } catch (e: Exception) {
        Res<Any>(null, 0, "", "网络出错", 0L)
    }

    /*验证码:登录*/
    suspend fun smsLoginCode(phone: String) = try {
        // Sends the same SmsCodeReq body as smsBindCode; only the service method called differs,
        // so the two code purposes are told apart by that call, not by the payload.
        service.smsLoginCode(SmsCodeReq(phone)).await()
    } catch (e: Exception) {
        Res<Any>(null, 0, "", "网络出错", 0L)
    }

    /*信息:用户授权列表*/
    suspend fun userAuthList() = try {
        service.userAuthList().await()
    } catch (e: Exception) {
        // A failed request yields null data, not an empty list, so callers must treat null and
        // empty separately.
        Res<List<UserAuthRes>>(null, 0, "", "网络出错", 0L)
    }

}
