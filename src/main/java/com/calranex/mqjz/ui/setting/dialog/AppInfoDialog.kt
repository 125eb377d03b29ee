/*
 * Shows a text message and offers a reset that replaces the stored user info, deletes the local
 * database and ends the app. Set content before initView runs, because it is copied into the text
 * view only once.
 */
package com.calranex.mqjz.ui.setting.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.databinding.DialogAppInfoBinding
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.UserApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class AppInfoDialog(val activity: Activity) : BaseWindowDialog<DialogAppInfoBinding>(activity) {
    var content = "内容"

    override fun getViewBinding(): DialogAppInfoBinding {
        return DialogAppInfoBinding.inflate(LayoutInflater.from(activity))
    }

    override fun initView() {
        super.initView()
        binding.tvContent.text = content
        binding.btReset.setOnThrottleClickListener {
            // Runs in an IO coroutine; if the reset call fails, nothing else happens and the
            // dialog stays open.
            CoroutineScope(Dispatchers.IO).launch {
                val res = UserApiRepository.resetUser()
                if (res.isSuccess.not()) return@launch
                UserManager.userInfo = res.data
                // 删除本地数据库
                activity.deleteDatabase("app_database.db")
                // 结束所有Activity并退出进程
                activity.finishAffinity()
                // Kills the process right after the activities are finished, so nothing after this
                // line runs.
                exitProcess(0)
            }
        }
        binding.btConfirm.setOnThrottleClickListener {
            dismiss()
        }
    }
}
