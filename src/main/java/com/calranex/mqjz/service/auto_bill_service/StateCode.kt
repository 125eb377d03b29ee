/*
 * Each constant names one screen; WX-prefixed ones belong to one app and ZFB-prefixed ones to
 * another.
 */
package com.calranex.mqjz.service.auto_bill_service

/**
 * The screen of the payment app the service is on, set from the window class name.
 */
enum class StateCode {
    NONE,
    WX,
    WX_TRANSFER_DETAIL,
    WX_RED_ENVELOPE,
    WX_BILL_LIST,
    WX_PAY,
    WX_BUSINESS,
    PERSONAL_BOOK,
    ZFB,
    ZFB_BILL_LIST,
    ZFB_PAY,
}
