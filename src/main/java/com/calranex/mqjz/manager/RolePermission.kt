/*
 * Lists the feature names each role unlocks: guest has none, member has four, and vip has member's
 * four followed by fourteen more.
 */
package com.calranex.mqjz.manager

object RolePermission {

    val guest: List<String> = listOf()

    val member: List<String> = listOf(
        "自动记账",
        "数据同步",
        "月起始日",
        "小游戏",
    )

    val vip: List<String> = member + listOf(
        "新建账本",
        "新建资产帐户",
        "周期记账",
        "报销管理",
        "小组件",
        "账单导出",
        "查看报告",
        "搜索筛选",
        "账单图片",
        "批量编辑",
        "会员图标",
        "自动同步",
        "密码锁",
        "新建分类",
    )
}
