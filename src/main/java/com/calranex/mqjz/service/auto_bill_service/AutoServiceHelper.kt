/*
 * Flattens an accessibility node tree into the text of its leaf nodes in depth-first child order,
 * stopping once the list reaches a size limit.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.text.TextUtils
import android.view.accessibility.AccessibilityNodeInfo

object AutoServiceHelper {
    private fun ergodic(
        nodeList: MutableList<String>,
        nodeInfo: AccessibilityNodeInfo,
        limit: Int
    ) {
        var i = 0
        // The limit is checked before each child and each pass adds at most one string, so the
        // list never grows past limit. Null children and leaves with empty text are skipped.
        while (i < nodeInfo.childCount && nodeList.size < limit) {
            val node = nodeInfo.getChild(i)
            node?.apply {
                // A node with children is only descended into; its own text is never collected.
                if (childCount > 0) {
                    ergodic(nodeList, this, limit)
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        nodeList.add(text.toString())
                    }
                }
            }
            i++
        }
    }

    fun flatNode(
        nodeInfo: AccessibilityNodeInfo,
        limit: Int = 80
    ): List<String> {
        val nodeList = mutableListOf<String>()
        if (nodeInfo.childCount > 0) {
            ergodic(nodeList, nodeInfo, limit)
        }
        return nodeList
    }
}
