/*
 * Requests runtime permissions and reports the outcome to a single IPermissionsResult callback.
 * checkPermissions stores the callback and either calls passPermissions at once or starts a system
 * request. The Activity must then forward its onRequestPermissionsResult here, where the shared
 * request code is matched and the callback is told pass or forbid, or a dialog leading to the
 * app's settings is shown. Only the latest callback is kept, so overlapping requests overwrite
 * each other's listener.
 */
package com.calranex.mqjz.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calranex.mqjz.ui.dialog.ConfirmDialog

object PermissionsUtils {

    /**
     * Held by a singleton, so it keeps whatever it references alive until the next
     * checkPermissions call replaces it.
     */
    private var mPermissionsResult: IPermissionsResult? = null

    /**
     * Results arriving with any other request code are ignored by onRequestPermissionsResult.
     */
    private const val REQUEST_CODE = 100

    /** 拒绝权限后是否弹出对话框引导到系统设置开启权限，如果为false则直接回调forbidPermissions */
    var showSystemSetting: Boolean = true

    /**
     * @param permissionsResult 操作权限后回调函数
     * @param permissions 所要申请的权限
     * @return true-已有权限可以直接做事情，false-权限申请操作中
     * */
    fun checkPermissions(context: Activity?, permissionsResult: IPermissionsResult, vararg permissions: String): Boolean {
        mPermissionsResult = permissionsResult
        val needRequestPermissionList = ArrayList<String>()
        var result = false
        for (permission in permissions) {
            // A null Activity throws here, despite the nullable parameter.
            if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission)
            }
        }
        if (needRequestPermissionList.isNotEmpty()) { //说明有的权限没授予
            // Requests the full permissions array, including permissions already granted, not only
            // the missing ones.
            ActivityCompat.requestPermissions(context!!, permissions, REQUEST_CODE)
        } else {
            permissionsResult.passPermissions()
            // True only when every permission is already granted; false means the answer arrives
            // later through the callback.
            result = true
        }
        return result
    }

    fun onRequestPermissionsResult(
        context: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        rationale: String? = null
    ) {
        if (requestCode == REQUEST_CODE) {
            // A single denial ends the check, so grants of [GRANTED, DENIED] never reach
            // passPermissions. An empty grantResults array skips the loop and counts as a pass.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    if (showSystemSetting) {
                        showSystemPermissionsSettingDialog(context, rationale)
                    } else {
                        mPermissionsResult?.forbidPermissions()
                    }
                    return
                }
            }

            mPermissionsResult?.passPermissions()
        }
    }

    private fun showSystemPermissionsSettingDialog(context: Activity, rationale: String?) {
        val dialog = ConfirmDialog(context)
        dialog.title = "权限申请"
        dialog.confirm = "设置"
        dialog.content = rationale ?: "已禁用权限，请手动授予"
        dialog.setListener(object : ConfirmDialog.Listener {
            override fun onConfirm() {
                dialog.dismiss()
                // On this path no callback fires, so the caller hears neither pass nor forbid
                // until it checks again.
                val packageURI = Uri.parse("package:${context.packageName}")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                context.startActivity(intent)
            }

            override fun onCancel() {
                dialog.dismiss()
                // Relies on checkPermissions having stored a callback first; otherwise this
                // throws.
                mPermissionsResult!!.forbidPermissions()
            }
        })
        dialog.build()
        dialog.show()
    }

    interface IPermissionsResult {
        fun passPermissions()
        fun forbidPermissions()
    }
}
