/*
 * Evaluates a JavaScript string with Rhino and returns the result as text, or "Undefined" when the
 * script yields null or throws.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.util.Log

import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptableObject

object JsEngine {

    /**
     * 运行js代码
     */
    fun run(jsCode: String): String {
        val cx: Context = Context.enter()
        // Level -1 makes Rhino interpret the script instead of generating bytecode classes, which
        // Android cannot load.
        cx.optimizationLevel = -1
        var result: Any? = null
        try {
            val scope: ScriptableObject = cx.initStandardObjects()
            result = cx.evaluateString(scope, jsCode, "JavaScript", 1, null)
        } catch (e: Throwable) {
            // 捕获所有 Throwable，记录后返回默认值
            Log.d("JsEngine", "JS执行错误:$e 错误代码:$jsCode")
        } finally {
            // Matches the enter call on every path, even after an error.
            Context.exit()
        }
        return if (result != null) result.toString() else "Undefined"
    }
}
