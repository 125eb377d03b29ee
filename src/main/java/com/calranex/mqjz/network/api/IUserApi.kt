/*
 * Declares the Retrofit endpoints for accounts and related services: WeChat, QQ and SMS-code
 * login, account binding, profile changes, membership rewards, feedback, notices and auto-bill
 * reporting. The login calls return UserInfoRes, while many actions return Res<Any>, whose payload
 * type is left open. Each method only builds a Call, which the caller must execute or enqueue.
 */
package com.calranex.mqjz.network.api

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IUserApi {
    
    //用户
    
    @POST("/user/loginWechat")
    fun loginWechat(@Body body: LoginWechatReq): Call<Res<UserInfoRes>>
    
    /**
     * bindWx reuses the WeChat login body, so only the path decides between signing in and
     * linking.
     */
    @POST("/user/bindWx")
    fun bindWx(@Body body: LoginWechatReq): Call<Res<Any>>
    
    @POST("/user/loginQQ")
    fun loginQQ(@Body body: LoginQqReq): Call<Res<UserInfoRes>>
    
    /**
     * bindQQ declares no parameters, so the request carries no body.
     */
    @POST("/user/bindQQ")
    fun bindQQ(): Call<Res<Any>>
    
    @POST("/user/loginCode")
    fun loginCode(@Body body: LoginCodeReq): Call<Res<UserInfoRes>>
    
    /**
     * Both SMS endpoints take the same SmsCodeReq, and the path selects whether the code is for
     * login or for binding.
     */
    @POST("/sms/loginCode")
    fun smsLoginCode(@Body body: SmsCodeReq): Call<Res<Any>>
    
    @POST("/sms/bindCode")
    fun smsBindCode(@Body body: SmsCodeReq): Call<Res<Any>>
    
    @POST("/user/userAuthList")
    fun userAuthList(): Call<Res<List<UserAuthRes>>>
    
    @POST("/user/bindPhone")
    fun bindPhone(@Body body: UserBindPhoneReq): Call<Res<String>>
    
    @POST("/user/info")
    fun info(): Call<Res<UserInfoRes>>
    
    /**
     * The Kotlin name modify maps to the server path exactly as spelled in the annotation.
     */
    @POST("/user/motify")
    fun modify(@Body body: UserModifyReq): Call<Res<UserInfoRes>>
    
    @POST("/user/resetUser")
    fun resetUser(): Call<Res<UserInfoRes>>
    
    @POST("/user/closeAccount")
    fun closeAccount(): Call<Res<Any>>
    
    @POST("/member/reward")
    fun memberReward(@Body body: MemberRewardReq): Call<Res<Any>>
    
    @POST("/member/rewardCode")
    fun rewardCode(@Body body: RewardCodeReq): Call<Res<String>>
    
    
    @POST("/feedback/up")
    fun feedbackUp(@Body body: FeedbackUpReq): Call<Res<Any>>
    
    
    /**
     * This is the only GET in this interface. The channel fills the path segment and is
     * URL-encoded.
     */
    @GET("/notice/list/{channel}")
    fun notice(@Path("channel") channel: String): Call<Res<List<NoticeRes>>>
    
    
    /**
     * Record and match send the same AutoBillReportReq. Record returns a string, while match
     * returns an AutoBillMatchRes.
     */
    @POST("/autobill/record")
    fun autoBillRecord(@Body body: AutoBillReportReq): Call<Res<String>>
    
    @POST("/autobill/match")
    fun autoBillMatch(@Body body: AutoBillReportReq): Call<Res<AutoBillMatchRes>>
}
