/*
 * Exposes app settings as properties delegated through the inherited fieldDelegate, with the base
 * built from the app context and the name "SpManager". Each argument also fixes the property's
 * type: Boolean, Int or String.
 */
package com.zenvonor.miaoqian.manager

import H0.b_2

object SpManager : b_2(AppManager.context, "SpManager") {

    // 是否同意隐私协议
    var isAgreePrivacyPolicy by fieldDelegate(false)

    // 按钮震动
    var isButtonVibration by fieldDelegate(true)

    // 上次同步时间
    var lastSyncTimestamp by fieldDelegate(0)

    // 当前账本
    var bookId by fieldDelegate("日常账本")

    // 账户的id
    var accountId by fieldDelegate("")

    // 月初日
    var startDay by fieldDelegate(1)

    // 密码锁
    var passwordLock by fieldDelegate(false)

    // 数据同步
    var dataSync by fieldDelegate(false)

    // 自动记账
    var isAutoRecord by fieldDelegate(false)

}
