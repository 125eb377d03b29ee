/*
 * Hosts a web game in a full-screen WebView: the URL and logo come from the launching intent, a
 * dot animation runs until the page reports it has loaded, and back presses ask for confirmation
 * before leaving. GET requests from the page are fetched through a shared OkHttpClient and handed
 * back to the WebView with their headers. Page events arrive over EventBus, which is registered in
 * initView and unregistered in beforeDestroy. At that point a task is also marked finished if the
 * screen stayed open long enough.
 */
package com.calranex.mqjz.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import com.calranex.base.extensions.hideView
import com.calranex.base.util.LogUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityGameBinding
import com.calranex.mqjz.event.GameEvent
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.game.utils.ViewUtil
import com.juyinggame.core.web.base.BaseWebViewClient

import okhttp3.OkHttpClient
import okhttp3.Request

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameActivity : BaseActivity<ActivityGameBinding>() {

    companion object {

        /**
         * The extra keys here must match the ones initData reads back.
         */
        fun actionStart(context: Context, iconResource: Int, url: String) {
            val intent = Intent(context, GameActivity::class.java)
            intent.putExtra("iconResource", iconResource)
            intent.putExtra("url", url)

            context.startActivity(intent)
        }


    }

    /**
     * Stays true until a GameEvent of type 0 arrives; the dot animation loop polls it.
     */
    private var isLoading = true
    private var mIconResource = R.drawable.game_icon
    private var mUrl: String = ""

    /**
     * Taken when the activity object is built, so the play time checked in beforeDestroy counts
     * from then.
     */
    private val enterTimestamp = System.currentTimeMillis()


    override fun getViewBinding(): ActivityGameBinding {
        return ActivityGameBinding.inflate(layoutInflater)
    }

    private fun finishLoading() {
        isLoading = false
        binding.llLoading.hideView()
    }

    private fun initData() {
        mIconResource = intent.getIntExtra("iconResource", R.drawable.game_icon)
        mUrl = intent.getStringExtra("url") ?: ""
    }

    private val client = OkHttpClient()

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {

        // Proxies GET requests through OkHttp so the responses can carry a permissive CORS header
        val wb = object : BaseWebViewClient() {

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                try {
                    if (request.method == "GET") {
                        val httpRequest = Request.Builder()
                            .url(request.url.toString())
                            .build()
                        // This is a blocking call; the WebView invokes this hook off the main
                        // thread, so it does not freeze the UI.
                        val httpResponse = client.newCall(httpRequest).execute()
                        val contentStream = httpResponse.body?.byteStream()
                        // Repeated headers are merged into one comma-joined value, because
                        // WebResourceResponse takes one string per name; for example, two
                        // Set-Cookie lines become "a=1, b=2".
                        val headers = httpResponse.headers.toMultimap().mapValues { it.value.joinToString() }.toMutableMap()
                        headers["Access-Control-Allow-Origin"] = "*"
                        return WebResourceResponse(
                            httpResponse.header("content-type"),
                            httpResponse.header("content-encoding"),
                            httpResponse.code,
                            httpResponse.message.ifEmpty { "OK" },
                            headers,
                            contentStream
                        )
                    }
                } catch (e: Exception) {
                    LogUtil.e("GAME ERROR"){"shouldInterceptRequest: $e"}
                }
                // Non-GET requests, and any GET whose fetch throws, fall back to the base client's
                // own handling.
                return super.shouldInterceptRequest(view, request)
            }


            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {


                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        binding.JbView.webViewClient = wb


        binding.JbView.apply {
            addJavascriptInterface(SqzzJsBridge(this@GameActivity))

            // Serves cached resources even when stale and goes to the network only when nothing is
            // cached.
            settings.cacheMode = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccessFromFileURLs = false
            // mUrl must already have been filled by initData, which initView calls first.
            loadUrl(mUrl)


        }
    }

    /**
     * Enabled from the start, so every back press opens the exit dialog instead of closing the
     * screen.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }

    private fun showExitDialog() {
        ConfirmDialog(this).apply {
            content = "是否退出游戏？"
            setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {

                }

                // Only confirming finishes the screen; onCancel does nothing.
                override fun onConfirm() {
                    finish()

                }
            })
            build()
            show()
        }
    }

    override fun beforeDestroy() {
        EventBus.getDefault().unregister(this)
        binding.JbView.removeJavascriptInterface("")
        binding.JbView.destroy()
        val currentTimestamp = System.currentTimeMillis()
        // Only sessions longer than 15000 ms mark the task done: closing after 20 s gives 20000 >
        // 15000 and calls finishTask, while closing after 10 s does not.
        if (currentTimestamp - enterTimestamp > 15000) {
            StoreManager.finishTask("GAME")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
        binding.ivGameLogo.setImageResource(mIconResource)
        onBackPressedDispatcher.addCallback(this, onBackPress)
        ReportManager.onEvent("game","天天躲喵喵")

        EventBus.getDefault().register(this)
        ViewUtil.hideStatusBar(this)

        // Cycles the loading text every 500 ms: "" becomes ".", then "..", then "...", and it
        // empties once it reaches three characters. The loop ends when isLoading turns false and
        // is cancelled along with the lifecycle.
        lifecycleScope.launch {
            while (isLoading) {
                delay(500)
                with(binding) {
                    val currentText = tvLoadingText.text.toString()

                    if (currentText.length >= 3) {
                        tvLoadingText.text = ""
                    } else {
                        tvLoadingText.text = "$currentText."
                    }
                }
            }
        }
        // Runs last, after initData has filled mUrl and the loading animation has started.
        initWebView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GameEvent) {
        // Type 0 ends loading, and type 1 asks to quit as a back press would; other types are
        // ignored. Events are delivered on the main thread, so views may be touched directly.
        when (event.type) {
            0 -> finishLoading()
            1 -> showExitDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the WebView's own paused state in step with the activity.
        binding.JbView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.JbView.onResume()
    }

}
