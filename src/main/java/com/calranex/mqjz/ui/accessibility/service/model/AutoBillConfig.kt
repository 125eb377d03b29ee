/*
 * Per-app auto-billing settings plus mutable scene state; resetScene must run for each new window
 * class name before sceneCode is read, because it is the only method that updates sceneCode and
 * sceneName.
 */
package com.calranex.mqjz.ui.accessibility.service.model

data class AutoBillConfig(
    val name: String,
    val enable: Int = 0,
    val packageName: String = "",
    val appVersion: String = "",
    val debounceDelay: Long? = null,
    val maxAnalyzeNodeCount: Int? = null,
    val minAnalyzeNodeCount: Int? = null,
    val dialogInterval: Long? = null,
    val repeatDialogInterval: Long? = null,
    val dataProcess: List<String>? = null,
    // 是否需要开启场景匹配，1表示开启
    val sceneEnable: Int? = 0,
    /**
     * 场景配置键值对
     * key：弹窗的activity类名
     * value: 场景码，"0"、"1"、"2"时记录为当前场景，其他值与当前场景名称比较
     */
    val sceneMap: Map<String, String>? = null,
) {
    /**
     * 当前场景码，0表示无效
     */
    var sceneCode = "0"

    /**
     * 刷新场景检测
     */
    fun resetScene(className: String) {
        // A null sceneEnable or any value other than 1 turns matching off, so every window counts
        // as a valid scene.
        if (sceneEnable == null || sceneEnable != 1) {
            // 未开启场景检测，默认有效
            sceneCode = "1"
            sceneName = ""
            return
        }

        // A class name missing from sceneMap, or a null map, returns early and keeps the previous
        // scene.
        val sceneCode = this.sceneMap?.get(className) ?: return
        // With map {A:"2", B:"A"}, window A sets code "2" and name A, and window B then gives "1";
        // B gives "0" once another scene has replaced A.
        when (sceneCode) {
            "0", "1", "2" -> {
                // 进入场景，记录场景码和场景名称
                this.sceneCode = sceneCode
                this.sceneName = className
            }
            else -> {
                // 如果是当前场景，此场景设置“正常” // 如果是其他场景，此场景设置“异常"
                this.sceneCode =
                    if (this.sceneName == sceneCode) "1" else "0"
            }
        }
    }

    // 当前场景名称
    var sceneName = ""
}
