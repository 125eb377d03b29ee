/*
 * Lets the user view and change their profile: a portrait tap opens a one-image picker with crop
 * and compress engines, whose result comes back to a launcher registered during view setup and is
 * drawn into the portrait view. Save runs validation first. Logout asks for confirmation, then
 * clears the stored user and broadcasts a logout event.
 */
package com.calranex.mqjz.ui.user_info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityUserInfoBinding
import com.calranex.mqjz.event.UserEvent
import com.calranex.mqjz.event.UserEventType
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.calranex.mqjz.util.Tips
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    private var mPhotoLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewBinding(): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // registerForActivityResult must run before the activity is started, so the launcher is
        // made once here and not on every tap.
        mPhotoLauncher = createActivityResultLauncher()
        binding.userPortraitWrap.setOnClickListener { openGallery() }
        binding.btSave.setOnClickListener click@{
            // An empty nickname shows a tip and stops here, before save runs.
            if (!validate()) return@click
            save()
        }
        binding.btLogout.setOnClickListener {
            // setCancelable(false) blocks back and outside taps, so the user has to choose a
            // button; confirm dismisses the dialog before logging out.
            val dialog: ConfirmDialog = ConfirmDialog(this).apply {
                title = "退出登录"
                content = "退出登录后，将无法同步记录，是否继续？"
                setCancelable(false)
                setListener(object : ConfirmDialog.Listener {
                    override fun onCancel() {}
                    override fun onConfirm() {
                        dismiss()
                        logout()
                    }
                })
                build()
            }
            dialog.show()
        }
    }

    private fun save() {}

    fun logout() {
        // The user is cleared before LOGOUT is posted, so subscribers that read UserManager see no
        // user; the screen then finishes.
        lifecycleScope.launch {
            UserManager.userInfo = null
            EventBus.getDefault().post(UserEvent(UserEventType.LOGOUT))
            finish()
        }
    }

    private fun uploadFile(filepath: String) {}

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            val mSelectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(result.data)!!
            if (mSelectList.isEmpty()) return@registerForActivityResult
            val path = mSelectList.first().availablePath
            Glide.with(this).load("file://$path").into(binding.userPortrait)
        }
    }

    private fun openGallery() {
        // isDirectReturnSingle returns as soon as the single image is picked, and forResult hands
        // the selection to the launcher's callback.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setCropEngine(PhotoSelectorUtil.ImageFileCropEngine(PhotoSelectorUtil.CropType.PORTRAIT))
            .isDirectReturnSingle(true)
            .setCompressEngine(PhotoSelectorUtil.ImageFileCompressEngine())
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(this))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setEditMediaInterceptListener(PhotoSelectorUtil.getCustomEditMediaEvent(this))
            .forResult(mPhotoLauncher)
    }

    private fun validate(): Boolean {
        val etName = binding.etName
        // The text isn't trimmed, so a name of only spaces, such as " ", passes.
        if (etName.text.toString().isEmpty()) {
            Tips.show("昵称不能为空！")
            return false
        }
        return true
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, UserInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

}
