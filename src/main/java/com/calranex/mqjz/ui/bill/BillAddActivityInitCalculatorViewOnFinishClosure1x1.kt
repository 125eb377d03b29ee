/*
 * Suspend block run after the calculator's finish action, with isContinue fixed when the block is
 * built; save() is awaited first, so if it throws, neither branch runs.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.util.Tips

import kotlinx.coroutines.CoroutineScope

/**
 * 计算器点击完成后的保存流程
 * - 首先将账单数据保存到数据库
 * - 如果不是编辑模式并且需要继续添加,则清空金额和备注并显示成功提示
 * - 否则,显示保存成功提示并结束活动
 */
internal class BillAddActivityInitCalculatorViewOnFinishClosure1x1(
  private val activity: BillAddActivity,
  private val isContinue: Boolean,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    activity.vm.save()
    // Continue mode applies only to new bills; when editData is set, the screen always finishes
    // even if isContinue is true.
    if (activity.vm.editData == null && isContinue) {
      activity.binding.calculator.setPrint("")
      Tips.show("记账成功，还能继续添加哦～")
      activity.vm.remark.value = ""
      // Cleared after resetting amount and remark, so the emptied form counts as unchanged.
      activity.vm.isDirty = false
    } else {
      Tips.show("保存成功")
      activity.finish()
    }
  }
}
