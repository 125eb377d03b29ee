/*
 * Describes a task by its show flag, type, description, value and limit count, and maps its type
 * to an image.
 */
package com.calranex.mqjz.model

import com.calranex.mqjz.R

data class TaskModel(
    val show:Int,
    val type: String,
    val description: String,
    val value: Int,
    val limitCount: Int
){

    fun getResourceId(): Int{
        // Matching is case-sensitive; "VIP" shares the AD image, and any unlisted type gets the
        // BILL image.
        return when(type){
            "AD"->{
                R.mipmap.iv_task_ad
            }
            "VIP"->{
                R.mipmap.iv_task_ad
            }
            "BILL"->{
                R.mipmap.iv_task_bill
            }
            "GAME"->{
                R.mipmap.iv_task_game
            }
            "SHARE"->{
                R.mipmap.a_wx
            }
            else ->{
                R.mipmap.iv_task_bill
            }
        }
    }
}
