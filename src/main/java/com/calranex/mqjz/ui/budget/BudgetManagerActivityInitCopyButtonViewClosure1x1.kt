/*
 * Runs as a suspend lambda over a CoroutineScope that looks up the budget for the same moment one
 * month earlier in the current book. When that budget exists, its amount is written into the
 * activity's view model, then save() and loadData() run in that order, BookEvent(4) is posted on
 * the default EventBus and a success tip is shown.
 */
package com.calranex.mqjz.ui.budget

import android.util.Log
import com.calranex.mqjz.database.repository.BudgetRepository
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

// Copies last month's budget amount into the current month.
internal class BudgetManagerActivityInitCopyButtonViewClosure1x1(val activity: BudgetManagerActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cal = Calendar.getInstance()
        // Calendar.add clamps the day of month, so March 31 becomes February 28 or 29 and the id
        // still falls in the previous month.
        cal.add(Calendar.MONTH, -1)
        val lastMonthBudgetId = CustomUtil.createBudgetId(SpManager.bookId, 0, cal.timeInMillis)
        Log.d("lastBudgetId", lastMonthBudgetId.toString())
        val lastMonthBudget = BudgetRepository.loadById(lastMonthBudgetId!!)
        // With no budget for last month, a tip is shown and nothing is saved or posted.
        if (lastMonthBudget == null) {
            Tips.show("上个月没有设置预算哦")
            return
        }
        activity.vm.amount.value = lastMonthBudget.amount
        activity.vm.save()
        activity.vm.loadData()
        EventBus.getDefault().post(BookEvent(4))
        Tips.show("设置预算成功")
    }
}
