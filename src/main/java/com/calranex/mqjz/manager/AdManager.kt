/*
 * Controls whether and when the app's mediation ads appear. init loads the ad configuration rows
 * from AdInfoRepository and looks up the "ADSETTINGS_GLOBAL" row. Only when that row exists and is
 * enabled does it start the SDK, whose success callback sets isSdkInit and isShowAd. Every show
 * method returns silently while isShowAd is false, so a successful init (or the lazy init in
 * showVipRewardAd) must come first. Reward ads load, then show, then report on close whether a
 * reward arrived; interstitials also respect VIP status, a free period after first launch and a
 * stored cooldown.
 */
package com.calranex.mqjz.manager

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.calranex.base.util.LogUtil
import com.calranex.mqjz.ad.MediationAdFactory
import com.calranex.mqjz.ad.MediationInteractionExpressAdLoader
import com.calranex.mqjz.ad.MediationRewardVideoAdLoader
import com.calranex.mqjz.ad.listener.InteractionExpressAdListener
import com.calranex.mqjz.ad.listener.RewardVideoAdListener
import com.calranex.mqjz.ad.listener.RewardVideoAdLoadListener
import com.calranex.mqjz.database.entity.AdInfoEntity
import com.calranex.mqjz.database.repository.AdInfoRepository

object AdManager {

    private const val TAG = "AdManager"

    /**
     * Set only in the SDK init success callback; init checks it so the SDK is never started twice
     * through that path.
     */
    private var isSdkInit = false        // 是否初始化sdk
    /**
     * Becomes true together with isSdkInit; while false, every show and load method below returns
     * without calling its listener.
     */
    private var isShowAd = false         // 是否显示广告
    /**
     * Computed once in init from the first-launch time and the global row's freeTime; only
     * setFreeTime changes it afterwards.
     */
    private var isFreeTime = false       // 首次启动起时间内，不显示激励、插屏
    /**
     * Filled by init; until then it is empty, so every key lookup returns null.
     */
    private var list = listOf<AdInfoEntity>()

    /**
     * Passes the global row's codeId to the SDK as the app id. On success both flags are set
     * before the caller's callback runs, so that callback already sees ads as enabled; on failure
     * the flags stay false.
     */
    private fun initSDK(global: AdInfoEntity, callback: MediationAdFactory.AdInitCallback? = null) {
        val init = MediationAdFactory()
        init.init(
            context = AppManager.context,
            appName = "喵钱记账_android",
            appId = global.codeId,
            callback = object : MediationAdFactory.AdInitCallback {
                override fun fail(code: Int, msg: String?) {
                    callback?.fail(code, msg)
                    LogUtil.debug(TAG) { "初始化失败！！！" }
                }

                override fun success() {
                    isSdkInit = true
                    isShowAd = true
                    callback?.success()
                    LogUtil.debug(TAG) { "初始化成功" }
                }
            }
        )
    }

    /**
     * Repeated calls report code -1 without reloading the list; a missing or disabled global row
     * reports -2 and leaves ads off.
     */
    suspend fun init(callback: MediationAdFactory.AdInitCallback? = null) {
        if (isSdkInit) {
            callback?.fail(-1, "已初始化")
            return
        }
        list = AdInfoRepository.load()

        val global = loadAdInfo("ADSETTINGS_GLOBAL")
        if (global == null || !global.show) {
            callback?.fail(-2, "未开启广告")
        } else {
            // 首次启动起时间内，不显示广告
            isFreeTime = !(SpManager.firstEnterTime + global.freeTime <= System.currentTimeMillis())
            // The free-period check above works like this: with firstEnterTime 1000 and freeTime
            // 500, at now 1499 the test 1500 <= 1499 fails, so isFreeTime is true; from now 1500
            // it is false.
            initSDK(global, callback)
        }
    }

    /**
     * 是否vip免费
     */
    fun isFreeForVip() = UserManager.isVip

    /**
     * Returns the first row with the key and ignores both show flags; with duplicate keys, the
     * first row wins.
     */
    fun loadAdInfo(key: String): AdInfoEntity? = list.firstOrNull { it.key == key }

    /**
     * 加载可使用的广告信息，为null表示不可用
     */
    fun loadUsableAdInfo(key: String): AdInfoEntity? {
        // Null when the key is absent, ads are globally off, or the row's own show flag is false.
        return list.firstOrNull { it.key == key }?.takeIf { isShowAd && it.show }
    }

    /**
     * 是否需要在首次启动起时间内，不显示广告
     */
    fun setFreeTime(isFreeTime: Boolean) {
        this.isFreeTime = isFreeTime
    }

    /**
     * Loads a reward video and shows it as soon as loading completes; the outcome is reported only
     * when the ad closes.
     */
    fun showRewardAd(activity: Activity, adInfo: AdInfoEntity, listener: OnAdLoadListener) {
        if (!isShowAd) return

        // Belongs to this call only; it is set when the reward callback fires, and the close
        // handler reads it.
        var isArrive = false
        val mediationAdLoader = MediationRewardVideoAdLoader(adInfo.codeId)
        mediationAdLoader.load(
            activity = activity,
            listener = object : RewardVideoAdLoadListener {
                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoAdLoad() {
                    // onShow is called after loading and before the ad starts playing.
                    listener.onShow()
                    mediationAdLoader.show(
                        activity = activity,
                        listener = object : RewardVideoAdListener {
                            override fun onAdShow() {
                            }

                            override fun onRewardArrived() {
                                isArrive = true
                            }

                            override fun onAdSkip() {
                            }

                            // Both outcomes go through onSuccess and differ only in the
                            // "success"/"fail" status; only a load failure uses onError.
                            override fun onAdClose() {
                                if (isArrive) {
                                    listener.onSuccess("success", "奖励领取成功")
                                } else {
                                    listener.onSuccess("fail", "奖励领取失败")
                                }
                            }
                        }
                    )
                }

                override fun onRewardRepeatedLoad() {
                }

                override fun onRewardVideoLoadFail(code: Int, message: String?) {
                    // The SDK's code and message are dropped; the listener always gets the same
                    // fixed text.
                    listener.onError("fail", "广告加载失败了，情稍后再试")
                }
            }
        )
    }

    internal fun loadVipRewardAd(activity: Activity, adInfo: AdInfoEntity, listener: OnAdLoadListener) {
        if (!isShowAd) return

        var isArrive = false
        // The only difference from showRewardAd is the extra loader arguments passed here.
        val mediationAdLoader = MediationRewardVideoAdLoader(adInfo.codeId, "vip_callback", 1)
        mediationAdLoader.load(
            activity = activity,
            listener = object : RewardVideoAdLoadListener {
                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoAdLoad() {
                    listener.onShow()
                    mediationAdLoader.show(
                        activity = activity,
                        listener = object : RewardVideoAdListener {
                            override fun onAdShow() {
                            }

                            override fun onRewardArrived() {
                                isArrive = true
                            }

                            override fun onAdSkip() {
                            }

                            override fun onAdClose() {
                                if (isArrive) {
                                    listener.onSuccess("success", "奖励领取成功")
                                } else {
                                    listener.onSuccess("fail", "奖励领取失败")
                                }
                            }
                        }
                    )
                }

                override fun onRewardRepeatedLoad() {
                }

                override fun onRewardVideoLoadFail(code: Int, message: String?) {
                    listener.onError("fail", "广告加载失败了，情稍后再试")
                }
            }
        )
    }

    /**
     * 若sdk未初始化，先初始化再加载vip激励广告
     */
    fun showVipRewardAd(activity: Activity, adInfo: AdInfoEntity, listener: OnAdLoadListener) {
        // Lazy path: if the global row is missing or disabled, or init fails, nothing is shown and
        // the listener is never called.
        if (!isSdkInit) {
            val global = loadAdInfo("ADSETTINGS_GLOBAL")
            if (global != null && global.show) {
                initSDK(
                    global,
                    object : MediationAdFactory.AdInitCallback {
                        override fun fail(code: Int, msg: String?) {
                        }

                        override fun success() {
                            // Runs after initSDK has set isShowAd, so the guard in loadVipRewardAd
                            // passes.
                            loadVipRewardAd(activity, adInfo, listener)
                        }
                    })
            }
        } else {
            loadVipRewardAd(activity, adInfo, listener)
        }
    }

    /**
     * Checks run in order: SDK enabled, not VIP, outside the free period, cooldown expired; any
     * failing check returns without calling the listener.
     */
    fun showInteraction(activity: Activity, adInfo: AdInfoEntity, listener: OnAdLoadListener? = null) {
        if (!isShowAd) return

        // vip免费
        if (isFreeForVip()) return

        // 在首次启动时间内不显示广告
        if (isFreeTime) return

        // mainInteractionExpired holds the epoch milliseconds until which interstitials are
        // suppressed.
        if (SpManager.mainInteractionExpired > System.currentTimeMillis()) return

        val mediationAdLoader = MediationInteractionExpressAdLoader(adInfo.codeId)
        mediationAdLoader.showWithLoad(
            activity = activity,
            listener = object : InteractionExpressAdListener {
                override fun onAdShow() {
                    // The cooldown starts when the ad is shown: with showInterval 60000 and a show
                    // at time T, no interstitial appears before T+60000.
                    SpManager.mainInteractionExpired = System.currentTimeMillis() + adInfo.showInterval
                    LogUtil.debug(TAG) {
                        "广告 - 插屏广告 - 加载成功 - ${adInfo.name} ${adInfo.showInterval}"
                    }
                    // onSuccess fires here and again in onAdClose, so a listener gets it twice for
                    // each ad that is shown.
                    listener?.onSuccess("success", "广告完成")
                }

                override fun onAdClose() {
                    listener?.onSuccess("success", "广告完成")
                }
            })
    }

    /**
     * Read-only access to the private flags for other classes.
     */
    fun isSdkInit() = isSdkInit

    fun isShowAd() = isShowAd

    fun isFreeTime() = isFreeTime

    fun launchMediationTestTool(context: Context) {
    }

    fun requestPermissionIfNecessary(context: Context) {
        // The safe call skips the request when the SDK returns no ad manager.
        TTAdSdk.getAdManager()?.requestPermissionIfNecessary(context)
    }
}
