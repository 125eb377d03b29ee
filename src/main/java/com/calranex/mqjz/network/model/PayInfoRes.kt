/*
 * Carries three mutable string settings, each with a default, so it can be built with no
 * arguments.
 */
package com.calranex.mqjz.network.model

data class PayInfoRes(
    var wxAppId: String = "",
    var wxMchid: String = "",
    var aliAppId: String = "",
)
