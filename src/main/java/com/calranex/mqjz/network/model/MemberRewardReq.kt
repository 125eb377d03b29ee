/*
 * Immutable request model wrapping a single string key, compared by value.
 */
package com.calranex.mqjz.network.model

data class MemberRewardReq(val key: String)
