/*
 * Wraps a Duktape JavaScript runtime. init evaluates a script once, callFunction then evaluates
 * calls into it with quoted string arguments, and release closes the runtime. init must run before
 * any call.
 */
package com.calranex.mqjz.ui.accessibility.service

import com.squareup.duktape.Duktape

class JsEngine {
    private var duktape: Duktape? = null
    private var scriptLoaded = false

    fun init(jsCode: String) {
        // Closing any earlier runtime first means only one is held at a time.
        release()
        duktape = Duktape.create()
        duktape?.evaluate(jsCode) // 预加载脚本
        scriptLoaded = true
    }

    /**
     * 调用 JS 函数
     * @param functionName JS 中的函数名
     * @param args 函数参数（会自动转义）
     * @return 返回 JS 函数的执行结果
     */
    fun callFunction(functionName: String, vararg args: String): String {
        val engine = duktape ?: throw IllegalStateException("JS engine is not initialized")

        if (!scriptLoaded) {
            throw IllegalStateException("JS code not loaded")
        }

        // 构造安全的函数调用
        val safeArgs = args.joinToString(",") { arg ->
            "\"${escapeJs(arg)}\""
        }

        val script = "$functionName($safeArgs)"
        return engine.evaluate(script)?.toString() ?: ""
    }

    /**
     * Backslashes are escaped first so the ones added for quotes and control characters are not
     * doubled again. For example, a"b becomes a\"b.
     */
    private fun escapeJs(input: String): String {
        return input
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
    }

    fun release() {
        duktape?.close()
        duktape = null
        scriptLoaded = false
    }
}
