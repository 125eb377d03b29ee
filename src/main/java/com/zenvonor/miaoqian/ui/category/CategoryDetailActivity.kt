/*
 * Starts a screen for one category rank entry, which actionStart puts in the intent under "data";
 * the activity itself only inflates its layout.
 */
package com.zenvonor.miaoqian.ui.category

import android.content.Context
import android.content.Intent
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.database.bill.CategoryRankEntity
import com.zenvonor.miaoqian.databinding.ActivityCategoryDetailBinding

class CategoryDetailActivity : BaseActivity<ActivityCategoryDetailBinding>() {

    override fun getViewBinding(): ActivityCategoryDetailBinding {
        return ActivityCategoryDetailBinding.inflate(layoutInflater)
    }

    companion object {
        fun actionStart(context: Context, data: CategoryRankEntity) {
            val starter = Intent(context, CategoryDetailActivity::class.java)
            // This putExtra overload compiles only if CategoryRankEntity is Parcelable or
            // Serializable.
            starter.putExtra("data", data)
            context.startActivity(starter)
        }
    }
}
