/*
 * Validates phone numbers with a regex.
 */
package com.calranex.base.util

object ValidateUtil {
    /**
     * Anchored, so a + prefix, spaces or dashes fail.
     */
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /**
     * A mainland China mobile number: 11 digits starting 13 to 19.
     */
    fun isValidPhone(phone: String): Boolean = PHONE.matches(phone)
}
