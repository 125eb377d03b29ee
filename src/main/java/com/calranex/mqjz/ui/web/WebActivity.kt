/*
 * Shows one web page in a WebView, using the title, URL and optional background color passed in
 * through the start intent. It tints the page and toolbar, turns on JavaScript, and exposes a
 * bridge object named "Android" only while the shown page's host matches the start URL's host.
 * Link taps are split by scheme: http(s) links stay in the view, and other schemes are handed to
 * outside apps. Image downloads go through a storage-permission step before Android 10, and a
 * file-chooser request opens a one-image picker. initView registers this activity with EventBus
 * and beforeDestroy unregisters it, so the two must stay paired.
 */
package com.calranex.mqjz.ui.web

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.MaterialColors
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityWebBinding
import com.calranex.mqjz.event.WebEvent
import com.calranex.mqjz.manager.UpdateManager
import com.calranex.mqjz.sdk.WxSDK
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.calranex.mqjz.util.Tips
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        /**
         * The extra keys "title", "url" and "backgroundColor" are read back in initView, and
         * setBridgeFor reads "url" again. A null backgroundColor comes back as null, which
         * initView treats the same as an empty string.
         */
        fun actionStart(context: Context, title: String, url: String, backgroundColor: String? = null) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("backgroundColor", backgroundColor)
            context.startActivity(intent)
        }
    }

    /**
     * WebView hands this callback over in onShowFileChooser; each new chooser request replaces the
     * one held before.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var photoLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var requestPhotoPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Holds the download URL between the download listener and the asynchronous permission result.
     * Because the permission callback reads this field later, a second download started before
     * that result arrives overwrites the first URL.
     */
    private var downloadUrl: String = ""

    /**
     * The lazy init defers creation until binding exists. setBridgeFor adds and removes this same
     * instance, so every page sees one shared bridge object.
     */
    private val webAppInterface by lazy { WebAppInterface(this, binding.wvContent) }

    /**
     * Uses the same rule as the toolbar's navigation icon: step back through WebView history while
     * any exists, otherwise close the activity.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.wvContent.canGoBack()) {
                goBack()
            } else {
                finish()
            }
        }
    }

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initToolbar()
        onBackPressedDispatcher.addCallback(this, onBackPress)
        // registerForActivityResult must run before the activity reaches STARTED, so both
        // launchers have to be created during creation, not lazily at first use.
        photoLauncher = createActivityResultLauncher()
        requestPhotoPermissionLauncher = createPhotoPermissionLauncher()
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        val backgroundColor = intent.getStringExtra("backgroundColor") ?: ""
        // toColorInt goes through Color.parseColor, so "#RRGGBB" or "#AARRGGBB" works, for example
        // "#FFFFFF". A malformed string throws IllegalArgumentException. An empty value falls back
        // to the theme's colorPrimaryContainer, or to transparent if the theme lacks that
        // attribute.
        val bgColor = if(backgroundColor.isNotEmpty()) {
            backgroundColor.toColorInt()
        } else {
            MaterialColors.getColor(this, com.google.android.material.R.attr.colorPrimaryContainer, Color.TRANSPARENT)
        }
        binding.page.setBackgroundColor(bgColor)
        binding.lyToolBar.setBackgroundColor(bgColor)
        binding.lyToolBar.title = title
        initWebView(url)

        // 初始化刷新按钮
        binding.ivRefresh.setOnThrottleClickListener {
            // 刷新网页
            binding.wvContent.reload()
        }
    }

    /**
     * Only preDownload reaches this method, and only below Android 10. If the permission is
     * already granted, the download starts at once; otherwise the request's answer arrives in the
     * launcher from createPhotoPermissionLauncher.
     */
    private fun checkPhotoPermission() {
        Log.d("downloadImage", "checkPhotoPermission")
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPhotoPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            downloadImage(downloadUrl)
        }
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only the first selected item is used, which matches setMaxSelectNum(1) in
                // openGallery; an empty selection does nothing.
                val selectList = PictureSelector.obtainSelectorList(result.data)
                if (selectList.isNotEmpty()) {
                    val media = selectList[0]
                    // Prefers the compressed file, then the cropped file, then the original path.
                    val filepath = media.compressPath
                        ?: media.cutPath
                        ?: media.realPath
                    uploadFile(filepath)
                }
            }
        }
    }

    private fun createPhotoPermissionLauncher(): ActivityResultLauncher<String> {
        return registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                downloadImage(downloadUrl)
            } else {
                Tips.show("获取图片存储权限失败")
            }
        }
    }

    private fun downloadImage(url: String) {
        // The IO dispatcher keeps the download off the main thread, and lifecycleScope cancels it
        // when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            downloadImageTask(url, this@WebActivity)
        }
    }

    private fun initToolbar() {
        binding.lyToolBar.setNavigationOnClickListener {
            if (binding.wvContent.canGoBack()) {
                goBack()
            } else {
                finish()
            }
        }
    }

    private fun initWebView(webLink: String) {
        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.loadUrl(webLink)
        // The bridge is added here without any host check, because the start page always matches
        // its own host under the setBridgeFor rule.
        binding.wvContent.addJavascriptInterface(webAppInterface, "Android")

        binding.wvContent.webViewClient  = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A missing request or URL yields false, which lets WebView load the page itself.
                return request?.url?.toString()?.let { url ->
                    this@WebActivity.shouldOverrideUrlLoading(url)
                } ?: false
            }

        }

        binding.wvContent.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                this@WebActivity.filePathCallback = filePathCallback
                openGallery()
                return false
            }
        }

        binding.wvContent.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            downloadUrl = url
            when {
                url.startsWith("data:image/jpeg;base64") -> preDownload()
                mimeType.isEmpty() -> {
                    if (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".png")) {
                        preDownload()
                    }
                }
                mimeType.startsWith("image/") -> preDownload()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root "page" view by the system bar insets so the content is not drawn under the
        // status and navigation bars. The insets are returned unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Tries the app that handles clientUrl first. If no activity resolves it, the method opens
     * webUrl, or does nothing when webUrl is empty. startActivity can still throw, which is why
     * the callers wrap this in try/catch.
     */
    private fun openAccount(context: Context, clientUrl: String, webUrl: String = "") {
        val intent = Intent(Intent.ACTION_VIEW, clientUrl.toUri())
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            if(webUrl.isNotEmpty()) {
                val webIntent = Intent(Intent.ACTION_VIEW, webUrl.toUri())
                context.startActivity(webIntent)
            }
        }
    }

    private fun openGallery() {
        PictureSelector.create(this@WebActivity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isDirectReturnSingle(true)
            .setCompressEngine(PhotoSelectorUtil.ImageFileCompressEngine())
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(this))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setEditMediaInterceptListener(PhotoSelectorUtil.getCustomEditMediaEvent(this))
            .forResult(photoLauncher)
    }

    private fun preDownload() {
        // From Android 10 (Q) the download skips the storage-permission check entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上版本直接下载，不检查存储权限
            downloadImage(downloadUrl)
        } else {
            // 对于低于 Android 10 的版本，需要检查存储权限
            checkPhotoPermission()
        }
    }

    /** Goes back one page, first setting the bridge for the page it returns to. */
    private fun goBack() {
        // goBack is only called after canGoBack is true, so currentIndex is at least 1. The entry
        // at currentIndex - 1 is the page about to be shown; with history [A, B, C] at index 2,
        // the bridge is set for B.
        binding.wvContent.copyBackForwardList().run { setBridgeFor(getItemAtIndex(currentIndex - 1)?.url) }
        binding.wvContent.goBack()
    }

    /** The bridge is given only to pages on the start page's host; a change shows from the next page load. */
    private fun setBridgeFor(url: String?) {
        if (url?.toUri()?.host.equals(intent.getStringExtra("url")?.toUri()?.host, ignoreCase = true)) {
            binding.wvContent.addJavascriptInterface(webAppInterface, "Android")
        } else {
            binding.wvContent.removeJavascriptInterface("Android")
        }
    }

    private fun shouldOverrideUrlLoading(url: String): Boolean {
        // URLs with this prefix go to WxSDK.openCustomer and are consumed, so WebView never loads
        // them.
        if(url.startsWith("https://work.weixin.qq.com")) {
            WxSDK.openCustomer(url)
            return true
        }
        // The "http" prefix covers both http and https. Returning false lets WebView load the
        // link, after the bridge has been updated for its host.
        if(url.startsWith("http")) {
            // 如果是h5的网址，使用webview打开；只有起始域名的页面可调用 Android 接口
            setBridgeFor(url)
            return false
        }

        if(url.startsWith("xhsdiscover://")) {
            try {
                // 如果是小红书，使用小红书打开
                val xhsId = url.split("/").last()
                openAccount(this, url, "https://www.xiaohongshu.com/user/profile/$xhsId")
            } catch (e: Exception) {
                Tips.show("未安装小红书")
            }
            return true
        }

        // Any other scheme is handed to an outside app with no web fallback. Returning true
        // afterwards keeps WebView from ever trying to load a non-http scheme, even when opening
        // it failed.
        try {
            openAccount(this, url)
        } catch (e: Exception) {
            Tips.show("找不对相关 APP")
        }

        return true // 表示该 URL 已被处理，不再进行默认加载
    }

    private fun uploadFile(filepath: String) {
        // lifecycleScope runs this on the main dispatcher, unlike downloadImage, which switches to
        // IO.
        lifecycleScope.launch {
            uploadFileTask(filepath, this@WebActivity)
        }
    }

    override fun beforeDestroy() {
        super.beforeDestroy()
        // Unregistering first keeps EventBus from delivering a WebEvent after the WebView is
        // destroyed; the bridge is also removed before destroy is called.
        EventBus.getDefault().unregister(this)
        binding.wvContent.removeJavascriptInterface("Android")
        binding.wvContent.destroy()
    }

    /**
     * Events are delivered on the main thread. Only type 0 is handled, and any other type is
     * ignored; showUpdate receives this activity as its context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WebEvent) {
        when (event.type) {
            // 0：检查应用更新
            0 -> {
                lifecycleScope.launch {
                    Log.d("WebAppInterface", "UPDATE_APP")
                    UpdateManager.checkUpdate { updateInfo ->
                        showUpdate(this@WebActivity, updateInfo)
                    }
                }
            }
        }
    }
}
