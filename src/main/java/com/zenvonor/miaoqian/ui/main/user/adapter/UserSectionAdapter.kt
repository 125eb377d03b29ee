/*
 * Shows one titled settings section whose rows are drawn by a nested list of SettingItemAdapter.
 * The title comes from the constructor, and the String item passed to onBindViewHolder is not
 * read. Each bind gives the nested list a new SettingItemAdapter over the constructor's list. That
 * adapter reports clicks and switch changes by row position, which are turned back into
 * SettingItemModel entries and passed to the Listener given to setListener.
 */
package com.zenvonor.miaoqian.ui.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.ui.main.user.adapter.setting_item.SettingItemAdapter
import com.zenvonor.miaoqian.ui.main.user.adapter.setting_item.SettingItemModel
import com.zenvonor.miaoqian.ui.widget.section.SectionHeader

class UserSectionAdapter(
    val title: String,
    val list: List<SettingItemModel>
) : BaseSingleItemAdapter<String, UserSectionAdapter.VH>() {

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val sectionHeader: SectionHeader = view.findViewById(R.id.section_header)
        val recycler: RecyclerView = view.findViewById(R.id.recycler)
    }

    override fun onBindViewHolder(holder: VH, item: String?) {
        // A new adapter is made on every bind, but it is always built over the same list, so a row
        // position always maps to the same entry in list.
        val adapter = SettingItemAdapter(list)
        adapter.setListener(object : SettingItemAdapter.Listener {
            // mListener is read when the click fires, not when the row is bound, so calling
            // setListener after binding still takes effect. If no listener is set, the click is
            // dropped.
            override fun onClick(position: Int) {
                mListener?.onItemClick(list[position])
            }

            override fun onCheckedChange(position: Int, value: Boolean): Boolean {
                // With no listener this returns false, which per the interface doc means the
                // change is not intercepted.
                return mListener?.onItemSwitch(list[position], value) ?: false
            }

        })
        holder.recycler.adapter = adapter
        holder.sectionHeader.setTitle(title)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_user_section, parent, false)
        return VH(item)
    }

    interface Listener {
        /**
         * 某个 Item 的 bool 状态发生了变化
         *
         * @return true - 对改变事件进行拦截（自行处理bool改变事件，必须自行触发型 bool 值的改变，如网络请求），改变失败
         */
        fun onItemSwitch(item: SettingItemModel, value: Boolean): Boolean

        /**
         * 某个 Item 被点击
         */
        fun onItemClick(item: SettingItemModel)
    }

    private var mListener: Listener? = null
    fun setListener(listener: Listener) {
        mListener = listener
    }
}
