/*
 * Renders a single user-info item as either a member panel or a subscription panel.
 * onCreateViewHolder inflates one layout that holds both panels, and VH caches their views. Each
 * bind shows one panel and hides the other, so the two are never visible together. For
 * non-members, the equity list from UserManager drives both the header count and a nested equity
 * list.
 */
package com.calranex.mqjz.ui.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.model.UserInfoRes
import com.calranex.mqjz.ui.main.user.adapter.equity_item.EquityItemAdapter
import com.calranex.mqjz.ui.widget.YaButton
import com.calranex.mqjz.ui.widget.YaTextView
import com.calranex.mqjz.ui.widget.section.SectionHeader

/**
 * 订阅
 */
class UserSectionVipAdapter :
    BaseSingleItemAdapter<UserInfoRes, UserSectionVipAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        item: UserInfoRes?
    ) {
        // A null item or a false isVip() both fall to the subscription branch, so a missing user
        // is shown the subscription offer.
        if (item?.isVip() == true){
            holder.lySubscription.hideView()
            holder.lyVip.showView()
            holder.run {
                // Only the permanent case changes btRenew text; the dated case sets just the
                // expiry line.
                if (item.isPermanent()){
                    tvVipExpireTime.text =  "永久会员"
                    btRenew.text = "查看详情"
                }else{
                    // The formatted vipExpireTime is followed by a fixed expiry suffix.
                    tvVipExpireTime.text =  DateTimeUtil.formatDate(item.vipExpireTime) + " 到期"
                }
            }
        }else{
            val equityList = UserManager.getEquityList()
            // The advertised count is the list size, so a list of 4 entries gives a title
            // promising 4 benefits.
            holder.tvSectionName.setTitle("订阅会员，享${equityList.size}大权益")
            holder.lySubscription.showView()
            holder.lyVip.hideView()

            // A new EquityItemAdapter is attached on every subscription bind, built from the
            // adapter's own context and the current list.
            holder.recyclerView.adapter = EquityItemAdapter(
                context,
                equityList
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_user_section_vip,
                parent,
                false
            )
        )
    }

    /**
     * Both panels' views are looked up once per holder and reused across binds.
     */
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val lyVip: LinearLayout = view.findViewById(R.id.ly_vip)
        val btRenew: YaButton = view.findViewById(R.id.bt_renew)
        val tvVipExpireTime: YaTextView = view.findViewById(R.id.tv_vip_expire_time)

        val lySubscription: LinearLayout = view.findViewById(R.id.ly_subscription)
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler)
        val tvSectionName: SectionHeader = view.findViewById(R.id.tv_section_name)
    }

}
