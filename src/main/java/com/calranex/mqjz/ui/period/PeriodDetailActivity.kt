/*
 * Opens a period-detail screen whose layout comes from ActivityPeriodDetailBinding and whose view
 * model is created lazily. Callers start it through actionStart, passing the period record along.
 */
package com.calranex.mqjz.ui.period

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.databinding.ActivityPeriodDetailBinding

class PeriodDetailActivity : BaseActivity<ActivityPeriodDetailBinding>() {
    /**
     * Created on first access. ViewModelProvider scopes the instance to this activity, so later
     * reads return the same object.
     */
    val vm by lazy { ViewModelProvider(this).get(PeriodManagerViewModel::class.java) }

    override fun getViewBinding(): ActivityPeriodDetailBinding {
        return ActivityPeriodDetailBinding.inflate(layoutInflater)
    }

    companion object {
        fun actionStart(context: Context, data: PeriodEntity) {
            val intent = Intent(context, PeriodDetailActivity::class.java)
            // The record travels under the key "data". This putExtra overload only compiles if
            // PeriodEntity is Parcelable or Serializable.
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

}
