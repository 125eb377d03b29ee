/*
 * Shows one countdown entry, chosen by the id in the start intent, and lets the user edit it,
 * delete it or save the card as an image. On each resume the id is read, stored in the view model
 * and the record is reloaded. A collector on the view model's edited data then fills the title,
 * date, background and colour and computes the day difference, which a second collector passes on.
 * Saving below Android Q first requests write-storage permission through a launcher registered in
 * onCreate.
 */
package com.calranex.mqjz.ui.countdown

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.base.util.FileUtil
import com.calranex.base.util.ShareUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.databinding.ActivityCountdownDetailBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.util.CalendarUtil
import com.calranex.mqjz.util.LunarUtil
import com.calranex.mqjz.util.Tips
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class CountdownDetailActivity: BaseActivity<ActivityCountdownDetailBinding>() {

    /**
     * Assigned in onCreate and used by save clicks below Android Q.
     */
    private lateinit var requestPhotoPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Created on first access from a provider scoped to this activity, so the same instance
     * survives configuration changes.
     */
    val vm by lazy { ViewModelProvider(this)[CountdownDetailViewModel::class.java] }

    override fun getViewBinding(): ActivityCountdownDetailBinding {
        return ActivityCountdownDetailBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The id is stored under the key "id", which initData reads back. If the id is missing or
         * empty, the screen shows a message and closes.
         */
        fun actionStart(context: Context, id: String) {
            val intent = Intent(context, CountdownDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.btEdit.setOnThrottleClickListener {
            // Passes the id stored by initData. Because onResume reloads the data, edits show up
            // when this screen returns to the front.
            CountdownAddActivity.actionStart(this, vm.id.value)
        }

        initDeleteView()
        initSaveView()
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.countdown_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // registerForActivityResult must run before the activity is STARTED, so the launcher is
        // created here rather than on click.
        requestPhotoPermissionLauncher = createPhotoPermissionLauncher()
    }

    private fun initData() {
        val id = intent.getStringExtra("id") ?: ""
        // The elvis turns a missing extra into "", so both the missing and the empty case end
        // here.
        if (id == "") {
            Tips.show("数据错误")
            finish()
            return
        }
        // The id is set before loadData runs, so the edit button already has it while loading is
        // in progress.
        vm.id.value = id
        lifecycleScope.launch {
            vm.loadData(id)
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initDeleteView() {
        binding.btDelete.setOnThrottleClickListener {
            val dialog = ConfirmDialog(this)
            dialog.content = "确定删除吗？"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    delete()
                }
            })
            dialog.build()
            dialog.show()
        }
    }

    //删除倒数日
    fun delete() {
        lifecycleScope.launch {
            // The origin record is deleted first. Its id is still read from vm.originData
            // afterwards to find the records that point to it.
            CountdownRepository.delete(vm.originData.value!!)
            val children = CountdownRepository.loadByOriginCountdownId(vm.originData.value!!.id)
                ?: run {
                    finish()
                    return@launch
                }
            for (child in children) {
                // Only children with a calendar event id have their event removed before the
                // record itself is deleted.
                if (child.eventId != null) {
                    CalendarUtil.deleteCalendarEvent(this@CountdownDetailActivity, child.eventId!!)
                }
                CountdownRepository.delete(child)
            }
            finish()
        }
    }

    private fun initSaveView() {
        binding.btSaveImage.setOnThrottleClickListener {
            // From Android Q the bitmap is saved without asking. Older versions go through
            // checkPhotoPermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val bigList = ShareUtil.viewToBitmap(binding.container)
                val time = FileUtil.saveBitmapWithTimestamp(this@CountdownDetailActivity, bigList)
                // The second element of the returned pair is shown as the result message.
                Tips.show(time.second)
            } else {
                checkPhotoPermission()
            }
        }
    }

    private fun checkPhotoPermission() {
        when {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED -> {
                // The explanation dialog appears until the user confirms it once. Cancelling
                // leaves the flag false, so the dialog shows again on the next click.
                if (SpManager.hasShowWriteImagePermission) {
                    requestPhotoPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    val dialog = ConfirmDialog(this)
                    dialog.title = "权限使用说明"
                    dialog.content = AppManager.appName + "请求写入图片文件权限，用于保存图片到手机相册，是否继续?"
                    dialog.setListener(object : ConfirmDialog.Listener {
                        override fun onCancel() {

                        }

                        override fun onConfirm() {
                            requestPhotoPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            SpManager.hasShowWriteImagePermission = true
                        }
                    })
                    dialog.build()
                    dialog.show()
                }
            }

            else -> saveImageToLocal()
        }
    }

    private fun saveImageToLocal() {
        val bigList = ShareUtil.viewToBitmap(binding.container)
        val time = FileUtil.saveBitmapWithTimestamp(this@CountdownDetailActivity, bigList)
        Tips.show(time.second)
    }

    private fun createPhotoPermissionLauncher(): ActivityResultLauncher<String> {
        return registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                // 权限获取成功
                saveImageToLocal()
            } else {
                // A refusal only shows a message. The next save click asks again.
                Tips.show("获取图片存储权限失败")
            }
        }
    }

    private fun watchData() {
        lifecycleScope.launch {
            // The first emitted value is skipped. Every later value is dereferenced with !!, so it
            // must be non-null.
            vm.editData.drop(1).collect {
                binding.tvCountdownTitle.text = it!!.title
                binding.tvDate.text = if (it.isLunar) {
                    "农历: ${LunarUtil.getLunarString(it.date)}"
                } else {
                    DateTimeUtil.formatDate(it.date, "yyyy年MM月dd日")
                }
                // 86400000 ms = one day, rounded so a clock change's hour does not alter the count
                vm.days.value = ((DateTimeUtil.startOfDay(it.date) - DateTimeUtil.todayStart()).toDouble() / 86400000L).roundToLong().toInt()
                // The background image and the day-count colour are both looked up from the
                // entry's type.
                binding.ivBg.setImageResource(CountdownRepository.getBigBgResourceId(it.type))
                binding.tvDays.setTextColor(getColor(CountdownRepository.getColorId(it.type)))
            }
        }

        lifecycleScope.launch {
            // Each days value, including the one set above, is passed to
            // CountdownDetailActivityWatchDataClosure2x1, which is built with this activity.
            vm.days.collect(CountdownDetailActivityWatchDataClosure2x1(this@CountdownDetailActivity))
        }

    }

}
