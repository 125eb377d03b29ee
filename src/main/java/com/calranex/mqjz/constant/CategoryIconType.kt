/*
 * String tags that classify category icons as user, app or custom.
 */
package com.calranex.mqjz.constant

object CategoryIconType {
    const val USER="user"
    const val APP="app"
    const val CUSTOM="custom"
}
