/*
 * Lists the kinds of synced data, each paired with a display label.
 */
package com.calranex.mqjz.manager

enum class DataSyncType(val value: String) {
    BOOK("账本"),
    ACCOUNT("资产账户"),
    BILL("账单"),
    CATEGORY("分类"),
    PERIOD("周期记账"),
    PROPERTY("资产记录"),
    STORE("商店"),
    SAVING("存钱"),
    SAVING_RECORD("存钱记录"),
    COUNTDOWN_RECORD("倒数日记录")
}
