package com.calranex.mqjz.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityFeedbackBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.FileApiRepository
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.user.adapter.GridImageAdapter
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.calranex.mqjz.util.Tips
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.launch

/**
 * 意见反馈页面
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    /**
     * Set in initView by createActivityResultLauncher. openGallery passes it to the picker, so the
     * picker needs initView to have run first.
     */
    private var mPhotoLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Holds the uploaded images. Its item count limits picking to three, and its items supply the
     * image paths sent with the feedback.
     */
    var mImageAdapter: GridImageAdapter? = null

    override fun getViewBinding() = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //内容区域
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the page root by the system bar insets so its content stays clear of the status
            // and navigation bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returns the insets without consuming them, so child views still receive them.
            insets
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mPhotoLauncher = createActivityResultLauncher()
        binding.etContent.typeface = FontManager.yam
        //图片选择
        initImageRecyclerView()
        //确定按钮
        binding.btSave.setOnThrottleClickListener {
            // Login is checked before validate, so a logged-out tap neither shows validation
            // messages nor starts the cooldown.
            if (!UserManager.isLogin) {
                Tips.show("未登录无法反馈，请先登录")
            } else {
                if (validate()) {
                    handleSave()
                }
            }
        }
        //选, 拍
        binding.btImgSelector.setOnClickListener {
            // Taps are ignored once the grid holds three images. A null adapter counts as zero.
            if ((mImageAdapter?.itemCount ?: 0) >= 3) return@setOnClickListener
            // 进入相册或者拍照权限
            if (SpManager.hasShowFileImagePermission) {
                openGallery()
            } else {
                var confirmDialog = ConfirmDialog(this@FeedbackActivity)
                confirmDialog.title = "权限使用说明"
                confirmDialog.content = "${AppManager.appName}请求读取图片权限和拍摄权限，用于上传用户反馈图片，是否继续?"
                confirmDialog.setListener(object : ConfirmDialog.Listener {
                    override fun onConfirm() {
                        SpManager.hasShowFileImagePermission = true
                        openGallery()
                    }

                    override fun onCancel() {

                    }

                })
                confirmDialog.build()
                confirmDialog.show()
            }
        }
    }

    private fun handleSave() {
        // The cooldown starts before the request is sent, so a failed submission also blocks
        // another one for 60 seconds.
        lastFeedbackTime = System.currentTimeMillis()
        //反馈类型
        val type = if (binding.radioBug.isChecked) "功能异常" else "意见反馈"
        //联系方式
        val contact = binding.etContact.text.toString()
        //反馈内容
        val content = binding.etContent.text.toString()
        //上传的图片
        val images = mImageAdapter?.items?.map {
            // Each item was built in uploadFile from the string the upload returned. With no
            // adapter, an empty list is sent.
            it.availablePath
        } ?: listOf()
        lifecycleScope.launch {
            val res = UserApiRepository.feedbackUp(type, contact, content, images)
            // On success the page closes. On failure the server message is shown and the form
            // keeps its input, so the user can resend once the cooldown ends.
            if (res.isSuccess) {
                Tips.show("感谢您的反馈")
                finish()
            } else {
                Tips.show(res.msg)
            }
        }

    }

    private fun initImageRecyclerView() {
        val adapter = GridImageAdapter()
        mImageAdapter = adapter
        // Only the grid entry at that position is removed. This code does not touch the file
        // already uploaded.
        adapter.addOnItemChildClickListener(R.id.bt_delete) { p1, p2, position ->
            adapter.removeAt(position)
        }
        binding.recycler.adapter = mImageAdapter
    }

    private fun validate(): Boolean {
        // length counts UTF-16 chars, so ten Chinese characters pass and nine fail.
        if (binding.etContent.text.toString().length < 10) {
            Tips.show("反馈内容不能少于10个字！")
            return false
        }
        // lastFeedbackTime starts at 0, so the first submission always passes this check. For
        // example, a send at 1,000,000 ms blocks further sends until 1,060,000 ms.
        if (lastFeedbackTime + 60 * 1000 > System.currentTimeMillis()) {
            Tips.show("请勿频繁反馈，请稍后再试哦~")
            return false
        }
        return true
    }

    fun openGallery() {
        // The picker lets the user choose one image and returns it at once, running it through the
        // compress engine first.
        val mediaSelectionModel = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isDirectReturnSingle(true)
            .setCompressEngine(PhotoSelectorUtil.ImageFileCompressEngine())
        mediaSelectionModel
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(this))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setEditMediaInterceptListener(PhotoSelectorUtil.getCustomEditMediaEvent(this))
            .forResult(mPhotoLauncher)
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(result.data)

                if (selectList.isNotEmpty()) {
                    val media = selectList.first()
                    // Uses the compressed path first, then the cropped path, then the original.
                    // The !! below throws if all three are null.
                    val path = media.compressPath ?: (media.cutPath ?: media.realPath)
                    //上传图片
                    uploadFile(path!!)
                }
            }
        }
    }

    private fun uploadFile(filepath: String) {
        lifecycleScope.launch {
            val file = File(filepath)
            // 2 * 1024 * 1024 = 2,097,152 bytes, and a file of exactly that size is already
            // rejected. The size checked is that of the path chosen above, which is the compressed
            // file when one exists.
            if (file.length() >= 2 * 1024 * 1024L) {
                Tips.show("图片大小不能超过2M")
                return@launch
            }
            val res = FileApiRepository.upload(file)
            if (res.isSuccess) {
                // A null payload adds nothing and shows no message. A payload that is not a String
                // makes the cast throw.
                val data: String? = res.data as String?
                if (data != null) {
                    //show image
                    val media = LocalMedia.generateLocalMedia(this@FeedbackActivity, data)
                    mImageAdapter?.add(media)
                }
            } else {
                Tips.show(res.msg)
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so every instance shares it for the life of the process, and
         * reopening the page does not reset the cooldown.
         */
        var lastFeedbackTime = 0L

        /**
         * Opens the page with no extras. The caller supplies the context to start it from.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}
