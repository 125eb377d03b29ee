/*
 * Defines three user roles, each carrying a display label.
 */
package com.calranex.mqjz.manager

enum class Role(val label: String) {

    GUEST("游客"), MEMBER("会员"), VIP("vip")

}
