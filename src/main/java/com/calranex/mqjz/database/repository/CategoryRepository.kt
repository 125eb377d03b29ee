/*
 * Keeps an in-memory category list alongside the database and answers lookups from it. Each
 * suspend method moves its database work onto the IO dispatcher and suspends the caller until that
 * work finishes. The lookup methods are not suspend functions and run on the calling thread. They
 * read the public list field, usually combined with a fixed set of built-in categories, so with an
 * empty list only the built-ins can match. Icons are resolved by resource name through a fixed
 * table, and an unknown id or unknown name always falls back to the same default icon.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.R
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.dao.CategoryDao
import com.calranex.mqjz.database.entity.CategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分类
 */
object CategoryRepository {
    /**
     * 分类
     */
    var list: List<CategoryEntity> = emptyList()

    /**
     * 内置默认分类
     */
    private val innerList = listOf(
        CategoryEntity("平账", 1, "余额变更", "余额变更", "余额变更", "app"),
        CategoryEntity("余额变更", 1, "余额变更", "余额变更", "余额变更", "app"),
        CategoryEntity("转入", 1, "", "转入", "转入", "app"),
        CategoryEntity("转出", 0, "", "转出", "转出", "app"),
    )

    /**
     * Kotlin initializes every property of this object together the first time any member is
     * touched. AppDatabase.getInstance() must therefore already be able to return a database even
     * before a pure lookup such as getResourceId is called.
     */
    val dao: CategoryDao = AppDatabase.getInstance().categoryDao()

    /**
     * Keys are the resourceName strings stored on categories. Unprefixed and v_ names resolve to
     * mipmap images, and i_ names resolve to drawable icons. Several names share one resource; for
     * example, 收入 and 其它收入 both map to c_lixi. The map therefore cannot be inverted to recover a
     * name from an id.
     */
    private val resourceMap: Map<String, Int> = mapOf(
        //系统内置资源名对应id
        "餐饮美食" to R.mipmap.c_cy,
        "服饰装扮" to R.mipmap.c_yifu,
        "日用百货" to R.mipmap.c_riy,
        "交通出行" to R.mipmap.c_jt,
        "饮品" to R.mipmap.c_yinliao,
        "零食点心" to R.mipmap.c_dx,
        "水果" to R.mipmap.c_shuiguo,
        "买菜" to R.mipmap.c_shuc,
        "数码电器" to R.mipmap.c_tongx,
        "运动户外" to R.mipmap.c_yundong,
        "美容美发" to R.mipmap.c_hzp,
        "酒店旅游" to R.mipmap.c_jd,
        "文化休闲" to R.mipmap.c_dy,
        "人情支出" to R.mipmap.c_fh,
        "聚会" to R.mipmap.c_jhui,
        "娱乐" to R.mipmap.c_yule,
        "游戏" to R.mipmap.c_youxi,
        "医疗健康" to R.mipmap.c_yiliao,
        "教育培训" to R.mipmap.c_xuexi,
        "宠物" to R.mipmap.c_cw,
        "充值缴费" to R.mipmap.c_cunkuan,
        "母婴亲子" to R.mipmap.c_muy,
        "爱车养车" to R.mipmap.c_acyc,
        "生活服务" to R.mipmap.c_shfw,
        "公益捐赠" to R.mipmap.c_gyjz,
        "住房物业" to R.mipmap.c_zujin,
        "家居家装" to R.mipmap.c_jj,
        "商业服务" to R.mipmap.c_syfw,
        "投资理财" to R.mipmap.c_touz,
        "保险" to R.mipmap.c_bx,
        "手续费" to R.mipmap.c_zhcq,
        "其它" to R.mipmap.c_qita,
        "收入" to R.mipmap.c_lixi,
        "工资" to R.mipmap.c_gz,
        "红包" to R.mipmap.c_jjin,
        "零花钱" to R.mipmap.c_lijin,
        "退款" to R.mipmap.c_tuik,
        "奖金" to R.mipmap.c_nzj,
        "其它收入" to R.mipmap.c_lixi,
        "设置" to R.mipmap.c_shezhi,
        "余额变更" to R.mipmap.s_by1,
        "转入" to R.mipmap.c_ruzhang,
        "转出" to R.mipmap.c_chuzhang,

        //v开头
        "v_零食" to R.mipmap.c_lings,
        "v_咖啡" to R.mipmap.c_kafei,
        "v_快餐" to R.mipmap.c_kuaican,
        "v_包子" to R.mipmap.c_baozi,
        "v_烟酒" to R.mipmap.c_yanjiu,
        "v_冰淇淋" to R.mipmap.c_bingqiling,
        "v_爆米花" to R.mipmap.c_baomihua,
        "v_手账" to R.mipmap.c_shouzhang,
        "v_玩具" to R.mipmap.c_wanju,
        "v_啤酒" to R.mipmap.c_pijiu,
        "v_宠物" to R.mipmap.c_chongwu,
        "v_狗狗" to R.mipmap.c_gougou,
        "v_鞋子" to R.mipmap.c_xiezi,
        "v_礼物" to R.mipmap.c_liwu,
        "v_彩票" to R.mipmap.c_caipiao,
        "v_美容" to R.mipmap.c_meirong,
        "v_首饰" to R.mipmap.c_shoushi,
        "v_快递" to R.mipmap.c_kuaidi2,
        "v_娃娃机" to R.mipmap.c_wawaji,
        "v_加油" to R.mipmap.c_jiayou,
        "v_旅行" to R.mipmap.c_lvxing,
        "v_飞机" to R.mipmap.c_feiji,
        "v_公交车" to R.mipmap.c_gongjiaoche,
        "v_单车" to R.mipmap.c_danche,
        "v_高铁" to R.mipmap.c_gaotie,
        "v_摩托" to R.mipmap.c_motuo,
        "v_山地车" to R.mipmap.c_shandiche,
        "v_船" to R.mipmap.c_chuan,
        "v_电话" to R.mipmap.c_dianhua,
        "v_度假" to R.mipmap.c_dujia,
        "v_旅行箱" to R.mipmap.c_lvxingxiang,
        "v_商店" to R.mipmap.c_shangdian,
        "v_手表" to R.mipmap.c_shoubiao,
        "v_网费" to R.mipmap.c_wangfei,
        "v_KTV" to R.mipmap.c_ktv,
        "v_画画" to R.mipmap.c_huahua,
        "v_音乐" to R.mipmap.c_yinyue,
        "v_办公" to R.mipmap.c_bangong,
        "v_公益" to R.mipmap.c_gongyi,
        "v_文具" to R.mipmap.c_wenju,
        "v_牙齿" to R.mipmap.c_yac,
        "v_钓鱼" to R.mipmap.c_diaoy,
        "v_吉他" to R.mipmap.c_jita,
        "v_鼠标" to R.mipmap.c_shubiao,
        "v_洗漱" to R.mipmap.c_xishu,
        "v_兼职外快" to R.mipmap.c_jianzhi,
        "v_营业收入" to R.mipmap.c_yysr,
        "v_福利补贴" to R.mipmap.c_fuli,
        "v_报销款" to R.mipmap.c_baoxiao,
        "v_生活费" to R.mipmap.c_shf,

        //i开头
        "i_钱包" to R.drawable.ic_account_balance_wallet_24,
        "i_信用卡" to R.drawable.ic_credit_card_24px,
        "i_转账" to R.drawable.ic_currency_exchange_24,
        "i_人民币" to R.drawable.ic_currency_yen_24,
        "i_零花钱" to R.drawable.ic_money_24,
        "i_付款" to R.drawable.ic_payments_24,
        "i_存钱" to R.drawable.ic_savings_24,
        "i_投资" to R.drawable.ic_finance_mode_24,
        "i_吃饭" to R.drawable.ic_restaurant_24,
        "i_早餐" to R.drawable.ic_breakfast_dining_24,
        "i_午餐" to R.drawable.ic_restaurant_menu_24,
        "i_晚餐" to R.drawable.ic_dinner_dining_24,
        "i_外卖" to R.drawable.ic_fastfood_24,
        "i_甜品" to R.drawable.ic_cake_24,
        "i_水果" to R.drawable.ic_nutrition_24,
        "i_酒水" to R.drawable.ic_liquor_24,
        "i_咖啡" to R.drawable.ic_coffee_24,
        "i_房子" to R.drawable.ic_cottage_24,
        "i_房租" to R.drawable.ic_real_estate_agent_24,
        "i_酒店" to R.drawable.ic_apartment_24,
        "i_物业费" to R.drawable.ic_holiday_village_24,
        "i_交通" to R.drawable.ic_directions_car_24,
        "i_公交" to R.drawable.ic_directions_bus_24,
        "i_共享单车" to R.drawable.ic_pedal_bike_24,
        "i_飞机" to R.drawable.ic_flight_24,
        "i_火车" to R.drawable.ic_train_24,
        "i_轮船" to R.drawable.ic_directions_boat_24,
        "i_娱乐" to R.drawable.ic_playing_cards_24,
        "i_运动" to R.drawable.ic_sports_tennis_24,
        "i_健身" to R.drawable.ic_exercise_24,
        "i_旅行" to R.drawable.ic_your_trips_24,
        "i_游戏" to R.drawable.ic_sports_esports_24,
        "i_电影" to R.drawable.ic_movie_24,
        "i_音乐" to R.drawable.ic_music_note_24,
        "i_聚会" to R.drawable.ic_celebration_24,
        "i_购物" to R.drawable.ic_shopping_cart_24,
        "i_衣服" to R.drawable.ic_apparel_24,
        "i_家电" to R.drawable.ic_kitchen_24,
        "i_家具" to R.drawable.ic_king_bed_24,
        "i_化妆品" to R.drawable.ic_huazhuangpin,
        "i_数码产品" to R.drawable.ic_phone_iphone_24,
        "i_知识" to R.drawable.ic_menu_book_24,
        "i_培训" to R.drawable.ic_school_24,
        "i_文具" to R.drawable.ic_ink_pen_24,
        "i_人情" to R.drawable.ic_handshake_24,
        "i_礼物" to R.drawable.ic_featured_seasonal_and_gifts_24,
        "i_请客" to R.drawable.ic_diversity_3_24,
        "i_捐赠" to R.drawable.ic_volunteer_activism_24,
        "i_父母" to R.drawable.ic_elderly_24,
        "i_水电" to R.drawable.ic_water_drop_24,
        "i_清洁" to R.drawable.ic_cleaning_services_24,
        "i_理发" to R.drawable.ic_content_cut_24,
        "i_快递" to R.drawable.ic_local_shipping_24,
        "i_宠物" to R.drawable.ic_pets_24,
        "i_汽车" to R.drawable.ic_directions_car_24,
        "i_加油" to R.drawable.ic_local_gas_station_24,
        "i_停车费" to R.drawable.ic_local_parking_24,
        "i_维修" to R.drawable.ic_build_24,
        "i_充电" to R.drawable.ic_electric_car_24,
        "i_育儿" to R.drawable.ic_child_care_24,
        "i_奶粉" to R.drawable.ic_pediatrics_24,
        "i_玩具" to R.drawable.ic_toys_24,
        "i_医疗" to R.drawable.ic_cardiology_24,
        "i_疫苗" to R.drawable.ic_vaccines_24,
        "i_药品" to R.drawable.ic_pill_24,
        "i_补牙" to R.drawable.ic_dentistry_24,
        "i_问诊" to R.drawable.ic_stethoscope_24,

        "i_支出" to R.drawable.ic_request_quote_24,
        "i_收入" to R.drawable.ic_request_quote_24,
        "i_电" to R.drawable.ic_bolt_24,
        "i_画画" to R.drawable.ic_brush_24,
        "i_宠物_2" to R.drawable.ic_cruelty_free_24,
        "i_充电_2" to R.drawable.ic_ev_charger_24,
        "i_星星" to R.drawable.ic_family_star_24,
        "i_文件" to R.drawable.ic_folder_open_24,
        "i_音乐" to R.drawable.ic_genres_24,
        "i_电灯" to R.drawable.ic_light_24,
        "i_画画_2" to R.drawable.ic_palette_24,
        "i_植物" to R.drawable.ic_potted_plant_24,
        "i_烟" to R.drawable.ic_smoking_rooms_24,
        "i_足球" to R.drawable.ic_sports_and_outdoors_24,
        "i_翻译" to R.drawable.ic_translate_24,
        "i_水" to R.drawable.ic_water_drop_24,
        "i_电" to R.drawable.ic_water_ec_24,
        "i_文件_2" to R.drawable.ic_work_24,
    )

    /**
     * 修改
     */
    suspend fun update(item: CategoryEntity): Unit = withContext(Dispatchers.IO, CategoryRepositoryUpdateClosure2(item))

    /**
     * 删除
     */
    suspend fun delete(item: CategoryEntity): Unit = withContext(Dispatchers.IO, CategoryRepositoryDeleteClosure2(item))

    /**
     * 载入
     */
    suspend fun load(): List<CategoryEntity> = withContext(Dispatchers.IO, CategoryRepositoryLoadClosure2())

    /**
     * Reloads the cached list on the IO dispatcher. The caller suspends until it finishes.
     */
    suspend fun reload(): Unit = withContext(Dispatchers.IO, CategoryRepositoryReloadClosure2())

    /**
     * insertOnly skips the reload and the report. It defaults to false.
     */
    suspend fun insert(item: CategoryEntity, insertOnly: Boolean = false): Unit =
        withContext(Dispatchers.IO, CategoryRepositoryInsertClosure2(item, insertOnly))

    /**
     * Single-item counterpart of the batch destroy overload below. It returns nothing and suspends
     * the caller until the work on the IO dispatcher has finished.
     */
    suspend fun destroy(item: CategoryEntity): Unit = withContext(Dispatchers.IO, CategoryRepositoryDestroyClosure2(item))

    /**
     * Returns the Int produced by the DAO update. The work runs on the IO dispatcher.
     */
    suspend fun updateSync(item: CategoryEntity): Int = withContext(Dispatchers.IO, CategoryRepositoryUpdateSyncClosure2(item))

    /**
     * Sends the whole batch to the DAO in one call on the IO dispatcher, rather than making one
     * call per item.
     */
    suspend fun destroy(items: List<CategoryEntity>): Unit =
        withContext(Dispatchers.IO, CategoryRepositoryDestroyClosure4(items))

    /**
     * 载入未同步记录
     */
    suspend fun loadUnSync(): List<CategoryEntity> = withContext(Dispatchers.IO, CategoryRepositoryLoadUnSyncClosure2())

    /**
     * 载入同步失败记录
     */
    suspend fun loadInvalid(): List<CategoryEntity> = withContext(Dispatchers.IO, CategoryRepositoryLoadInvalidClosure2())

    /**
     * 根据账单类型载入
     */
    fun loadByBillType(billType: Int): List<CategoryEntity> {
        // Only entries from list are considered, never the built-ins, and each entry must also
        // have level 1. Every result is a copy, so editing a returned entry leaves the cached list
        // untouched. With an empty list the result is an empty list.
        return list.filter { it.billType == billType && it.level == 1 }.map { it.copy() }
    }

    /**
     * Same as the overload above but without the bill-type condition. It returns copies of every
     * level-1 entry in list, across all bill types.
     */
    fun loadByBillType(): List<CategoryEntity> {
        return list.filter { it.level == 1 }.map { it.copy() }
    }

    /**
     * 根据名称匹配分类
     */
    fun matchByName(billType: Int, name: String): CategoryEntity? {
        // User categories come before the built-ins in the combined list, so a qualifying user
        // entry wins over a built-in one. Within each part, the stored order decides. For example,
        // the text 美食外卖 tested against the category 餐饮美食 shares 美 and 食, two distinct characters,
        // so it matches. A category name with only one distinct character can never reach two and
        // never matches. The method returns null when no entry of the given bill type qualifies.
        return (list + innerList).filter { billType == it.billType }
            .find { containsAtLeastTwoCharacters(name, it.name) }

    }

    /**
     * 判断文本是否包含指定分类名称中2个或以上的字
     */
    private fun containsAtLeastTwoCharacters(text: String, categoryName: String): Boolean {
        // 获取分类名称中的所有字符并去除重复项
        val uniqueCategoryChars = categoryName.toSet()
        // 统计匹配的字符数
        val matchCount = uniqueCategoryChars.count { text.contains(it) }
        // 判断是否至少匹配2个字
        return matchCount >= 2
    }


    /**
     * 名称是否存在（判断的时候要根据账单类型来判断）
     */
    fun isNameExit(billType: Int, name: String): Boolean {
        // Uses an exact string comparison within one bill type, and the built-ins count as well. A
        // name equal to a built-in entry of that bill type is therefore reported as existing even
        // while list is empty.
        return (list + innerList).find { it.billType == billType && it.name == name } != null
    }

    fun loadById(id: String): CategoryEntity? {
        // Searches the user list first and then the built-ins, returning the first entry whose id
        // is equal to the argument, or null if none matches.
        return (list + innerList).find { it.id == id }
    }

    fun loadByName(billType: Int, name: String): CategoryEntity? {
        // Exact-name counterpart of matchByName, using the same condition as isNameExit. It
        // returns the first matching entry itself, or null when no entry of that bill type has
        // exactly this name.
        return (list + innerList).find { it.billType == billType && it.name == name }
    }

    /**
     * 根据id获取名称
     */
    fun loadNameById(id: String): String {
        // An id found in neither list nor the built-ins yields the fixed label 未分类 instead of
        // null, so callers always receive a non-null String.
        return (list + innerList).find { it.id == id }?.name ?: "未分类"
    }

    /**
     * 根据id获取资源id
     */
    fun loadResourceIdById(id: String): Int {
        // The lookup covers the user list first and then the built-ins, the same order as
        // loadById.
        val entity = (list + innerList).find { it.id == id }
        // An unknown id returns c_qita directly. A known id whose resourceName is absent from
        // resourceMap also ends at c_qita through getResourceId, so both cases produce the same
        // icon.
        return if (entity == null) R.mipmap.c_qita else getResourceId(
            entity.resourceName
        )
    }

    fun getResourceId(resourceName: String): Int {
        // This is a plain table lookup. Any name absent from resourceMap returns c_qita, the same
        // id the table assigns to 其它. The result is therefore always one of the resource ids
        // listed in this file.
        return resourceMap[resourceName] ?: R.mipmap.c_qita
    }
}
