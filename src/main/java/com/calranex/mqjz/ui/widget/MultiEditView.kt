/*
 * A bottom bar for choosing several bill rows at once in an attached BillItemAdapter and acting on
 * the checked ones. touchAdapter links the adapter: a data observer recounts the checked rows
 * after range changes and removals, and taps on a row's bt_check go to the adapter's check. The
 * resulting count gates the delete, edit and share buttons, which show a tip while it is zero.
 * Edit and share open activities with the checked ids, while delete asks for confirmation and then
 * hands off to Listener.onDeleteAll.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.ViewMultiEditBinding
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.ui.bill.BillMultiEditActivity
import com.calranex.mqjz.ui.dialog.DeleteDialog
import com.calranex.mqjz.ui.share.ShareBillListActivity
import com.calranex.mqjz.util.Tips

/**
 * 账单明细多选编辑组件
 *
 */
class MultiEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewMultiEditBinding
    /**
     * Select-all toggle state. Only the check-all row, cancel and hide change it; tapping single
     * rows leaves it as it is.
     */
    private var mIsCheckAll: Boolean = false
    private var mListener: Listener? = null
    /**
     * Checked-row count. It gates the three actions and fills the dialog text, and is written
     * through setSelectedCount and the adapter observer.
     */
    private var mCheckedCount = 0
    private var tips = "没有选择账单哦"
    private var mAdapter: BillItemAdapter? = null

    init {
        this.binding = ViewMultiEditBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btCancel.setOnThrottleClickListener {
            mListener?.onCancel()
            // Resets only the toggle flag and icon; the adapter's checked flags are not touched
            // here.
            setCheckAll(false)
        }
        binding.btDelete.setOnThrottleClickListener {
            if (mCheckedCount == 0) {
                Tips.show(tips)
                return@setOnThrottleClickListener
            }
            showDeleteAllDialog()
        }
        binding.btEdit.setOnThrottleClickListener {
            if (mCheckedCount == 0) {
                Tips.show(tips)
                return@setOnThrottleClickListener
            }
            BillMultiEditActivity.actionStart(context, getCheckedIdList())
        }
        binding.llCheckAll.setOnThrottleClickListener {
            // Example: with the toggle off, a tap calls checkAll(true) and shows the checked icon;
            // the next tap unchecks every row.
            val checkAll = !mIsCheckAll
            mAdapter?.checkAll(checkAll)
            setCheckAll(checkAll)
        }
        binding.btShare.setOnThrottleClickListener {
            if (mCheckedCount == 0) {
                Tips.show(tips)
                return@setOnThrottleClickListener
            }
            ShareBillListActivity.actionStart(context, getCheckedIdList())
        }
    }

    private fun setCheckAll(value: Boolean) {
        mIsCheckAll = value
        if (mIsCheckAll) {
            binding.ivCheckAll.setImageResource(R.mipmap.iv_check)
        } else {
            binding.ivCheckAll.setImageResource(R.mipmap.iv_uncheck_2)
        }
    }

    private fun showDeleteAllDialog() {
        DeleteDialog(context).apply {
            confirm = "删除"
            isCountDown = true
            // Uses the count as it is when the dialog is built, e.g. 3 gives "已选 3 笔记账…".
            content = "已选 " + mCheckedCount + " 笔记账将会被删除，是否继续？"
            setListener(object : DeleteDialog.Listener {
                override fun onCancel() {}

                override fun onConfirm() {
                    // Nothing is deleted here; the view only reports the confirmed choice to its
                    // listener.
                    mListener?.onDeleteAll()
                }

            })
            build()
            show()
        }
    }

    fun hide() {
        setCheckAll(false)
        hideView()
    }

    fun setAllCount(count: Int) {
        // Closes the label that tvCheckCount opens, so together they read "（已选择 3 笔，共 10 笔）".
        binding.tvAllCount.text = "，共 $count 笔）"
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    /**
     * 显示选择数量
     *
     * @param checkedCount 选择数量
     */
    fun setSelectedCount(checkedCount: Int) {
        mCheckedCount = checkedCount
        binding.tvCheckCount.text = "（已选择 $checkedCount 笔"
    }

    fun show() {
        AnimationUtil.startAnimation(context, this, AnimationUtil.AnimationType.SLIDE_BOTTOM_IN)
    }

    /**
     * Ids of rows whose checked flag is true, in adapter order. An empty list comes back when no
     * adapter is attached.
     */
    private fun getCheckedIdList() =
        mAdapter?.items?.filter { it.checked }?.map { it.id } ?: emptyList()

    /**
     * Each call adds another observer and child-click listener to the given adapter. A null
     * argument just clears mAdapter.
     */
    fun touchAdapter(billAdapter: BillItemAdapter?) {
        this.mAdapter = billAdapter
        billAdapter?.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    // Recounts from the items instead of using itemCount, so the total stays right
                    // after checkAll changes many rows or checked rows are removed.
                    this@MultiEditView.mCheckedCount = items.count { it.checked }
                    setSelectedCount(this@MultiEditView.mCheckedCount)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    this@MultiEditView.mCheckedCount = items.count { it.checked }
                    setSelectedCount(this@MultiEditView.mCheckedCount)
                }
            })
            // Routes through mAdapter, the currently attached adapter, rather than billAdapter.
            addOnItemChildClickListener(R.id.bt_check) { _, _, position ->
                mAdapter?.check(position)
            }
        }
    }

    interface Listener {
        fun onCancel()
        fun onDeleteAll()
    }
}
