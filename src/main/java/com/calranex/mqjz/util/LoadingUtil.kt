/*
 * Tracks one LoadingDialog through synchronized methods. show reuses a dialog that is already
 * added by updating its text, and shows nothing once the FragmentManager has saved its state. hide
 * dismisses the dialog and forgets it. runCatching swallows exceptions in both methods, and hide
 * clears the reference even when dismissal fails.
 */
package com.calranex.mqjz.util

import androidx.fragment.app.FragmentManager

import com.calranex.mqjz.ui.dialog.LoadingDialog

object LoadingUtil {
    @Volatile
    private var mLoading: LoadingDialog? = null

    @Synchronized
    fun hide() {
        kotlin.runCatching {
            if (mLoading != null) {
                // Once state is saved, the dialog is dismissed allowing state loss, so it never
                // stays showing untracked.
                if (mLoading!!.isAdded && !mLoading!!.isStateSaved) {
                    mLoading!!.dismiss()
                } else {
                    mLoading!!.dismissAllowingStateLoss()
                }
            }
        }
        mLoading = null
    }

    @Synchronized
    fun show(fragmentManager: FragmentManager, content: String = "加载中...") {
        kotlin.runCatching {
            if (mLoading != null && mLoading!!.isAdded) {
                mLoading?.content = content
                return
            }
            if (fragmentManager.isStateSaved) return
            val dialog = LoadingDialog.newInstance()
            dialog.content = content
            dialog.show(fragmentManager, "loading")
            mLoading = dialog
        }
    }
}
