/*
 * Two distinct integer codes, 0 and 1, for game events.
 */
package com.calranex.mqjz.event

object GameEventType {
    const val FINISH_LOADING = 0 // 结束加载
    const val FINISH_APP = 1 //结束程序
}
