/*
 * Status codes compared with Res.status; only 1 counts as success.
 */
package com.calranex.mqjz.network.model

object ApiStatus {
    const val ERROR = 0
    const val SUCCESS = 1
}
