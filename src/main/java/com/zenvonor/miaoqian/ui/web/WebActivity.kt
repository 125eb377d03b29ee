/*
 * Shows a page in a WebView. The title and url intent extras fill the toolbar title and the first
 * load, and JavaScript is turned on. A refresh view reloads the current page, and the toolbar's
 * navigation button closes the screen.
 */
package com.zenvonor.miaoqian.ui.web

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.databinding.ActivityWebBinding
import I0.f

class WebActivity : BaseActivity<ActivityWebBinding>() {

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        // A missing extra becomes an empty string rather than null.
        val title: String = intent.getStringExtra("title") ?: ""
        val url: String = intent.getStringExtra("url") ?: ""
        binding.lyToolBar.title = title
        val wvContent = binding.wvContent
        wvContent.settings.javaScriptEnabled = true
        wvContent.loadUrl(url)
        // Each override only forwards to WebViewClient, so pages keep the default handling; having
        // a client set keeps link navigation inside this WebView.
        wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }
        }
        binding.ivRefresh.f {
            // reload repeats the current page, which can differ from the url extra once the user
            // has navigated.
            binding.wvContent.reload()
        }
    }

    private fun initToolbar() {
        binding.lyToolBar.setNavigationOnClickListener {
            finish()
        }
    }
}
