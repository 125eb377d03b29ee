/*
 * Builds a shareable summary of a set of bills picked by id. The ids come from the launching
 * intent, the bills load in a coroutine, and each bill becomes an item view while count, expense,
 * income and surplus totals are filled in. The download button turns the container view into a
 * bitmap and saves it: on Android Q and above straight to the gallery, and below Q only after the
 * write-storage permission is granted. The permission launcher is registered in onCreate, and the
 * permission check uses it later, on click.
 */
package com.calranex.mqjz.ui.share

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
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.base.util.FileUtil
import com.calranex.base.util.ShareUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.databinding.ActivityShareBillListBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.widget.ShareBillItem
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch
import kotlin.math.abs

class ShareBillListActivity : BaseActivity<ActivityShareBillListBinding>() {
    companion object {
        /**
         * The ids travel under the "ids" extra, which initData reads back; they are copied into an
         * ArrayList because that extra takes one.
         */
        fun actionStart(context: Context, ids: List<String>) {
            context.startActivity(Intent(context, ShareBillListActivity::class.java).apply {
                putStringArrayListExtra("ids", ArrayList(ids))
            })
        }
    }

    /**
     * Stays empty until initData runs, so loadData must come after initData or it queries with no
     * ids.
     */
    private var mIds = listOf<String>()

    /**
     * Set in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var requestPhotoPermissionLauncher: ActivityResultLauncher<String>

    override fun getViewBinding(): ActivityShareBillListBinding {
        return ActivityShareBillListBinding.inflate(layoutInflater)
    }

    /**
     * A granted permission saves at once. Otherwise the explanation dialog appears only while the
     * flag is false. The flag is set only on confirm, so cancelling shows the dialog again on the
     * next click. Once the flag is true, the request goes out directly.
     */
    private fun checkPhotoPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            saveImageToLocal()
            return
        }
        if (SpManager.hasShowWriteImagePermission) {
            requestPhotoPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            val dialog = ConfirmDialog(this)
            dialog.title = "权限使用说明"
            dialog.content = "${AppManager.appName}请求写入图片文件权限，用于保存图片到手机相册，是否继续?"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {}
                override fun onConfirm() {
                    requestPhotoPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    SpManager.hasShowWriteImagePermission = true
                }
            })
            dialog.build()
            dialog.show()
        }
    }

    /**
     * The callback saves on a grant and shows a failure tip on a denial.
     */
    private fun createPhotoPermissionLauncher() =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGrant ->
            if (isGrant) {
                saveImageToLocal()
            } else {
                Tips.show("获取图片存储权限失败")
            }
        }

    private fun initData() {
        // A missing extra yields an empty list rather than null.
        mIds = intent.getStringArrayListExtra("ids")?.toList() ?: listOf()
    }

    private fun initDownloadButtonView() {
        binding.btDownload.setOnThrottleClickListener {
            // From Q on, the gallery save runs without any permission check, and the second value
            // of the result pair is shown as the message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val bitmap = ShareUtil.viewToBitmap(binding.container)
                val msg = FileUtil.saveBitmapToGallery(this, bitmap)
                Tips.show(msg.second)
            } else {
                checkPhotoPermission()
            }
        }
    }

    private fun initShareButtonView() {
    }

    private fun initToolbarView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initUserPortraitView() {
        val userInfo = UserManager.userInfo
        // Without user info, the name and portrait views are left as they are.
        userInfo ?: return
        binding.userName.text = userInfo.nickName
        userInfo.avatarUrl?.let {
            // A null or empty avatar URL skips image loading.
            if (it.isNotEmpty()) {
                ImageManager.loadIntoView(this, userInfo.avatarUrl, binding.userPortrait)
            }
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            val bills = BillRepository.loadByIds(mIds)
            val count = bills.size
            var amountOut = 0.0
            var amountIn = 0.0
            // Positive amounts add to income and zero or negative ones to expense, so amountOut is
            // never above zero; amounts 50, -20 and -10 give amountIn 50 and amountOut -30.
            bills.forEachIndexed { index, billEntity ->
                if (billEntity.amount > 0) {
                    amountIn += billEntity.amount
                } else {
                    amountOut += billEntity.amount
                }
                val billItem = ShareBillItem(this@ShareBillListActivity)
                // Show the date header only when the day differs from the previous bill
                val showDate = index == 0 || !DateTimeUtil.isSameDay(
                    billEntity.datetime,
                    bills[index - 1].datetime
                )
                billItem.setData(showDate, billEntity)
                binding.billList.addView(billItem)
            }
            // The signed values sum to the surplus, so the example above gives 50 + (-30) = 20.
            val amountTotal = amountOut + amountIn
            binding.tvCount.text = "共 $count 笔账单"
            // abs turns the negative expense sum, -30 in the example, into 30 for display.
            binding.tvExpense.text = CustomUtil.getAmountString(abs(amountOut))
            binding.tvIncome.text = CustomUtil.getAmountString(amountIn)
            binding.tvSurplus.text = CustomUtil.getAmountString(amountTotal)
        }
    }

    /**
     * Reached below Q only, after the permission is granted, either directly or through the
     * launcher callback.
     */
    private fun saveImageToLocal() {
        val bitmap = ShareUtil.viewToBitmap(binding.container)
        val msg = FileUtil.saveBitmapWithTimestamp(this, bitmap)
        Tips.show(msg.second)
    }

    override fun initView(bundle: android.os.Bundle?) {
        super.initView(bundle)
        initToolbarView()
        initUserPortraitView()
        initShareButtonView()
        initDownloadButtonView()
        initData()
        loadData()
    }

    override fun onCreate(bundle: android.os.Bundle?) {
        super.onCreate(bundle)
        // Pads the page by the system bar insets so the content is not drawn under the status and
        // navigation bars, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        requestPhotoPermissionLauncher = createPhotoPermissionLauncher()
    }
}
