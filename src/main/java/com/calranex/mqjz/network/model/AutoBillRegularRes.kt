package com.calranex.mqjz.network.model

/**
 * An entry of the cloud auto_bill_regular.json; the app reads none of its fields.
 */
class AutoBillRegularRes
