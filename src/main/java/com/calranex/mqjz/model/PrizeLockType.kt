/*
 * String codes for how a prize is unlocked: not locked, paid with coins, or VIP-only, whose stored
 * value is "default".
 */
package com.calranex.mqjz.model

/**
 * 锁定类型
 */
object PrizeLockType {
    const val NONE = "none"
    const val COIN = "coin"
    const val VIP = "default"
}
