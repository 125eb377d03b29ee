/*
 * Flattens an accessibility node tree into the texts of its leaf nodes, searches such lists, and
 * matches class names against a fixed set of app screens. flatNode clears and refills one list
 * owned by the object and returns that same list, so each call overwrites what earlier calls
 * returned.
 */
package com.zenvonor.miaoqian.service.auto_bill_service

import android.text.TextUtils
import android.view.accessibility.AccessibilityNodeInfo

object AutoServiceHelper {
    /**
     * Holds at most 121 entries because of the cap in ergodic.
     */
    private val nodeList = mutableListOf<String>()

    // 遍历屏幕上的所有文字节点
    private fun ergodic(nodeInfo: AccessibilityNodeInfo) {
        val count = nodeInfo.childCount
        for (i in 0 until count) {
            // Checked before each child at every depth: at 120 entries one more is added, then
            // every level breaks at 121.
            if (nodeList.size > 120){
                break
            }
            val node = nodeInfo.getChild(i)
            // Nodes with children are descended and their own text skipped; only childless nodes
            // with non-empty text are recorded, in depth-first order.
            if (node != null && node.childCount > 0) {
                ergodic(node)
            } else {
                if (node != null && !TextUtils.isEmpty(node.text)) {
                        nodeList.add(node.text.toString())
                }
            }
        }
    }

    // 判断是否包含
    fun checkNode(nodeList: List<String>,checkStr:String,equals: Boolean): Boolean{
        // Scans from the end backward; equals true needs an exact match, false a substring, and an
        // empty list gives false.
        for (i in nodeList.indices.reversed()){
            if (equals){
                if (nodeList[i] == checkStr){
                    return true
                }
            }else{
                if (nodeList[i].contains(checkStr)){
                    return true
                }
            }
        }
        return false
    }

    /**
     * 去除所有控件,获取屏幕上的节点列表
     */
    fun flatNode(nodeInfo: AccessibilityNodeInfo):List<String>{
        nodeList.clear()
        ergodic(nodeInfo)
        return nodeList
    }

    /**
     * 判断是否是微信、支付宝、云闪付
     */
    fun isInApp(s: String): Boolean {
        // Only exact full activity class names match; anything else returns false.
        return "com.unionpay.activity.UPActivityMain" == s             // 银联
                || "com.alipay.mobile.bill.list.ui.BillMainListActivity" == s   // 支付宝
                || "com.tencent.mm.ui.LauncherUI" == s                         // 微信
                || "com.eg.android.AlipayGphone.AlipayLogin" == s              // 支付宝
                || "com.jd.jrapp.bm.mainbox.main.MainActivity" == s            // 京东
                || "com.jingdong.app.mall.MainFrameActivity" == s              // 京东
                || "com.sankuai.waimai.business.page.homepage.MainActivity" == s              // 美团外卖
                || "com.meituan.android.pt.homepage.activity.MainActivity" == s           // 美团
                || "com.xunmeng.pinduoduo.ui.activity.HomeActivity" == s                         // 拼多多
    }
}
