/*
 * Asks before deleting a category. It loads the category's bills first, then shows a delete dialog
 * that counts down only when bills exist and states how many there are.
 */
package com.calranex.mqjz.ui.category

import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.ui.dialog.DeleteDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CategoryManagerActivityShowDeleteDialogClosure(
    private val item: CategoryEntity,
    private val activity: CategoryManagerActivity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bills = BillRepository.loadByCategoryId(item.id)
        val dialog = DeleteDialog(activity)
        dialog.isCountDown = bills.isNotEmpty()
        dialog.content = "删除分类将同时删除相关账单，是否继续？（该分类有 ${bills.size} 笔账单）"
        dialog.setListener(object : DeleteDialog.Listener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                // Confirm runs after this block has returned, so the deletion is launched on the
                // activity's lifecycle scope.
                activity.lifecycleScope.launch {
                    activity.vm.deleteCategory(item)
                    // Bills are deleted, and a bill event posted, only when the category had any.
                    if (bills.isNotEmpty()) {
                        BillRepository.delete(bills)
                        EventBus.getDefault().post(BillEvent(2))
                    }
                    // The adapter row is removed only after the deletes finish, using the position
                    // captured when this block was created.
                    activity.mAdapter?.removeAt(position)
                }
            }
        })
        dialog.build()
        dialog.show()
    }

}
