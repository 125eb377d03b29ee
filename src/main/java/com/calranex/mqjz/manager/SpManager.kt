/*
 * Holds the app's saved settings and small state in one singleton: bill, statistics and account
 * time zones, first-launch data, privacy consent, amount display, sync timestamps, one-time
 * permission prompts, count limits, colors, lock options, auto-bill switches and coin or unlock
 * records. Each property is delegated through fieldDelegate, and the literal passed to it is the
 * default, so 0L makes a Long and 0 makes an Int. Kotlin builds the object on first access, which
 * reads AppManager.context, so that context must already be set. The two color defaults are also
 * resolved from resources through ContextCompat.getColor at that moment.
 */
package com.calranex.mqjz.manager

import androidx.core.content.ContextCompat
import com.calranex.base.base.BasePreferences
import com.calranex.mqjz.R

/**
 * The store name passed to BasePreferences is this object's simple class name, so renaming the
 * object changes that name.
 */
object SpManager : BasePreferences(AppManager.context, SpManager::class.java.simpleName) {

    /**
     * Int property that defaults to 0. The plain 0 literal keeps it an Int, unlike the Long
     * timestamp fields below.
     */
    var showAppCount by fieldDelegate(0)

    //账单时区设置
    var billTimeZone by fieldDelegate(0)
    //统计时区设置
    var statisticsTimeZone by fieldDelegate(1)
    //账户时区设置
    var accountTimeZone by fieldDelegate(1)

    //第一次进入
    var isFirstEnter by fieldDelegate(true)
    //第一次进入时间
    var firstEnterTime by fieldDelegate(0L)

    /**
     * Defaults to false, and it is a separate field from isLoginAgreePrivacyPolicy further down.
     */
    var isAgreePrivacyPolicy by fieldDelegate(false)
    /**
     * Defaults to true. autoHideAmount on the next line is a separate field with its own default.
     */
    var isShowAmount by fieldDelegate(true)
    /**
     * Defaults to false, so the automatic setting is off until it is changed.
     */
    var autoHideAmount by fieldDelegate(false)
    //设置自动数据同步
    var autoDataSync by fieldDelegate(false)
    //最后上传时间戳
    var lastUploadTimestamp by fieldDelegate(0L)
    //最后下载时间戳
    var lastDownloadTimestamp by fieldDelegate(0L)
    //设置是否自动隐藏底部导航
    var isAutoHideNav by fieldDelegate(true)

    //账单图片开关
    var isEnableBillImage by fieldDelegate(true)
    //默认账单展示模式
    var defaultBillView by fieldDelegate(0)

    //是否显示了同步的提示
    var hasDataSyncTip by fieldDelegate(false)
    //是否显示了绑定手机号的提示
    var hasShowBingPhoneTip by fieldDelegate(false)
    //是否显示了用户图片权限
    var hasShowUserImagePermission by fieldDelegate(false)
    //是否显示了添加账单图片权限
    var hasShowBillImagePermission by fieldDelegate(false)
    //是否显示了添加文件图片权限
    var hasShowFileImagePermission by fieldDelegate(false)
    //是否显示了写入图片权限
    var hasShowWriteImagePermission by fieldDelegate(false)
    //是否显示了通知权限
    var hasShowNoticePermission by fieldDelegate(false)

    //可用账单图片数量
    var availableBillImageCount by fieldDelegate(15)
    //可用周期数量
    var availablePeriodCount by fieldDelegate(4)
    //可用存钱罐数量
    var availableSavingCount by fieldDelegate(4)
    //可用分类数
    var availableCategoryCount by fieldDelegate(10)
    //金额单位
    var amountUnit by fieldDelegate("¥")
    // 支出颜色
    var expenseAmountColor by fieldDelegate(ContextCompat.getColor(context, R.color.red))
    // 收入颜色
    var incomeAmountColor by fieldDelegate(ContextCompat.getColor(context, R.color.text_1))
    // 当前选择的账本
    var bookId by fieldDelegate("日常账本")
    // 当前账户
    var accountId by fieldDelegate("")
    // 启用应用密码锁
    var passwordLock by fieldDelegate(false)
    // 启用指纹锁
    var fingerprintLock by fieldDelegate(false)
    // 锁类型
    var lockType by fieldDelegate(2)
    //密码
    var accessCode by fieldDelegate("")
    // 自动记账开关
    var isAutoBillEnable by fieldDelegate(false)
    // 记录微信通知账单开关
    var isAutoWXEnable by fieldDelegate(true)
    // 记录支付宝通知账单开关
    var isAutoZFBEnable by fieldDelegate(true)
    // 记录拼多多通知账单开关
    var isAutoPDDEnable by fieldDelegate(true)
    // 通知栏显示提醒
    var isNotice by fieldDelegate(true)
    // 登录时是否同意隐私政策
    var isLoginAgreePrivacyPolicy by fieldDelegate(false)
    // 跳过的版本号
    var skipVersionCode by fieldDelegate(0)
    //下次版本更新提示时间
    var nextUpdateTipsTime by fieldDelegate(0L)
    //用户信息
    var userInfo by fieldDelegate("")
    // 全局按钮震动
    var isButtonVibration by fieldDelegate(true)
    // 预算继承
    var isBudgetInherit by fieldDelegate(true)
    // 已读通知id
    var readNoticeIds by fieldDelegate("")
    // 主题id
    var themeId by fieldDelegate("theme_default")

    // 任务完成进度
    var taskProgress by fieldDelegate("")

    // 是否使用了圆会员
    var isYuanVipUsed by fieldDelegate(false)

    // 圆币
    var coin by fieldDelegate(0)

    // 已解锁的id列表
    var unlockIdList by fieldDelegate("")

    // 消息记录
    var noticeRecord by fieldDelegate("")

    // 主页互动过期时间
    var mainInteractionExpired by fieldDelegate(0L)

    // 最后一次活动圆币的key
    var lastActivityCoinKey by fieldDelegate("")

}
