/*
 * Shows the signed-in user's profile from UserManager.userInfo and lets the user change the avatar
 * and nickname, copy the ID, bind a phone or WeChat, log out, or close the account. initView
 * registers the image-picker launcher, wires the click handlers, then fills the views. A picked
 * avatar goes from openGallery through the launcher callback to uploadFile, which launches a
 * coroutine built by a separate closure class. Each profile edit calls UserApiRepository.modify
 * with both nickname and avatar; on success the cached user is replaced by a copy and a UserEvent
 * is posted on EventBus. WeChat authorisation results return through onActivityResult, which hands
 * them to UMShareAPI.
 */
package com.calranex.mqjz.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.ViewUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityUserDetailBinding
import com.calranex.mqjz.event.UserEvent
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.ui.dialog.BindPhoneDialog
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.calranex.mqjz.util.Tips
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Profile screen; every displayed value is read from UserManager.userInfo, and edits write a
 * modified copy back to it.
 */
class UserDetailActivity : BaseActivity<ActivityUserDetailBinding>() {
    // 图片选择结果启动器
    private var mPhotoLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewBinding(): ActivityUserDetailBinding {
        return ActivityUserDetailBinding.inflate(layoutInflater)
    }

    /**
     * 注册ActivityResultLauncher
     */
    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        // The callback runs only when the picker returns RESULT_OK; a cancelled pick leaves the
        // avatar unchanged.
        return registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val mediaList = PictureSelector.obtainSelectorList(result.data)!!
                // Only the first item is used, since openGallery limits selection to one image.
                if (mediaList.isNotEmpty()) {
                    val media = mediaList.first()
                    // Prefers the compressed file, then the cropped file, then the original path,
                    // taking the first that is not null.
                    val filepath = media.compressPath ?: media.cutPath ?: media.realPath
                    uploadFile(filepath!!)
                }
            }
        }
    }

    private fun initAllView() {
        binding.lyUserAvatar.setOnThrottleClickListener {
            // The explanation dialog is shown only until SpManager.hasShowUserImagePermission is
            // set; after that, taps open the gallery directly.
            if (SpManager.hasShowUserImagePermission) {
                openGallery()
            } else {
                val confirmDialog = ConfirmDialog(this)
                confirmDialog.title = "权限使用说明"
                confirmDialog.content = "${AppManager.appName}请求读取图片和拍摄权限权限，用于修改用户头像，是否继续?"
                confirmDialog.setListener(UserDetailActivityInitAllViewDialogClosure1x1x1(this))
                confirmDialog.build()
                confirmDialog.show()
            }
        }

        binding.lyUserNickname.setOnThrottleClickListener {
            showNickNameInputDialog()
        }
        binding.lyUserId.setOnThrottleClickListener {
            // If no user is cached, an empty string is copied, but the toast still appears.
            ViewUtil.copyToClipboard(
                this@UserDetailActivity,
                "用户ID", UserManager.userInfo?.id ?: ""
            )
            Tips.show("已复制用户ID")
        }
        binding.lyUserPhone.setOnThrottleClickListener {
            showBindPhoneDialog()
        }
        binding.btLogout.setOnThrottleClickListener {
            showLogoutDialog()
        }
        binding.tvCloseAccount.setOnThrottleClickListener {
            showCloseAccountDialog()
        }

        binding.lyBindWx.setOnThrottleClickListener {
            // The WeChat profile request is answered through onActivityResult below, which must
            // keep forwarding results to UMShareAPI.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, UserDetailActivityInitAllViewClosure7x1(this))
        }
    }

    private fun loadData() {
        // With no cached user the views keep their layout defaults and no request is made.
        val userInfo = UserManager.userInfo ?: return
        userInfo.avatarUrl?.let {
            if (it.isNotEmpty()) {
                ImageManager.loadIntoView(this, userInfo.avatarUrl, binding.ivUserAvatar)
            }
        }
        binding.tvUserNickname.text = userInfo.nickName
        binding.tvUserId.text = userInfo.id
        // The WeChat row is hidden by default and is only revealed when a phone is bound and the
        // auth-list request succeeds.
        if (userInfo.phone.isNullOrEmpty()) {
            binding.tvUserPhone.text = "立即绑定"
        } else {
            binding.tvUserPhone.text = userInfo.phone
            // lifecycleScope cancels this request if the activity is destroyed, so the binding is
            // not touched after that.
            lifecycleScope.launch {
                val res = UserApiRepository.userAuthList()
                if (res.isSuccess) {
                    // Only the entry whose platform is "wx" counts; when there is none, the row
                    // offers binding instead of a nickname.
                    val userAuthRes = res.data?.firstOrNull { it.platform == "wx" }
                    binding.lyBindWxWrap.showView()
                    if (userAuthRes == null) {
                        binding.tvUserWx.text = "立即绑定"
                    } else {
                        binding.tvUserWx.text = userAuthRes.nickName
                    }
                }
            }
        }
    }

    internal fun logout() {
        // Sync flags and timestamps are reset before the user is cleared, so a later login starts
        // from zero timestamps with auto sync off.
        SpManager.autoDataSync = false
        SpManager.lastUploadTimestamp = 0L
        SpManager.lastDownloadTimestamp = 0L
        UserManager.userInfo = null
        // The user is nulled before the event is posted, so subscribers handling it already see no
        // user.
        EventBus.getDefault().post(UserEvent(1))
        finish()
    }

    internal fun openGallery() {
        // Opens the gallery for one image with portrait cropping and compression. The result goes
        // to mPhotoLauncher, which stays null until initView registers it.
        PictureSelector.create(this@UserDetailActivity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1) // 最大图片选择数量
            .setCropEngine(PhotoSelectorUtil.ImageFileCropEngine(PhotoSelectorUtil.CropType.PORTRAIT)) // 图片裁剪
            .isDirectReturnSingle(true)
            .setCompressEngine(PhotoSelectorUtil.ImageFileCompressEngine()) // 图片压缩
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(this))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setEditMediaInterceptListener(PhotoSelectorUtil.getCustomEditMediaEvent(this))
            .forResult(mPhotoLauncher)
    }

    internal suspend fun saveAvatarUrl(avatarUrl: String) {
        // modify needs both fields, so the current nickname is resent unchanged alongside the new
        // avatar.
        val res = UserApiRepository.modify(UserManager.userInfo?.nickName ?: "", avatarUrl)
        if (res.isSuccess) {
            // If userInfo was null, the safe-call copy leaves it null even though the server
            // accepted the change.
            UserManager.userInfo = UserManager.userInfo?.copy(avatarUrl = avatarUrl)
            EventBus.getDefault().post(UserEvent(2))
            ImageManager.loadIntoView(this@UserDetailActivity, avatarUrl, binding.ivUserAvatar)
        } else {
            Tips.show(res.msg)
        }
    }

    internal suspend fun saveNickName(nickName: String) {
        // Mirrors saveAvatarUrl: the current avatar URL, or an empty string, is resent with the
        // new nickname.
        val res = UserApiRepository.modify(nickName, UserManager.userInfo?.avatarUrl ?: "")
        if (res.isSuccess) {
            // The label is updated only after the server confirms; on failure the server message
            // is shown and the old nickname stays.
            binding.tvUserNickname.text = nickName
            UserManager.userInfo = UserManager.userInfo?.copy(nickName = nickName)
            EventBus.getDefault().post(UserEvent(2))
        } else {
            Tips.show(res.msg)
        }
    }

    private fun showBindPhoneDialog() {
        val dialog = BindPhoneDialog(this)
        dialog.setListener(object : BindPhoneDialog.Listener {
            override fun onConfirm(value: String) {
                // Binding here only updates the cached user and the label; no network call is made
                // in this listener.
                val userInfo = UserManager.userInfo?.copy(phone = value)
                UserManager.userInfo = userInfo
                binding.tvUserPhone.text = value
            }
        })
        dialog.build()
        dialog.show()
    }

    private fun showCloseAccountDialog() {
        val confirmDialog = InputDialog(this)
        // With isAutoClose off, the dialog stays open after confirm; the dialog itself is passed
        // to the listener along with this activity.
        confirmDialog.isAutoClose = false
        confirmDialog.content = "注销账号后（无法恢复），将清空云端数据（不会删除本地数据），包括个人信息、会员信息、已同步的数据等。确定要注销账号？"
        confirmDialog.hint = "请输入“我要注销”"
        confirmDialog.setListener(UserDetailActivityShowCloseAccountDialogDialogClosure1x1(confirmDialog, this))
        confirmDialog.build()
        confirmDialog.show()
    }

    private fun showLogoutDialog() {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.title = "退出登录"
        confirmDialog.content = "退出登录后，将无法同步数据，是否继续？"
        // Not cancelable, so the user must choose one of the two buttons; onCancel does nothing
        // beyond that.
        confirmDialog.setCancelable(false)
        confirmDialog.setListener(object : ConfirmDialog.Listener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                logout()
            }
        })
        confirmDialog.build()
        confirmDialog.show()
    }

    private fun showNickNameInputDialog() {
        val inputDialog = InputDialog(this)
        inputDialog.isAutoClose = false
        inputDialog.title = "修改昵称"
        // Prefilled with the current nickname, or empty if there is no cached user.
        inputDialog.setValue(UserManager.userInfo?.nickName ?: "")
        inputDialog.hint = "请输入昵称"
        inputDialog.setListener(UserDetailActivityShowNickNameInputDialogDialogClosure1x1(inputDialog, this))
        inputDialog.build()
        inputDialog.show()
    }

    private fun uploadFile(filepath: String) {
        // The upload coroutine is tied to lifecycleScope, so leaving the screen cancels an
        // unfinished upload.
        lifecycleScope.launch(block = UserDetailActivityUploadFileClosure(filepath, this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is created before any click handler can use it.
        mPhotoLauncher = createActivityResultLauncher()
        initAllView()
        // loadData runs after the handlers are wired and reads whatever user is cached at that
        // moment.
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the share SDK so it can finish the WeChat getPlatformInfo
        // request started from lyBindWx.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view with the system-bar insets so content is not drawn under the status
        // or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    companion object {
        /**
         * Starts a new UserDetailActivity from any context with an empty intent; everything shown
         * comes from the cached user.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, UserDetailActivity::class.java))
        }
    }

}
