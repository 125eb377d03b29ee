/*
 * A full-screen agreement dialog that cannot be cancelled. Its layout text is parsed as HTML, and
 * each link is rewritten so that a tap opens WebActivity. Agree only notifies the listener, while
 * disagree ends the app.
 */
package com.calranex.mqjz.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.SuperTextUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogUserAgreementBinding
import com.calranex.mqjz.ui.web.WebActivity

class UserAgreementDialog : BaseDialog<DialogUserAgreementBinding>() {
    interface Listener {
        fun onConfirm()
    }

    private var mListener: Listener? = null

    /**
     * Supplies BaseDialog with this dialog's inflated binding.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUserAgreementBinding = DialogUserAgreementBinding.inflate(inflater, container, false)

    companion object {
        @JvmStatic
        fun newInstance(): UserAgreementDialog {
            return UserAgreementDialog()
        }
    }

    /**
     * Finishes the host activity and then kills this process, so the app exits instead of
     * returning to an earlier screen.
     */
    private fun exitApp() {
        requireActivity().finish()
        Process.killProcess(Process.myPid())
    }

    /**
     * The tapped link's text becomes the page title, and both are passed as the "title" and "url"
     * extras.
     */
    private fun toWeb(title: String, url: String) {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        requireContext().startActivity(intent)
    }

    override fun initView() {
        this.setCancelable(false)
        // The source HTML comes from the text the layout already holds.
        val text = Html.fromHtml(binding.tvContent.text.toString(), Html.FROM_HTML_MODE_COMPACT)
        binding.tvContent.text = SuperTextUtil.replaceLinks(text) { linkText, url -> toWeb(linkText, url) }
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Agree does not dismiss here; that is left to the listener.
        binding.btAgree.setOnThrottleClickListener { mListener?.onConfirm() }
        binding.btDisagree.setOnThrottleClickListener {
            exitApp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setCancelable(false)
        // setStyle must run in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only by onStart, so the full-screen size is applied here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }


    fun setListener(listener: Listener) {
        mListener = listener
    }
}
