/*
 * Holds app-wide state in a singleton that init fills once at startup; context is lateinit, so
 * init must run before anything reads it. init counts launches, reads app, version, network,
 * screen and channel info, opens the database and fonts, and resets themes the user is not
 * entitled to. It then starts three independent background coroutines: default data reload
 * followed by Umeng pre-init, cloud config refresh plus notification channels, and a sync loop.
 * Umeng is fully initialized and the OAID fetched only after privacy consent, either at startup in
 * preInitUmeng or later through initUmeng.
 */
package com.calranex.mqjz.manager

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import com.calranex.base.util.AppUtil
import com.calranex.base.util.Md5Util
import com.calranex.base.util.NetworkUtil
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.ui.accessibility.service.AutoBillManager
import com.calranex.mqjz.ui.accessibility.service.AutoBillNotification
import com.calranex.mqjz.umeng.UmConfig
import com.calranex.mqjz.util.NotificationHelper
import com.umeng.commonsdk.UMConfigure

import java.util.Locale

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppManager {
    /**
     * Reading this before init throws UninitializedPropertyAccessException, and
     * AppWidgetInfoManager depends on it.
     */
    lateinit var context: Application
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var versionCode: Int = 0
    var versionName: String = ""
    var appkey: String = ""
    var appName: String = ""
    var channel: String = ""
    var isAppForeground: Boolean = true
    var exportRecordFolder: String = "export_record"
    var networkType: String = ""
    var guid: String = ""
    var androidId: String = ""
    var imei: String = ""
    var oaid: String = ""

    fun init(context: Application) {
        this.context = context

        SpManager.apply {
            // The launch count goes up on every init call, while firstEnterTime is written only
            // while it is not positive, so it keeps the first launch time.
            showAppCount++
            if(firstEnterTime <= 0L) {
                firstEnterTime = System.currentTimeMillis()
            }
        }

        this.appName = AppUtil.getAppName(context)
        this.appkey = AppUtil.getAppKey(context)
        this.versionCode = AppUtil.getAppVersionCode(context)
        this.versionName = AppUtil.getAppVersionName(context)

        this.networkType = NetworkUtil.getNetworkType(context)

        val metrics = context.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        initMetaData()

        AppDatabase.init(context)

        FontManager.init()

        // Logged-out users always get theme_default; logged-in non-VIP users lose only theme_blue;
        // VIP users keep any theme.
        if(!UserManager.isLogin) {
            SpManager.themeId = "theme_default"
        } else if(!UserManager.isVip) {
            //若是会员专属主题 直接重置为默认主题
            if(SpManager.themeId == "theme_blue") {
                SpManager.themeId = "theme_default"
            }
        }

        // The two calls inside run in order, but the three launches run concurrently, so nothing
        // orders them against the cloud updates or the sync loop.
        CoroutineScope(Dispatchers.Default).launch {
            //初始化默认数据库
            initDatabase()

            // 友盟预初始化
            preInitUmeng()

        }
        CoroutineScope(Dispatchers.Default).launch {
            //若是已经让用户同意隐私政策
            if(SpManager.isAgreePrivacyPolicy) {
                AdManager.init()
            }
            //更新服务信息
            CloudManager.updateServiceInfo()
            //更新支付信息
            CloudManager.updatePayInfo()
            //更新广告信息
            CloudManager.updateAdInfo()
            //更新自动记账插件信息
            AutoBillManager.initConfig()
            //开启数据上报定时任务
            ReportManager.startDataReport()
            //同步广告措施任务信息
            StoreManager.loadTaskInfo()

            // 创建一个用于每日账单提醒的通知通道
            NotificationHelper.createDailyBillNotificationChannel(context)
            // 创建通知渠道
            AutoBillNotification.createNotificationChannel(context)
        }

        //开启数据同步
        CoroutineScope(Dispatchers.Default).launch {
            // The loop never ends and its scope is not kept, so it lasts for the process; with
            // sync off it still wakes every minute, and when on it uploads before downloading.
            while(true) {
                if(UserManager.isLogin && SpManager.autoDataSync) {
                    DataSyncManager.uploadData()
                    DataSyncManager.downloadData { }
                }
                //1分钟
                delay(1.minutes)
            }
        }
    }

    private fun initMetaData() {
        val appInfo: ApplicationInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Falls back to an empty string when the key is absent.
        channel = appInfo.metaData.getString("UMENG_CHANNEL") ?: ""
    }

    private suspend fun initDatabase() {
        //初始化默认分类
        CategoryRepository.reload()
        //初始化默认账本
        BookRepository.reload()
        //初始化默认账户
        AccountRepository.reload()
    }

    /**
     * 友盟预初始化
     */
    fun preInitUmeng() {
        // Pre-init runs regardless of consent; full init and the OAID request wait for agreement.
        val umConfig = UmConfig(context)
        umConfig.preInit()

        //若是已经让用户同意隐私政策
        if(SpManager.isAgreePrivacyPolicy) {
            UMConfigure.submitPolicyGrantResult(context,true)
            umConfig.init()
            loadOaid()
        }
    }

    /**
     * 若是用户同意隐私政策，则初始化友盟
     */
    fun initUmeng() {
        // Does not check consent itself, so callers must invoke it only after the user agrees.
        UMConfigure.submitPolicyGrantResult(context,true)
        UmConfig(context).init()
        loadOaid()
    }

    /**
     * 获取OAID
     */
    private fun loadOaid() {
        // The result arrives in a callback, so oaid stays empty until it fires; runCatching drops
        // any failure and leaves the old value, otherwise it stores the uppercase MD5 hash.
        UMConfigure.getOaid(context) {
            kotlin.runCatching {
                oaid = Md5Util.stringMd5(it).uppercase(Locale.ROOT)
            }
        }
    }
}
