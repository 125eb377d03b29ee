package com.calranex.mqjz.ui.bill

import android.util.Log

import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.luck.picture.lib.entity.LocalMedia

/**
 * Description:二次确认保存图片
 */
class BillDetailActivitySaveImageDialogClosure1x1(
    private val media: LocalMedia,
    private val activity: BillDetailActivity
) : ConfirmDialog.Listener {
    override fun onCancel() {}
    /**
     * Saving starts only after the user confirms; a null path skips the download
     * without any message.
     */
    override fun onConfirm() {
        Log.d("onLongPressDownload", "开始保存图片")
        media.path?.let { imgUrl ->
            ImageManager.downloadImage(activity, imgUrl)
        }
    }
}
