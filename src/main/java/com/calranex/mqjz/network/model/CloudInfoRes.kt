/*
 * Carries address and contact strings as one data class; every field is mutable and defaults to an
 * empty string.
 */
package com.calranex.mqjz.network.model

/**
 * With all sixteen parameters defaulted, the class can be built with no arguments.
 */
data class CloudInfoRes constructor(
    var businessAddress: String = "",
    var cloudAddress: String = "",
    var fileAddress: String = "",
    var fileHostAddress: String = "",
    var reportAddress: String = "",
    var wxCorpId: String = "",
    var wxCustomer: String = "",
    var wxTempCustomer: String = "",
    var xhsCustomer: String = "",
    var weiboCustomer : String = "",
    var email: String = "",
    var activityAddress: String = "",
    var gameAddress: String = "",
    var game2Address: String = "",
    var guideAddress: String = "",
    var discountAddress: String = ""
)
