/*
 * Requests one full-screen video ad for the given code each time showWithLoad is called, using a
 * muted mediation slot and vertical orientation. It shows the ad as soon as the SDK reports it
 * cached and its mediation manager is ready. Nothing is kept between calls. Load errors, the plain
 * load event and the no-argument cached event are only logged or ignored, so the listener hears
 * about a show and never about a failure.
 */
package com.calranex.mqjz.ad

import android.app.Activity
import android.util.Log

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.calranex.mqjz.ad.listener.InteractionExpressAdListener

// 插屏广告
class MediationInteractionExpressAdLoader(private val codeId: String) {

    /**
     * 加载并展示新交互广告
     */
    fun showWithLoad(activity: Activity, listener: InteractionExpressAdListener) {
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        val slot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .build()
            )
            .build()

        ttan.loadFullScreenVideoAd(
            slot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    Log.d("InteractionAd", "onError $code $msg")
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    Log.d("InteractionAd", "onFullScreenVideoAdLoad")
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    Log.d("InteractionAd", "onFullScreenVideoCached")
                    ad?.let {
                        val mediationManager = it.mediationManager
                        // If the mediation manager is missing or not ready, the cached ad is not
                        // shown and the listener is not called.
                        if (mediationManager != null && mediationManager.isReady) {
                            it.showFullScreenVideoAd(activity)
                            listener.onAdShow()
                        }
                    }
                }

                override fun onFullScreenVideoCached() {
                }
            })
    }
}
