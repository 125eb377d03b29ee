/*
 * Loads one rewarded video from the TTAdSdk ad network for a fixed slot id, then plays it. load
 * builds an AdSlot with the user id and the reward settings, asks the SDK for an ad, and keeps the
 * result in rewardVideoAd. show attaches an interaction listener, plays that stored ad and then
 * drops it. The SDK callbacks also clear the isLoading flag that load sets, and while it is set a
 * second load does nothing. show must follow a successful load, because with no stored ad it does
 * nothing.
 */
package com.calranex.mqjz.ad

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.calranex.mqjz.ad.listener.RewardVideoAdListener
import com.calranex.mqjz.ad.listener.RewardVideoAdLoadListener
import com.calranex.mqjz.manager.UserManager

/**
 * 激励广告
 */
class MediationRewardVideoAdLoader(private val codeId: String, val rewardName: String = "", val rewardAmount: Int = 0) {

    /**
     * Holds the ad until show plays it; it is null before any successful load and after each show.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null

    /**
     * Set by load and cleared by the error, load or cache callbacks below.
     */
    private var isLoading = false

    fun load(activity: Activity, listener: RewardVideoAdLoadListener) {
        // A call made while a request is pending returns at once, and the listener is not told.
        if (isLoading) return
        isLoading = true
        val slot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)  //广告位id
            .setOrientation(TTAdConstant.VERTICAL)
            .setUserID(UserManager.userId)
            .setRewardName(rewardName) //奖励的名称
            .setRewardAmount(rewardAmount)//奖励的数量
            .build()
        // The result arrives later through the callbacks below; if createAdNative yields null, the
        // safe call requests nothing.
        TTAdSdk.getAdManager().createAdNative(activity)?.loadRewardVideoAd(
            slot,
            object : TTAdNative.RewardVideoAdListener {

                override fun onError(code: Int, msg: String?) {
                    isLoading = false
                    listener.onRewardVideoLoadFail(code, msg)
                    Log.d("AdManager ", "onRewardVideoLoadFail - 激励广告加载失败($codeId)：$code,$msg")
                }

                // The ad is stored before the caller is told, so a show made from
                // onRewardVideoAdLoad finds it.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    rewardVideoAd = ad
                    isLoading = false
                    Log.d("AdManager","onRewardVideoAdLoad - 激励广告加载成功")
                    listener.onRewardVideoAdLoad()
                }

                // Both cache callbacks only clear the flag, and the load listener's
                // onRewardVideoCached is not called from here.
                override fun onRewardVideoCached() {
                    Log.d("AdManager","onRewardVideoCached")
                    isLoading = false
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    Log.d("AdManager","onRewardVideoCached - $ad")
                    isLoading = false
                }
            }
        )
    }

    fun show(activity: Activity, listener: RewardVideoAdListener) {
        // With no stored ad the whole block is skipped, and neither listener method ever runs.
        rewardVideoAd?.apply {
            setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    Log.d("AdManager","onAdShow - 激励广告展示")
                }

                override fun onAdVideoBarClick() {

                }

                override fun onAdClose() {
                    listener.onAdClose()
                }

                override fun onVideoComplete() {

                }

                override fun onVideoError() {

                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String,
                    errorCode: Int,
                    errorMsg: String
                ) {

                }

                override fun onSkippedVideo() {

                }

                // Of the caller's RewardVideoAdListener, only onAdClose and onRewardArrived are
                // called; the other events are empty or only logged.
                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                    Log.d("AdManager","激励广告奖励抵达($isRewardValid)")
                    listener.onRewardArrived()
                }
            })
            showRewardVideoAd(activity)
            // Clearing the ad right after play means each loaded ad is shown at most once, so a
            // new load is needed before the next show.
            rewardVideoAd = null
        }
    }
}
