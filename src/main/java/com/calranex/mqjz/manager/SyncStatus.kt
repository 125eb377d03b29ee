package com.calranex.mqjz.manager

/**
 * DEFAULT means not yet synced; DOING, SUCCESS and FAIL follow it as a sync runs.
 */
enum class SyncStatus {
    DEFAULT,//未同步
    DOING,//同步中
    SUCCESS,//同步成功
    FAIL//同步失败
}
