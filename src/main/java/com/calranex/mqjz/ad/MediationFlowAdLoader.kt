/*
 * Loads a batch of template feed ads from the mediation SDK into an in-memory queue and renders
 * them one at a time into a container. init must run first because load dereferences the native
 * loader it creates. load ignores calls while a request is running and skips a reload while the
 * previous batch is fresh. showAd then pops the head of the queue, renders it and clears loaded
 * once the queue is empty, so the next load fetches a new batch.
 */
package com.calranex.mqjz.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.calranex.base.util.LogUtil
import com.calranex.mqjz.ad.listener.FlowAdListener
import com.calranex.mqjz.ad.listener.FlowAdLoadListener

/**
 * 信息流广告
 */
class MediationFlowAdLoader : FlowAdLoader() {

    private val tagName = "CsjFlowAdLoader"

    /**
     * Created in init and null until then, so load throws if it is called first.
     */
    private var mTTAdNative: TTAdNative? = null

    var screenWidthDp = 0f

    // 预加载数量，默认 3
    var preloadSize = 3

    /**
     * load replaces this list with a fresh one, and showAd consumes it from the front.
     */
    private var mTTAds: MutableList<TTNativeExpressAd> = arrayListOf()


    private fun bindDislike(
        activity: Activity,
        ad: TTNativeExpressAd,
        container: ViewGroup,
        listener: FlowAdListener? = null
    ) {
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            // Any dislike choice clears the container and reports the ad as closed.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                container.removeAllViews()
                listener?.onAdClose()
            }

            override fun onCancel() {
            }
        })
    }

    override fun init(application: Context, codeId: String, adkey: String) {
        this.codeId = codeId
        this.adKey=adkey
        this.mTTAdNative = TTAdSdk.getAdManager().createAdNative(application)
        this.screenWidthDp = UIUtils.getScreenWidthDp(application)
    }

    override fun isReady(): Boolean {
        return loaded && mTTAds.isNotEmpty()
    }

    override fun load(listener: FlowAdLoadListener) {
        LogUtil.debug(tagName) { "####### 信息流广告开始加载" }
        if (isLoading) { //正在加载中，防止重复请求
            return
        }
        // A batch loaded within the expiry window is kept, and the caller is told instead of a new
        // request being made.
        if (loaded && !hasExpires()) {
            listener.onRepeatedLoad()
            return
        }
        isLoading = true
        loaded = false
        // Discards ads left from an earlier batch before new ones are requested.
        mTTAds = arrayListOf()
        val expressViewWidth = screenWidthDp

        //创建广告位
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            // 可定制广告位尺寸, 高度可以传入0，模板会自动调整，设置之后以模板为主
            .setExpressViewAcceptedSize(expressViewWidth, 0f)
            .setAdCount(preloadSize)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        //请求广告
        mTTAdNative!!.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {

            override fun onError(code: Int, error: String) {
                isLoading = false
                LogUtil.debug(tagName) { "####### 信息流广告加载失败($codeId)：$code,$error" }
                // Only for code 20001 is the timestamp refreshed; loaded stays false, so this does
                // not block the next load.
                if (code == 20001) {
                    lastLoadedTime = System.currentTimeMillis()
                }
                listener.onLoadFail(code, error)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                isLoading = false
                // The timestamp is refreshed even when the list is null or empty; then loaded
                // stays false and the listener gets no call.
                lastLoadedTime = System.currentTimeMillis()
                ads?.let {
                    if (ads.isNotEmpty()) {
                        LogUtil.debug(tagName) { "####### 信息流广告加载成功(${ads.size})" }
                        loaded = true
                        mTTAds.addAll(it)
                        listener.onAdLoad()
                    }
                }
            }

        })

    }

    override fun show(activity: Activity, container: ViewGroup, listener: FlowAdListener) {
        showAd(activity, container, listener)
    }

    fun showAd(activity: Activity, container: ViewGroup, listener: FlowAdListener? = null) {
        if (loaded) {
            if (mTTAds.isEmpty()) {
                loaded = false
                return
            }
            // Takes the oldest ad; with preloadSize 3, a batch serves three show calls before
            // loaded turns false.
            val mTTAd = mTTAds.removeAt(0)
            if (mTTAds.isEmpty()) {
                loaded = false
            }
            //设置广告互动监听回调
            mTTAd.setExpressInteractionListener(object :
                TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View, type: Int) {
                }

                override fun onAdShow(view: View, type: Int) {
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                }

                // The view is attached only once rendering succeeds, and it replaces whatever the
                // container held.
                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    container.removeAllViewsInLayout()
                    container.addView(view)
                    listener?.onAdShow()
                }

            })

            bindDislike(activity, mTTAd, container, listener)
            // render runs after both listeners are bound, so the render and dislike callbacks
            // reach them.
            mTTAd.render()

            if (mTTAds.isEmpty()) {
                loaded = false
            }

        }

    }

}
