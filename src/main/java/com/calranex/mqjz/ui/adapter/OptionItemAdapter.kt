/*
 * Shows a list of OptionModel entries as buttons, keeps a single selected position and reports the
 * value of each newly chosen item through Listener. The constructor finds the starting selection
 * by comparing each model's value with value. Binding then styles each row in one of three ways,
 * tested in order: selected, matching anchor, or plain. A click moves selectedPosition, asks
 * RecyclerView to rebind the old and new rows so their styles swap, then calls the listener set
 * through setListener, which can be registered after construction.
 */
package com.calranex.mqjz.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.model.OptionModel

/**
 * 通用选项 RecyclerView Adapter
 * <p>
 * 泛型 Adapter，用于展示可选列表项。
 * 选中项与 anchor 项都使用 btn_bg_primary_8 背景，anchor 项另做半透明处理。
 *
 * @param <T>      选项值的类型
 * @param list    选项列表
 * @param value   当前选中的值
 * @param anchor  可选的锚点项（btn_bg_primary_8 背景 + 半透明）
 */
class OptionItemAdapter<T>(
    private val list: MutableList<OptionModel<T>>,
    private val value: T,
    private val anchor: T?=null
) : RecyclerView.Adapter<OptionItemAdapter<T>.MyViewHolder>() {

    /** 当前选中项位置，-1 表示未选中 */
    private var selectedPosition = -1

    /** 外部事件监听器 */
    private var listener: Listener<T>? = null

    /**
     * 选项选中事件监听器
     */
    interface Listener<T> {
        fun onItemSelected(value: T)
    }

    /**
     * indexOfFirst gives -1 when no model holds value, which matches the unselected convention,
     * and gives the first match when several models share the value.
     */
    init {
        // 根据 value 定位当前选中项的位置
        selectedPosition = list.indexOfFirst { it.value == value }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_option_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val optionModel = list[position]
        holder.button.text = optionModel.label

        // The selected branch is tested before the anchor branch, so when anchor equals the
        // selected value that row is drawn fully opaque.
        if (selectedPosition == position) {
            // 选中项：primary 背景 + 白色文字
            holder.button.setBackgroundResource(R.drawable.btn_bg_primary_8)

            holder.button.setTextColor(
                ContextCompat.getColor(
                    AppManager.context,
                    R.color.white
                )
            )
        } else if (optionModel.value == anchor) {
            // anchor 项：primary 背景 + 白色文字，再做半透明处理
            holder.button.setBackgroundResource(R.drawable.btn_bg_primary_8)
            holder.button.setTextColor(
                ContextCompat.getColor(
                    AppManager.context,
                    R.color.white
                )
            )
            // mutate() gives this button its own drawable state, so alpha 64 out of 255 (about 25%
            // opacity) does not spread to other views using btn_bg_primary_8; a later bind
            // replaces the background through setBackgroundResource or null.
            holder.button.background.mutate().alpha = 64
        } else {
            // 普通项：默认文字颜色，无特殊背景
            holder.button.background  = null
            holder.button.setTextColor(
                ContextCompat.getColor(
                    AppManager.context,
                    R.color.text_2
                )
            )
        }
    }

    override fun getItemCount(): Int = list.size

    // ===================================================================================
    // 事件监听注册
    // ===================================================================================

    /**
     * 注册选项选中事件监听器
     */
    fun setListener(listener: Listener<T>) {
        this.listener = listener
    }

    // ===================================================================================
    // ViewHolder
    // ===================================================================================

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * The cast requires the root view of adapter_option_item to be a Button.
         */
        val button: Button = itemView as Button

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Tapping the row that is already selected does nothing, so the listener is not called
            // twice for the same value.
            if (selectedPosition == bindingAdapterPosition) return

            // 取消旧选中态，设置新选中态
            val oldPosition = selectedPosition
            // selectedPosition must change before the notify calls because the rebinds read it to
            // pick each style; e.g. moving from 2 to 5 rebinds row 2 as plain or anchor and row 5
            // as selected.
            selectedPosition = bindingAdapterPosition
            notifyItemChanged(oldPosition)              // 旧项回退样式
            notifyItemChanged(selectedPosition)         // 新项应用选中样式

            // 回调外部选中值
            listener?.onItemSelected(list[selectedPosition].value)
        }
    }
}
