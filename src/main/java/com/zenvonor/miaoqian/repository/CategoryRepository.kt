/*
 * Keeps an in-memory snapshot of the category rows, answers lookups from it without querying the
 * database, and refreshes it after each write. Lookups see only what the last reload fetched, so
 * reload must finish before loadById or loadByType return anything. Writes run on the IO
 * dispatcher. Category names are also mapped to icon resources.
 */
package com.zenvonor.miaoqian.repository

import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.AppDatabase
import com.zenvonor.miaoqian.database.category.CategoryDao
import com.zenvonor.miaoqian.database.category.CategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CategoryRepository {
    /**
     * Replaced as a whole by reload and never changed in place. It stays empty until the first
     * reload.
     */
    private var list: List<CategoryEntity> = listOf()

    private val dao: CategoryDao

    init {
        dao = AppDatabase.getInstance().categoryDao()
    }

    suspend fun reload() {
        withContext(Dispatchers.IO) { list = dao.load() }
    }

    /**
     * Returns null both for an unknown id and before any reload.
     */
    fun loadById(id: String): CategoryEntity? {
        return list.find { id == it.id }
    }

    fun loadByType(type: Int) = list.filter { it.type == type }

    suspend fun update(item: CategoryEntity) {
        withContext(Dispatchers.IO) {
            dao.update(item)
            // Reloading before returning means a caller's next lookup already sees this write.
            reload()
        }
    }

    suspend fun update(items: List<CategoryEntity>) {
        withContext(Dispatchers.IO) {
            dao.update(items)
            reload()
        }
    }

    suspend fun insert(item: CategoryEntity) {
        withContext(Dispatchers.IO) {
            dao.insert(item)
            reload()
        }
    }

    suspend fun delete(item: CategoryEntity) {
        withContext(Dispatchers.IO) {
            dao.delete(item)
            reload()
        }
    }

    /**
     * Keys are matched against the whole category name, exactly as written.
     */
    private val resourceMap = mapOf(
        "餐饮美食" to R.mipmap.c_cy,
        "服饰装扮" to R.mipmap.c_yifu,
        "日用百货" to R.mipmap.c_riy,
        "交通出行" to R.mipmap.c_jt,
        "数码电器" to R.mipmap.c_shuma,
        "运动户外" to R.mipmap.c_yundong,
        "美容美发" to R.mipmap.c_hzp,
        "酒店旅游" to R.mipmap.c_jd,
        "文化休闲" to R.mipmap.c_yinyue,
        "医疗健康" to R.mipmap.c_yiliao,
        "教育培训" to R.mipmap.c_xuexi,
        "宠物" to R.mipmap.c_cw,
        "充值缴费" to R.mipmap.c_zhcq,
        "退款" to R.mipmap.c_tuik,
        "母婴亲子" to R.mipmap.c_muy,
        "爱车养车" to R.mipmap.c_acyc,
        "生活服务" to R.mipmap.c_shfw,
        "住房物业" to R.mipmap.c_zujin,
        "家居家装" to R.mipmap.c_jj,
        "商业服务" to R.mipmap.c_syfw,
        "投资理财" to R.mipmap.c_touz,
        "保险" to R.mipmap.c_bx,
        "其它" to R.mipmap.c_qita,
        "收入" to R.mipmap.c_lixi,
        "工资" to R.mipmap.c_gz,
        "红包" to R.mipmap.c_jjin,
        "零花钱" to R.mipmap.c_lijin,
        "设置" to R.mipmap.c_shezhi
    )

    /**
     * Any name not in the map, such as a user-added category, gets the "其它" icon.
     */
    fun getResourceId(categoryName: String): Int {
        return resourceMap[categoryName] ?: R.mipmap.c_qita
    }
}
