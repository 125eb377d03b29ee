/*
 * Android screen for backing up local data to the cloud, restoring it, and turning automatic sync
 * on or off. The upload and download buttons each pass three gates in order: their current status
 * in the view model, a role check through UserManager.doRoleAction, and then a confirm dialog
 * whose confirm button starts the view-model job. The button never sets its own label. watchData
 * collects the view model's status and timestamp flows, and those flows drive every label and
 * colour. The auto-sync switch and the one-time tip flag are both kept in SpManager.
 */
package com.calranex.mqjz.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityDataSyncBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.SyncStatus
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch

/**
 * @ClassName DataSyncActivity
 * DESC 数据同步备份页面
 *
 */
class DataSyncActivity : BaseActivity<ActivityDataSyncBinding>() {


    override fun getViewBinding(): ActivityDataSyncBinding =
        ActivityDataSyncBinding.inflate(layoutInflater)


    /**
     * Resolved lazily on first use. ViewModelProvider scoped to this activity returns the same
     * instance across configuration changes, so a running upload or download keeps its status.
     */
    val vm by lazy {
        ViewModelProvider(this)[DataSyncViewModel::class.java]
    }


    // 初始化自动数据同步开关状态
    private fun initAutoDataSyncSwitchView() {
        // The stored value is applied before the listener is attached, so restoring the switch
        // does not trigger the permission check.
        binding.swAutoSync.isChecked = SpManager.autoDataSync
        binding.swAutoSync.setOnCheckedChangeListener { _, b ->
            // 第一次开启自动云同步开关时，判断用户是否有权限
            if (!SpManager.autoDataSync && b) {
                if (UserManager.doRoleAction(this@DataSyncActivity, "自动同步")) {
                    SpManager.autoDataSync = true
                } else {
                    SpManager.autoDataSync = false
                    binding.swAutoSync.isChecked = false
                }
            } else {
                // Turning the switch off, or turning it on when the stored value is already true,
                // is saved without any check.
                SpManager.autoDataSync = b
            }
        }
    }


    private fun initToolbarView() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

    }

    private fun initUploadDataView() {
        binding.tvStartUpload.setOnThrottleClickListener {
            // Taps are ignored while an upload is running or after one has succeeded. Only DEFAULT
            // and FAIL let the flow go on, so a failed backup can be retried by tapping again.
            if (vm.uploadStatus.value == SyncStatus.DOING) return@setOnThrottleClickListener
            if (vm.uploadStatus.value == SyncStatus.SUCCESS) return@setOnThrottleClickListener
            // If the role check fails, this handler shows no dialog.
            if (UserManager.doRoleAction(this@DataSyncActivity, "数据同步")) {
                ConfirmDialog(this@DataSyncActivity).apply {
                    title = "备份数据"
                    content = "该操作会将本地数据上传到云端，是否继续？"
                    confirm = "开始备份"
                    setListener(object : ConfirmDialog.Listener {
                        override fun onCancel() {}

                        override fun onConfirm() {
                            // The result is not handled here. Progress and outcome come back
                            // through uploadStatus, which watchData collects.
                            vm.uploadData()
                        }
                    })
                    build()
                }.show()
            }

        }
    }

    // 初始化下载数据Views
    private fun initDownloadDataView() {
        binding.tvStartDownload.setOnThrottleClickListener {
            // This uses the same gating as upload but reads downloadStatus, so backup and restore
            // can be at different stages at the same time.
            if (vm.downloadStatus.value == SyncStatus.DOING) return@setOnThrottleClickListener
            if (vm.downloadStatus.value == SyncStatus.SUCCESS) return@setOnThrottleClickListener
            if (UserManager.doRoleAction(this@DataSyncActivity, "数据同步")) {
                ConfirmDialog(this@DataSyncActivity).apply {
                    title = "恢复数据"
                    content = "该操作会从云端下载数据合并到本地，是否继续？"
                    confirm = "开始恢复"
                    setListener(object : ConfirmDialog.Listener {
                        override fun onCancel() {}

                        override fun onConfirm() {
                            vm.downloadData()
                        }
                    })
                    build()
                }.show()
            }

        }
    }


    // 重要提示对话框
    private fun showTipDialog() {
        // No listener is set, so this dialog only shows information.
        ConfirmDialog(this@DataSyncActivity).apply {
            title = "重要提示"
            content = "1.数据备份功能仅用于老用户恢复旧设备上的数据。\n" +
                    "2.由于所有数据均存于本地，建议定期做好数据备份，避免数据丢失。\n" +
                    "3.保存在云端的的数据，均会加密处理。"
            build()
        }.show()
    }


    private fun watchData() {
        // Each flow is collected in its own coroutine in lifecycleScope, because a collect call
        // suspends until its scope is cancelled.
        lifecycleScope.launch {
            vm.lastUploadTimestamp.collect {
                // A timestamp of 0L means no upload has been recorded, so the text "无" is shown.
                // Any other value is formatted as a full date and time to the second.
                if (it == 0L) {
                    binding.tvLastSyncTime.text = "无"
                } else {
                    binding.tvLastSyncTime.text =
                        DateTimeUtil.formatDate(it, "yyyy-MM-dd HH:mm:ss")
                }
            }
        }

        lifecycleScope.launch {
            vm.uploadStatus.collect {
                when (it) {
                    SyncStatus.DEFAULT -> {
                        binding.tvStartUpload.text = "开始备份"
                        binding.tvStartUpload.setTextColor(ContextCompat.getColor(this@DataSyncActivity, R.color.blue))
                    }
                    SyncStatus.DOING -> {
                        binding.tvStartUpload.text = "备份中..."
                        binding.tvStartUpload.setTextColor(ContextCompat.getColor(this@DataSyncActivity, R.color.text_1))
                    }
                    SyncStatus.SUCCESS -> {
                        binding.tvStartUpload.text = "备份成功"
                        binding.tvStartUpload.setTextColor(ContextCompat.getColor(this@DataSyncActivity, R.color.green))
                    }
                    SyncStatus.FAIL -> {
                        // The toast is shown each time FAIL is collected, as well as when the
                        // button switches to its retry label.
                        Tips.show("数据备份失败了，请点击重试！")
                        binding.tvStartUpload.text = "点击重试"
                        binding.tvStartUpload.setTextColor(ContextCompat.getColor(this@DataSyncActivity, R.color.red))
                    }
                }
            }
        }

        lifecycleScope.launch {
            vm.downloadStatus.collect {
                when (it) {
                    SyncStatus.DEFAULT -> {
                        binding.tvStartDownload.text = "开始恢复"
                        binding.tvStartDownload.setTextColor(ContextCompat.getColor(this@DataSyncActivity, R.color.blue))
                    }
                    SyncStatus.DOING -> {
                        binding.tvStartDownload.text = "恢复中..."
                        binding.tvStartDownload.setTextColor(ContextCompat.getColor(this@DataSyncActivity, R.color.text_1))
                    }
                    SyncStatus.SUCCESS -> {
                        binding.tvStartDownload.text = "恢复完成"
                        binding.tvStartDownload.setTextColor(ContextCompat.getColor(this@DataSyncActivity, R.color.green))
                    }
                    SyncStatus.FAIL -> {
                        // As with upload, the message is shown on each FAIL emission and the
                        // button becomes a retry button.
                        Tips.show("数据恢复失败了，请点击重试！")
                        binding.tvStartDownload.text = "点击重试"
                        binding.tvStartDownload.setTextColor(ContextCompat.getColor(this@DataSyncActivity, R.color.red))
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initUploadDataView()
        initDownloadDataView()
        initToolbarView()
        initAutoDataSyncSwitchView()
        // The flag is saved before the dialog is shown, so the tip appears only once, even if the
        // screen closes without the dialog being confirmed.
        if (!SpManager.hasDataSyncTip) {
            SpManager.hasDataSyncTip = true
            showTipDialog()
        }
        // Collection starts after the click handlers are wired, so the first emitted status also
        // sets the initial button labels.
        watchData()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view with id page is padded by the system bar insets so its content is not
        // drawn under the status and navigation bars. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

    }


    companion object {
        /**
         * No extras are passed, so the screen builds its whole state from SpManager and its view
         * model.
         */
        fun actionStart(context: Context) {
            Intent(context, DataSyncActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }


}
