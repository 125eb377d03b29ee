/*
 * Immutable response model of five string fields, where images is one String rather than a list.
 */
package com.calranex.mqjz.network.model

data class MessageInfoRes(val id:String, val title:String, val content:String, val images:String, val link:String)
