/*
 * Immutable feedback request holding a type, contact, content text and image URL list.
 */
package com.calranex.mqjz.network.model

class FeedbackUpReq(
    val type: String,
    val contact: String,
    val content: String,
    val imgUrls: List<String>
)
