/*
 * Checks the cloud service for a newer app version and shows an UpdateDialog when the server's
 * latestVersionCode is above the installed versionCode. When upgradeType is 1, confirming
 * downloads the package into the cache directory, and the listener callbacks drive the dialog's
 * progress. For any other value, confirming opens shareDownloadUrl with an ACTION_VIEW Intent.
 * checkUpdate is a suspend function, so it must run in a coroutine, and it logs every exception
 * instead of throwing it.
 */
package com.zenvonor.miaoqian.manager

import F1.a_2

import G1.i_2

import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.fragment.app.FragmentManager

import com.zenvonor.miaoqian.network.model.UpdateInfoRes
import com.zenvonor.miaoqian.network.service.CloudApiService
import com.zenvonor.miaoqian.ui.dialog.UpdateDialog
import com.zenvonor.miaoqian.util.Tips

import y1.c
import y1.d_2

import java.io.File

object UpdateManager {

    /**
     * Passes the cache directory path, then the URL and listener, through the builder chain that
     * starts at c.j.
     */
    fun download(updateInfo: UpdateInfoRes, downloadListener: a_2) {
        val path = AppManager.context.cacheDir.path
        c.j(AppManager.context)
            .a(path)
            .b()
            .q(updateInfo.latestDownloadUrl, downloadListener)
    }

    private fun showUpdateDialog(fragmentManager: FragmentManager, updateInfo: UpdateInfoRes) {
        val dialog = UpdateDialog.newInstance()
        dialog.setTitle("发现新版 v${updateInfo.latestVersionName}")
        dialog.setContent(updateInfo.updateContent)


        // Only upgradeType 1 downloads inside the app; every other value turns confirm into a link
        // to the website.
        if (updateInfo.upgradeType == 1) {
            dialog.setListener(object : UpdateDialog.Listener {
                override fun onConfirm() {
                    download(updateInfo, object : a_2 {
                        override fun onStart() {
                            dialog.startDownload()
                        }

                        override fun onProgress(progress: Float, total: Long) {
                            dialog.setProgress(progress, total)
                        }

                        // Gives the downloaded file and context to d_2.C, then takes the dialog
                        // out of its download state.
                        override fun onCompleted(file: File): Boolean {
                            d_2.C(AppManager.context, file)

                            dialog.endDownload()
                            return false
                        }

                        // On failure a retry hint is shown and the dialog leaves its download
                        // state.
                        override fun onError(throwable: Throwable) {
                            Tips.show("下载失败了，请重新尝试！")
                            dialog.endDownload()
                        }

                    })
                }
            })
        } else {
            dialog.setConfirmText("前往下载")
            dialog.setListener(object : UpdateDialog.Listener {
                override fun onConfirm() {
                    toWebsite(updateInfo)
                }
            })
        }

        // updateType is checked apart from upgradeType: value 1 hides the cancel button on either
        // path.
        if (updateInfo.updateType == 1) {
            dialog.setShowCancelButton(false)
        }
        dialog.show(fragmentManager, "更新")
    }

    fun toWebsite(updateInfo: UpdateInfoRes) {
        i_2.D(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(updateInfo.shareDownloadUrl)
            )
        )
    }

    /**
     * showTip only applies when the installed version is already current; a null response shows
     * nothing.
     */
    suspend fun checkUpdate(fragmentManager: FragmentManager, showTip: Boolean = false) {
        try {
            val res = CloudApiService.getUpdateInfo()
            if (res != null) {
                Log.d("updateInfo", res.toString())
                // With versionCode 12 and latestVersionCode 13 the dialog opens; with 13 and 13 it
                // does not.
                if (AppManager.versionCode < res.latestVersionCode) {
                    showUpdateDialog(fragmentManager, res)
                }
                else if (showTip){
                    Tips.show("已经是最新版本了")
                }
            }
        } catch (e: Exception) {
            // Any exception, from the network or elsewhere, is only logged, so callers never
            // receive it.
            Log.d("网络错误", "更新失败 $e")
        }
    }
}
