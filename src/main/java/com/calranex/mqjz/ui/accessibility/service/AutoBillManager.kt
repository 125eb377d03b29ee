/*
 * Holds the auto-bill configs fetched from the cloud, one per app package, with the entry named 全局
 * serving as defaults. initConfig must complete before getConfig can find anything; until then, or
 * after a failed fetch, the list stays empty or keeps its earlier contents. Each app entry is
 * merged with the global one at load time, so getConfig hands out ready-to-use values.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.util.Log
import com.calranex.mqjz.network.repository.CloudApiRepository
import com.calranex.mqjz.ui.accessibility.service.model.AutoBillConfig

object AutoBillManager {
    /**
     * Replaced as a whole by initConfig, never changed in place.
     */
    private var mList: List<AutoBillConfig> = emptyList()

    /**
     * 合并全局配置和APP个性化配置
     * 规则：
     * 1. 使用APP个性化配置的值,如果为空或null，则使用全局配置的值
     * 2. 正常使用APP的名称
     * 3. enable 取决于和全局的enable，如果和全局的enable都为true，则为true，否则为false
     */
    private fun mergeWithGlobal(app: AutoBillConfig, global: AutoBillConfig): AutoBillConfig {
        // 处理enable，需要全局和个性化配置都为true才为true
        val mergedEnable = if (global.enable == 1 && app.enable == 1) 1 else 0

        // 处理数值类型，如果APP配置的值为null，则使用全局配置
        val mergedDebounceDelay = app.debounceDelay ?: global.debounceDelay
        val mergedMaxNodeCount = app.maxAnalyzeNodeCount ?: global.maxAnalyzeNodeCount
        val mergedMinNodeCount = app.minAnalyzeNodeCount ?: global.minAnalyzeNodeCount
        val mergedDialogInterval = app.dialogInterval ?: global.dialogInterval
        val mergedRepeatDialogInterval = app.repeatDialogInterval ?: global.repeatDialogInterval

        // 处理列表类型，如果APP配置的值为空或null，则使用全局配置
        val mergedDataProcess = if (!app.dataProcess.isNullOrEmpty()) {
            app.dataProcess
        } else {
            global.dataProcess
        }

        // sceneMap直接使用APP配置的值
        val mergedSceneMap = app.sceneMap
        // sceneEnable and sceneMap come from the app alone, even when null.
        return AutoBillConfig(
            name = app.name,  // 使用APP的名称
            enable = mergedEnable,
            packageName = app.packageName,
            appVersion = app.appVersion,
            debounceDelay = mergedDebounceDelay,
            maxAnalyzeNodeCount = mergedMaxNodeCount,
            minAnalyzeNodeCount = mergedMinNodeCount,
            dialogInterval = mergedDialogInterval,
            repeatDialogInterval = mergedRepeatDialogInterval,
            dataProcess = mergedDataProcess,
            sceneEnable = app.sceneEnable,
            sceneMap = mergedSceneMap
        )
    }

    /**
     * 根据包名获取APP配置
     * 找不到时返回null
     */
    fun getConfig(packageName: String): AutoBillConfig? {
        // The first match wins when several configs share a package name.
        val appConfig = mList.firstOrNull { it.packageName == packageName }
        return appConfig
    }

    suspend fun initConfig() {
        //用CloudApiRepository获取自动记账配置
        try {
            val res = CloudApiRepository.getAutoBillConfig()
            // On an unsuccessful result mList is left unchanged.
            if (res.isSuccess) {
                val list = res.data ?: emptyList()
                // Only the first entry named 全局 serves as defaults; any later entry with that name
                // is kept unmerged by the first when branch.
                val globalConfig = list.firstOrNull { it.name == "全局" }

                val mergedList = list.map { appConfig ->
                    when {
                        // 全局配置本身不需要合并
                        appConfig.name == "全局" -> appConfig
                        // 有全局配置时进行合并
                        globalConfig != null -> mergeWithGlobal(appConfig, globalConfig)
                        // 没有全局配置时保持原样
                        else -> appConfig
                    }
                }
                mList = mergedList
                Log.d("AutoBillManager", "mList ${mList.size}")
            }
        } catch (e: Exception) {
            // Network or parsing failures are logged and swallowed, leaving mList as it was.
            Log.d("AutoBillManager", "initConfig error: ${e.message}")
        }
    }
}
