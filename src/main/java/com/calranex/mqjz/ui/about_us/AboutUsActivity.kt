/*
 * Sets up the about screen, where each row gets a throttled click handler. The agreement and
 * privacy rows open links from string resources in WebActivity, another row opens a
 * customer-service contact, and another copies the contact email. Account and email values are
 * read from CloudManager when a row is clicked, while the email text is shown once in initView.
 * For the two social rows, openAccount first tries the CloudManager value as an app URI and falls
 * back to a web profile URL built from it. onCreate pads the root view by the system bar insets.
 */
package com.calranex.mqjz.ui.about_us

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.ViewUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityAboutUsBinding
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.sdk.WxSDK
import com.calranex.mqjz.ui.web.WebActivity
import com.calranex.mqjz.util.Tips

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun getViewBinding(): ActivityAboutUsBinding = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initUserAgreementView()

        initUserPrivacyView()

		binding.tvEmail.text = CloudManager.email

		binding.llWxKf.setOnThrottleClickListener {
			// An empty wxCustomer falls back to opening wxTempCustomer in WebActivity with an
			// empty title.
			if (CloudManager.wxCustomer.isNotEmpty()) {
				WxSDK.openCustomer(CloudManager.wxCustomer)
			} else {
				WebActivity.actionStart(this@AboutUsActivity, "", CloudManager.wxTempCustomer)
			}
		}
		binding.llXhs.setOnThrottleClickListener {
			val userId = CloudManager.xhsCustomer
			// Keeps only the text after the last "/", so "a/b/123" gives ".../user/profile/123",
			// and a value with no "/" is appended whole; an exception leaves the web URL empty.
			val appUrl = try {
				"https://www.xiaohongshu.com/user/profile/${userId.split("/").last()}"
			} catch (e: Exception) {
				""
			}
			openAccount(this, userId, appUrl)
		}
		binding.llWeibo.setOnThrottleClickListener {
			val userId = CloudManager.weiboCustomer
			val appUrl = try {
				"https://weibo.com/u/${userId.split("uid=").last()}"
			} catch (e: Exception) {
				""
			}
			openAccount(this, userId, appUrl)
		}
		binding.llEmail.setOnThrottleClickListener {
			ViewUtil.copyToClipboard(this, "喵钱记账邮箱", CloudManager.email)
			Tips.show("已复制到粘贴板")
		}
    }

    private fun initUserAgreementView() {
        binding.llUserAgreement.setOnThrottleClickListener {
            toWeb("用户协议", getString(R.string.user_agreement_link))
        }
    }

    private fun initUserPrivacyView() {
        binding.llUserPrivacy.setOnThrottleClickListener {
            toWeb("隐私政策", getString(R.string.user_privacy_link))
        }
    }

	private fun openAccount(context: Context, clientUrl: String, webUrl: String) {
		// The handler check decides the route: if some activity resolves clientUrl, that opens;
		// otherwise webUrl opens as a plain view intent.
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clientUrl))
		//打开客户端
		if (intent.resolveActivity(context.packageManager) != null) {
			context.startActivity(intent)
		} else {
			val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))//打开网页
			context.startActivity(intent1)
		}
	}

    private fun toWeb(title: String, url: String) {
        val intent = Intent(this, WebActivity::class.java)
        // Title and URL travel as extras under the keys "title" and "url".
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 处理 insets
        val page = findViewById<View>(R.id.page)
        // setPadding replaces any layout padding with the bar sizes on each insets dispatch;
        // returning the insets unchanged passes them on to children.
        ViewCompat.setOnApplyWindowInsetsListener(page) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
