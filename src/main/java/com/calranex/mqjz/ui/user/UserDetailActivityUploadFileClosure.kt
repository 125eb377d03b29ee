/*
 * Suspend function object that uploads the chosen avatar file and hands the returned data to the
 * activity's saveAvatarUrl; oversized files and failed uploads show a tip.
 */
package com.calranex.mqjz.ui.user

import com.calranex.mqjz.network.repository.FileApiRepository
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 上传头像
 */
class UserDetailActivityUploadFileClosure(
    private val filepath: String,
    private val activity: UserDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The size check uses integer KB, so 2,097,151 bytes (2047 KB) passes and 2,097,152 bytes
        // (2048 KB) is rejected.
        val file = File(filepath)
        //取图片实际字节大小除以1024即为K，不能达到2M
        if (file.length() / 1024 >= 2 * 1024) {
            Tips.show("图片大小不能超过2M")
            return
        }

        // 执行网络请求
        val res = FileApiRepository.upload(file)
        if (res.isSuccess) {
            // A successful response with null data saves nothing.
            res.data?.let {
                activity.saveAvatarUrl(it)
            }
        } else {
            Tips.show("图片上传失败，请重新尝试!")
        }
    }
}
