/*
 * Supplies a single header row whose ShadowLayout is resized at each bind to the screen width plus
 * 52.dp, which makes it wider than the screen.
 */
package com.zenvonor.miaoqian.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.zenvonor.miaoqian.R
import com.lihang.ShadowLayout
import ext.dp
import utils.ScreenLockChecker

/**
 * Header Adapter
 * <p>
 * 单项 Adapter，用于在 RecyclerView 顶部显示带阴影的布局。
 * 阴影布局宽度为屏幕宽度再加 52dp。
 */
class HeaderAdapter : BaseSingleItemAdapter<String, HeaderAdapter.VH>() {

    class VH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_header, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, item: String?) {
        val mShadowLayout: View = holder.itemView.findViewById<ShadowLayout>(R.id.mShadowLayout)

        // 动态调整阴影布局宽度：屏幕宽度 + 52dp
        val layoutParams = mShadowLayout.layoutParams
        // The first value of screenSize is used as the width; e.g. with 1080 and 52.dp giving 156,
        // the layout becomes 1236 wide.
        val screenWidth = ScreenLockChecker.screenSize(context).first
        layoutParams.width =  screenWidth + 52.dp
        // Assigning layoutParams back makes the view request a layout with the new width.
        mShadowLayout.layoutParams = layoutParams
    }
}
