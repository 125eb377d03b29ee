/*
 * Checks a cloud endpoint for a newer app build and presents the resulting update dialog.
 * checkUpdate fetches UpdateInfoRes through CloudApiRepository, caches its shareHtml, and compares
 * AppManager.versionCode with the latest code. When the server build is newer, it sets
 * hasNewVersion and hands the info to the caller's block. showUpdateDialog wires an UpdateDialog
 * to either an XUpdate download or a browser link to manualUpdateUrl, and each path falls back to
 * the other. Postpone and skip choices are persisted through SpManager.
 */
package com.calranex.mqjz.manager

import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.fragment.app.FragmentManager

import com.calranex.mqjz.network.repository.CloudApiRepository
import com.calranex.mqjz.network.model.UpdateInfoRes
import com.calranex.mqjz.ui.dialog.UpdateDialog
import com.calranex.mqjz.util.Tips
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.utils.UpdateUtils

import java.io.File

object UpdateManager {

    /* 是否新版本 */
    var hasNewVersion = false

    // 分享页面
    var shareHtml = ""

    /*
    * 检查更新
     */
    suspend fun checkUpdate(showTip: Boolean = false, block: suspend (res: UpdateInfoRes) -> Unit) {
        // The caller's block also runs inside this try, so an exception it throws is logged and,
        // with showTip, reported as a network failure.
        try {
            val res = CloudApiRepository.getUpdateInfo()
            if (res.isSuccess) {
                // A successful response with null data falls through silently, with no block call
                // and no tip even when showTip is true.
                res.data?.let {
                    shareHtml = it.shareHtml
                    // The comparison is strict: with versionCode 12, a latest code of 13 calls
                    // block, while 12 counts as current. hasNewVersion is only ever set to true,
                    // never reset.
                    if (AppManager.versionCode < it.latestVersionCode) {
                        hasNewVersion = true
                        block(it)
                    } else {
                        if (showTip) {
                            Tips.show("已经是最新版本了")
                        }
                    }
                }
            } else {
                // An unsuccessful response shows the same up-to-date tip as a current version.
                Log.d("网络错误 getUpdateInfo", res.msg)
                if (showTip) {
                    Tips.show("已经是最新版本了")
                }
            }
        } catch (e: Exception) {
            Log.d("网络错误 getUpdateInfo", e.toString())
            if (showTip) {
                Tips.show("网络错误，更新失败！")
            }
        }
    }

    /**
     * 下载apk文件
     */
    private fun download(updateInfo: UpdateInfoRes, downloadListener: OnFileDownloadListener) {
        // The APK goes to the app's cache directory, and a new XUpdate instance is built for each
        // download.
        val apkCacheDir = AppManager.context.cacheDir.path
        XUpdate.newBuilder(AppManager.context)
            .apkCacheDir(apkCacheDir)
            .build()
            .download(updateInfo.latestDownloadUrl, downloadListener)
    }

    /**
     * 设置下次再提醒
     */
    private fun nextTime() {
        // 24 * 3600 * 1000 = 86,400,000 ms, so the next reminder is one day from now. The product
        // fits in an Int before it is added to the Long timestamp.
        SpManager.nextUpdateTipsTime = System.currentTimeMillis() + 24 * 3600 * 1000
    }

    /**
     * 跳过版本
     */
    private fun skip(versionCode: Int) {
        // Stores the server's latest code so that version can be skipped. Nothing in this object
        // reads it back.
        SpManager.skipVersionCode = versionCode
    }

    /**
     * 转到网页
     */
    private fun toWebsite(updateInfo: UpdateInfoRes) {
        Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.manualUpdateUrl))
            .also { UpdateUtils.startActivity(it) }
    }


    /*
    * 显示更新对话框
     */
    fun showUpdateDialog(
        fragmentManager: FragmentManager,
        updateInfo: UpdateInfoRes,
        fromSystem: Boolean,
    ) {
        val dialog = UpdateDialog.newInstance()
        dialog.title = "发现新版 v${updateInfo.latestVersionName}"
        dialog.content = updateInfo.updateContent
        dialog.fromSystem = fromSystem

        var updateType = updateInfo.updateType
        // minimumVersionCode overrides the server's updateType. With versionCode 10 and a minimum
        // of 12, updateType becomes 1 and the cancel button is hidden.
        if (AppManager.versionCode < updateInfo.minimumVersionCode) {
            // 强制更新
            updateType = 1
        }

        // upgradeType, not updateType, picks the primary path. A value of 1 downloads in the app
        // with the browser as fallback, and any other value opens the browser first.
        if (updateInfo.upgradeType == 1) {
            // 应用内下载，失败时转到网页
            dialog.setListener(object : UpdateDialog.Listener {
                override fun onCancel() {
                    // Cancelling postpones the next reminder only when the system raised the
                    // dialog; user-initiated checks leave the timer alone.
                    if (fromSystem) {
                        nextTime()
                    }
                }

                override fun onConfirm() {
                    // The catch covers only exceptions thrown while starting the download. Errors
                    // during the transfer arrive in onError, which shows a tip instead of opening
                    // the website.
                    try {
                        download(updateInfo, object : OnFileDownloadListener {
                            override fun onCompleted(file: File): Boolean {
                                _XUpdate.install(AppManager.context, file)
                                dialog.endDownload()
                                return false
                            }

                            override fun onError(throwable: Throwable) {
                                Tips.show("下载失败了，请重新尝试！")
                                dialog.endDownload()
                            }

                            override fun onProgress(progress: Float, total: Long) {
                                dialog.setProgress(progress, total)
                            }

                            override fun onStart() {
                                dialog.startDownload()
                            }
                        })
                    } catch (e: Exception) {
                        // to web
                        toWebsite(updateInfo)
                    }
                }

                override fun onSkip() {
                    skip(updateInfo.latestVersionCode)
                }

                override fun onWeb() {
                    // Opens the per-response shareHtml, not manualUpdateUrl and not the cached
                    // shareHtml property.
                    Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.shareHtml))
                        .also { UpdateUtils.startActivity(it) }
                }
            })
        } else {
            // 转到网页下载，失败时应用内下载
            dialog.confirmText = "前往下载"
            dialog.setListener(object : UpdateDialog.Listener {
                override fun onCancel() {
                    if (fromSystem) {
                        nextTime()
                    }
                }

                override fun onConfirm() {
                    // The in-app download is attempted only if launching the browser intent
                    // throws.
                    try {
                        // to web
                        toWebsite(updateInfo)
                    } catch (e: Exception) {
                        download(updateInfo, object : OnFileDownloadListener {
                            override fun onCompleted(file: File): Boolean {
                                _XUpdate.install(AppManager.context, file)
                                dialog.endDownload()
                                return false
                            }

                            override fun onError(throwable: Throwable) {
                                Tips.show("下载失败了，请重新尝试！")
                                dialog.endDownload()
                            }

                            override fun onProgress(progress: Float, total: Long) {
                                dialog.setProgress(progress, total)
                            }

                            override fun onStart() {
                                dialog.startDownload()
                            }
                        })
                    }
                }

                override fun onSkip() {
                    skip(updateInfo.latestVersionCode)
                }

                override fun onWeb() {
                    Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.shareHtml))
                        .also { UpdateUtils.startActivity(it) }
                }

            })
        }

        // Only the cancel button is hidden; the listener, including onSkip, is unchanged.
        if (updateType == 1) {
            // 强制更新
            // 不能取消
            dialog.showCancelButton = false

        }
        dialog.show(fragmentManager, "更新")
    }

}
