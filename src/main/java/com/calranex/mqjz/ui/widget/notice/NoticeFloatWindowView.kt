/*
 * Shows at most one floating notice for a page: initView asks NoticeManager for the page's float
 * list and takes the first entry. The view hides itself when there is none. It is shown only after
 * the image and both click handlers are set.
 */
package com.calranex.mqjz.ui.widget.notice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.databinding.ViewNoticeFloatWindowItemBinding
import com.calranex.mqjz.manager.NoticeManager

/**
 * Floating notice on a page: the first "float" notice for the page, tap to follow it, close to
 * count it as shown.
 */
class NoticeFloatWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ViewNoticeFloatWindowItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Suspends while the list loads, so it must be called from a coroutine.
     */
    suspend fun initView(pageName: String) {
        val notice = NoticeManager.loadFloatList(pageName).firstOrNull()
        if (notice == null) {
            hideView()
            return
        }
        Glide.with(context).load(notice.imgUrl).into(binding.ivNoticeCover)
        binding.ivNoticeCover.setOnThrottleClickListener {
            NoticeManager.goto(context, notice)
        }
        binding.ivNoticeClose.setOnThrottleClickListener {
            // Only closing adds to the show count; tapping the image does not.
            NoticeManager.addShowCount(notice)
            hideView()
        }
        showView()
    }
}
