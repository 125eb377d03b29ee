/*
 * Shows the user a "文件解析失败" (file parsing failed) message through Tips.
 */
package com.calranex.mqjz.ui.bill_import

import com.calranex.mqjz.util.Tips

internal suspend fun showParseFailure() {
    Tips.show("文件解析失败")
}
