/*
 * Holds the form state for creating or editing a bill category and writes it through the
 * repositories. The screen fills the name, icon, icon type, colour and book flows. A prior
 * loadData call switches save into update mode. A new category is inserted and the book's JSON
 * category config is rebuilt around it.
 */
package com.calranex.mqjz.ui.category

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.category.model.CategoryConfigItemModel
import com.calranex.mqjz.ui.category.model.CustomCategoryItemModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

class CategoryAddViewModel : ViewModel() {
    /**
     * A non-null value here makes save update this entity instead of inserting a new one.
     */
    var editData = MutableStateFlow<CategoryEntity?>(null)

    /*分类名称*/
    var name = MutableStateFlow("")

    /*分类图标*/
    var resourceName = MutableStateFlow("")

    /*分类图标类型*/
    var categoryIconType = MutableStateFlow("custom")

    /*分类颜色*/
    var color = MutableStateFlow("#FFF44336")

    /*分类级别*/
    var level = 1

    /*账本*/
    var book = MutableStateFlow<BookEntity?>(null)

    /*图标分类标签列表*/
    val tabList by lazy {
        CategoryAddData.tabList
    }

    /**
     * Stays null until loadIcons first runs.
     */
    val currentIconList = MutableStateFlow<List<CustomCategoryItemModel>?>(null)

    private val allIconList by lazy {
        CategoryAddData.getAllCategoryList()
    }

    /**
     * Checks the current name value against the repository for the given billType.
     */
    fun isNameExit(billType: Int): Boolean {
        return CategoryRepository.isNameExit(
            billType,
            name.value
        )
    }

    fun loadData(categoryId: String) {
        editData.value = CategoryRepository.loadById(categoryId)
        // The !! throws if the repository finds no category for the id.
        editData.value!!.let { entity ->
            name.value = entity.name
            categoryIconType.value = entity.from
            resourceName.value = entity.resourceName
            color.value = entity.color
        }
    }

    fun loadIcons(type: String) {
        // Keeps only icons whose section equals type; no match gives an empty list, not null.
        currentIconList.value = allIconList
            .filter {
                it.section == type
            }
    }

    suspend fun save(billType: Int) {
        if (editData.value != null) {
            //编辑
            val category = editData.value!!.copy(
                name = name.value,
                categoryType = name.value,
                resourceName = resourceName.value,
                from = categoryIconType.value,
                color = color.value,
                updateTimestamp = System.currentTimeMillis()
            )
            // The copy keeps the loaded id, billType, level and enable; categoryType follows the
            // new name.
            CategoryRepository.update(category)
        } else {
            // The new category is stored with enable 0, while its config entry below is written
            // with enable 1.
            val categoryId = UUID.randomUUID().toString()
            //新增
            val category = CategoryEntity(
                id = categoryId,
                billType = billType,
                name = name.value,
                categoryType = name.value,
                resourceName = resourceName.value,
                from = categoryIconType.value,
                level = level,
                color = color.value,
                enable = 0
            )
            CategoryRepository.insert(category)

            //修改CategoryConfig
            val book = book.value
                ?: BookRepository.loadById(SpManager.bookId)
            // Without a chosen book, the book stored under SpManager.bookId is used.
            val categoryConfigType =
                object : TypeToken<Map<String, CategoryConfigItemModel>>() {}.type
            // Gson returns null for a null config string, which leads to the unsorted branch
            // below.
            val categoryConfigMap: Map<String, CategoryConfigItemModel>? =
                Gson().fromJson<Map<String, CategoryConfigItemModel>>(
                    book?.categoryConfig,
                    categoryConfigType
                )
            // Loaded after the insert, so the list may already hold the new category; its entry is
            // replaced by the later map.
            val categoryList: List<CategoryEntity> = CategoryRepository.loadByBillType()
            // Without a config, the repository order is kept as it is.
            val categoryListSorted = if (categoryConfigMap == null) {
                categoryList.toList()
            } else {
                // Categories missing from the config keep their own sort and enable values.
                categoryList.map {
                    val item = categoryConfigMap[it.id]
                    if (item != null) {
                        it.copy(sort = item.sort, enable = item.enable)
                    } else {
                        it
                    }
                }.sortedBy {
                    it.sort
                }.toList()
            }
            // Sort values are renumbered by position: A (sort 5) and B (sort 9) become 0 and 1.
            // The plus then adds the new category at sort 0 and enable 1, so it shares index 0
            // with the first entry.
            val newCategoryConfigMap = mutableMapOf<String, CategoryConfigItemModel>().apply {
                categoryListSorted.forEachIndexed { index, categoryEntity ->
                    put(
                        categoryEntity.id,
                        CategoryConfigItemModel(
                            categoryEntity.id,
                            index,
                            categoryEntity.enable
                        )
                    )
                }
            } + mapOf(category.id to CategoryConfigItemModel(category.id, 0, 1))
            val categoryConfig = Gson().toJson(newCategoryConfigMap)
            // The !! throws if no book was chosen or found.
            BookRepository.update(
                book!!.copy(
                    categoryConfig = categoryConfig,
                    updateTimestamp = System.currentTimeMillis()
                )
            )
        }
    }
}
