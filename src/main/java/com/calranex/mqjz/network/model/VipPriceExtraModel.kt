/*
 * Holds name, description and tip text as mutable non-null strings, set after a no-argument
 * construction.
 */
package com.calranex.mqjz.network.model

class VipPriceExtraModel {
    var name:String = ""
    var desc:String = ""
    var tips:String =""
}
