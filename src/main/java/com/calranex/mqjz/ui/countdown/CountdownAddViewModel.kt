package com.calranex.mqjz.ui.countdown

import androidx.lifecycle.ViewModel
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.constant.CountdownType
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.repository.CountdownRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 日子编辑表单的 ViewModel，持有 Activity 的共享状态
 */
class CountdownAddViewModel : ViewModel() {
    /** 编辑模式下缓存的原始数据 */
    var editData: CountdownEntity? = null

    /** 日子主键 */
    var id = MutableStateFlow("")

    /** 标题 */
    var title = MutableStateFlow("")

    /** 目标日期 */
    var date: MutableStateFlow<Long> = MutableStateFlow(DateTimeUtil.todayStart())

    /** 类型 */
    var type = MutableStateFlow(CountdownType.LIVE)

    /** 重复类型 */
    var repeatType = MutableStateFlow("NONE")

    /** 是否置顶 */
    var isPinned = MutableStateFlow(false)

    /** 是否农历 */
    var isLunar = MutableStateFlow(false)

    /** 提醒类型列表 */
    val reminderList = MutableStateFlow<List<String>>(emptyList())

    /**
     * 根据主键加载已有日子数据，用于编辑模式回显
     *
     * @param id 日子主键
     */
    suspend fun loadById(id: String) {
        // If no row is found, every field keeps its current value and editData is not touched.
        CountdownRepository.loadById(id)?.let { data ->
            editData = data
            // Each assignment emits on its own, so collectors may run between these lines and see
            // a mix of old and new values.
            title.value = data.title
            date.value = data.date
            // The type collector runs at once on this change and sets the type's default repeat;
            // the next line then puts back the saved repeatType.
            type.value = data.type
            repeatType.value = data.repeatType
            isPinned.value = data.isPinned
            isLunar.value = data.isLunar
            reminderList.value = data.reminderList
        }
    }
}
