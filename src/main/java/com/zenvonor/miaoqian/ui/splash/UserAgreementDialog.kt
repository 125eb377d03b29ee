/*
 * Shows a consent dialog that cannot be dismissed by back or an outside tap, with HTML links in
 * its body that open in-app web pages. Agreeing only notifies a Listener registered through
 * setListener, while disagreeing finishes the host activity and kills the process. Callers create
 * it with newInstance, and the listener should be set before the user can tap Agree, since the tap
 * is ignored while mListener is null.
 */
package com.zenvonor.miaoqian.ui.splash

import util.HtmlLinkUtils

import ext.click

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zenvonor.base.base.BaseDialog
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.databinding.DialogUserAgreementBinding
import com.zenvonor.miaoqian.ui.web.WebActivity

import kotlin.jvm.JvmStatic

/*
 * @Description 用户协议
 */
class UserAgreementDialog : BaseDialog<DialogUserAgreementBinding>() {

    private var mListener: Listener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUserAgreementBinding {
        return DialogUserAgreementBinding.inflate(inflater, container, false)
    }

    /** 退出App */
    private fun exitApp() {
        // Finishing the activity comes first, then the whole process is killed, so no later screen
        // of the app keeps running.
        requireActivity().finish()
        Process.killProcess(Process.myPid())
    }

    /**
     * 跳转到网页
     * @param title 网页标题
     * @param url 网页地址
     */
    private fun toWeb(title: String, url: String) {
        // The page title and address travel as string extras under the keys "title" and "url".
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        requireContext().startActivity(intent)
    }

    override fun initView() {
        // This blocks back-press and outside-touch dismissal, so the buttons are the only way out
        // of the dialog.
        isCancelable = false

        //替换文本中的跳转链接
        val spanned = Html.fromHtml(
            binding.tvContent.text.toString(),
            Html.FROM_HTML_MODE_COMPACT
        )
        // The text from the layout is first parsed as compact HTML, and the resulting spans are
        // then passed to replaceLinks with a callback that opens each link's title and url through
        // toWeb.
        binding.tvContent.text = HtmlLinkUtils.replaceLinks(spanned) { title, url -> toWeb(title, url) }

        //设置文本可以点击
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        //同意
        binding.btAgree.click {
            // With no listener set, the safe call does nothing and the dialog stays open.
            mListener?.onConfirm()
        }

        //不同意
        binding.btDisagree.click {
            exitApp()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // The window can be null before the dialog is shown, in which case the custom background
        // is simply not applied.
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        return dialog
    }

    /**
     * 设置监听
     * @param listener [Listener]
     */
    fun setListener(listener: Listener) {
        mListener = listener
    }

    companion object {
        /**
         * 创建一个新的实例
         * @return [UserAgreementDialog]
         */
        @JvmStatic
        fun newInstance(): UserAgreementDialog {
            return UserAgreementDialog()
        }
    }

    interface Listener {
        /** 按钮回调 */
        fun onConfirm()
    }

}
