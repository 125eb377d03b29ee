/*
 * Uploads a picked image as a coroutine body. Files of 2 MB or more are rejected with a tip.
 * Otherwise a loading indicator is shown for the duration of the upload, and a successful result's
 * string data becomes a user-type icon; a failure shows the returned message.
 */
package com.calranex.mqjz.ui.category

import com.calranex.mqjz.network.repository.FileApiRepository
import com.calranex.mqjz.util.LoadingUtil
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class CategoryAddActivityUploadFileClosure(
    private val filepath: String,
    private val activity: CategoryAddActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(filepath)
        // Images of 2 MB or more are rejected before uploading
        if (file.length() >= 2 * 1024 * 1024) {
            Tips.show("图片大小不能超过2M")
            return
        }

        LoadingUtil.show(activity.supportFragmentManager, "")
        val res = FileApiRepository.upload(file)
        LoadingUtil.hide()

        if (res.isSuccess) {
            // A successful result whose data is null changes nothing.
            val data = res.data as String?
            if (data != null) {
                // "user" is the icon type for which CategoryAddActivityWatchDataClosure2x1 loads
                // the value through ImageManager instead of as a resource id.
                activity.vm.categoryIconType.value = "user"
                activity.vm.resourceName.value = data
            }
        } else {
            Tips.show(res.msg)
        }
    }
}
