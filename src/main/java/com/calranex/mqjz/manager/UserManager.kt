/*
 * Keeps the signed-in user's profile as JSON in SpManager and works out login state, VIP state and
 * role from it again on every read, with no cached copy in memory. doRoleAction looks up the
 * action string in the current role's permission list. When the action is refused, it can open the
 * login screen for guests or the subscription screen for logged-in users. updateUserInfo refreshes
 * the stored profile from the server on a background coroutine and then posts a UserEvent so
 * listeners can reload.
 */
package com.calranex.mqjz.manager

import android.content.Context
import com.google.gson.Gson
import com.calranex.mqjz.R
import com.calranex.mqjz.event.UserEvent
import com.calranex.mqjz.network.model.UserInfoRes
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.ui.main.user.adapter.equity_item.EquityModel
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 用户管理器 - 负责管理用户状态、权限、VIP信息等
 */
object UserManager {

    /**
     * 执行角色操作，根据用户权限决定是否允许执行
     * @param context 上下文
     * @param action 操作标识
     * @param autoJump 无权限时是否自动跳转
     * @return 是否允许执行操作
     */
    fun doRoleAction(context: Context, action: String, autoJump: Boolean = true): Boolean {
        // The permission check runs first, so an allowed action returns at once without any
        // navigation.
        if (checkActionPermissions(action)) {
            return true
        }
        if (autoJump) {
            jumpToAccess(context, action)
        }
        // False is returned even after a jump, so the caller must still stop the action itself.
        return false
    }

    /**
     * 根据角色获取对应的权限列表
     * @param role 用户角色
     * @return 权限列表
     */
    private fun getRolePermissions(role: Role): List<String> {
        // The when covers all three Role values, so a new role needs its own branch here or the
        // code will not compile.
        return when (role) {
            Role.GUEST -> RolePermission.guest
            Role.MEMBER -> RolePermission.member
            Role.VIP -> RolePermission.vip
        }
    }

    /**
     * 判断操作是否在当前用户的权限列表中
     * @param action 操作标识
     * @return 是否有权限
     */
    fun checkActionPermissions(action: String): Boolean {
        // role is recomputed from the stored profile and the clock on every call.
        val permissions = getRolePermissions(role)
        // This is an exact, case-sensitive match of the whole string; any action not in the list
        // is refused.
        return permissions.indexOf(action) != -1
    }

    /**
     * 获取用户当前角色
     * @return 用户角色
     */
    val role: Role
        get() = when {
            // VIP is tested before login, so a profile with a future vipExpireTime counts as VIP
            // even if its token is empty.
            isVip -> Role.VIP        // VIP用户
            isLogin -> Role.MEMBER   // 注册用户
            else -> Role.GUEST       // 未登录用户（游客）
        }

    /**
     * 获取会员权益列表
     * @return 权益列表
     */
    fun getEquityList(): MutableList<EquityModel> {
        return mutableListOf(
            EquityModel(
                "多账本",
                "享有多个不同种类账本",
                R.color.chart_1
            ),
            EquityModel(
                "账单图片",
                "记账时可添加图片",
                R.color.chart_2
            ),
            EquityModel(
                "高级搜索",
                "可按搜索条件筛选账单",
                R.color.chart_3
            ),
            EquityModel(
                "报销管理",
                "快捷处理报销账单",
                R.color.chart_4
            ),
            EquityModel(
                "月度/年度报告",
                "查看月度/年度报告",
                R.color.chart_5
            ),
            EquityModel(
                "账单导出",
                "支持导出账单到Excel文件",
                R.color.chart_6
            ),
            EquityModel(
                "周期记账",
                "无数量限制的周期记账",
                R.color.chart_7
            ),
            EquityModel(
                "小组件",
                "实用小组件便捷操作",
                R.color.chart_8
            )
        )
    }

    /**
     * 获取用户信息对象
     * @return UserInfoRes 用户信息对象
     */
    var userInfo: UserInfoRes?
        get() {
            try {
                // Each read parses the stored JSON again with a new Gson instance; malformed JSON
                // throws, and the catch turns that into null, so the user becomes a guest.
                return Gson().fromJson(SpManager.userInfo, UserInfoRes::class.java)
            } catch (ex: Exception) {
                return null
            }
        }
        set(value) {
            // Setting null writes an empty string instead of removing the stored value.
            val json = if (value == null) "" else Gson().toJson(value)
            SpManager.userInfo = json
        }

    /**
     * 获取认证令牌
     * @return 认证令牌字符串
     */
    val token: String
        get() = userInfo?.token ?: ""

    /**
     * 获取用户ID
     * @return 用户ID
     */
    val userId: String
        get() = userInfo?.id ?: ""

    /**
     * 获取VIP过期时间戳
     * @return VIP过期时间戳，0表示非VIP
     */
    val vipExpireTime: Long
        get() = userInfo?.vipExpireTime ?: 0L

    /**
     * 用户是否已登录
     * @return true-已登录，false-未登录
     */
    val isLogin: Boolean
        get() = token.isNotEmpty()

    /**
     * 判断用户是否为VIP（VIP过期时间晚于当前时间）
     * @return true-是VIP，false-非VIP
     */
    val isVip: Boolean
        get() {
            // For example, with no profile vipExpireTime is 0, which is never greater than now, so
            // isVip is false; the comparison assumes epoch milliseconds.
            val currentTime = System.currentTimeMillis()
            return vipExpireTime > currentTime
        }

    /**
     * 跳转到相应的权限页面
     * @param context 上下文
     * @param action 操作类型
     */
    fun jumpToAccess(context: Context, action: String) {
        // Login state alone picks the target screen, and only the subscription screen receives the
        // action.
        if (isLogin) {
            // 已登录用户，跳转到VIP购买页面
            UserSubscriptionActivity.actionStart(context, action)
        } else {
            // 未登录用户，跳转到登录页面
            UserLoginActivity.actionStart(context)
        }
    }

    /**
     * 更新用户信息（简便方法）
     * 从服务器获取最新信息并发送更新事件
     */
    fun updateUserInfo() {
        // Each call creates a new scope that nothing cancels, so the request outlives the calling
        // screen; overlapping calls can run at the same time, and the last one to finish wins.
        CoroutineScope(Dispatchers.Default).launch {
            // 从服务器获取最新信息
            var res = UserApiRepository.info()
            // On failure the stored profile is left unchanged and no event is posted.
            if (res.isSuccess) {
                // 更新本地保存
                userInfo = res.data as UserInfoRes?
                // 发送用户更新事件
                EventBus.getDefault().post(UserEvent(2, userInfo))
            }
        }
    }
}
