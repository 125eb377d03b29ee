/*
 * Shows the user a "文件解析出错" (file parse error) message through Tips.
 */
package com.calranex.mqjz.ui.bill_import

import com.calranex.mqjz.util.Tips

internal suspend fun showParseError() {
    Tips.show("文件解析出错")
}
