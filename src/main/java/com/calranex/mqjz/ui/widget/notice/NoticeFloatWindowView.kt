package com.calranex.mqjz.ui.widget.notice

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calranex.mqjz.manager.NoticeManager

/**
 * 页面悬浮通知：展示该页面优先级最高的 float 通知图片，点击跳转
 */
class NoticeFloatWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val ivImage = ImageView(context).also { addView(it) }

    suspend fun initView(pageName: String) {
        val notice = NoticeManager.loadFloatList(pageName).firstOrNull() ?: return
        Glide.with(this).load(notice.imgUrl).into(ivImage)
        ivImage.setOnClickListener { NoticeManager.goto(context, notice) }
    }
}
