/*
 * Builds the catalogue of bill categories that a user can pick from when adding a category, and
 * groups them by the same labels that tabList lists. Four sources are joined: a fixed built-in
 * list, a fixed "v_" icon list, "v_" icon sets gated by StoreManager prize checks, and
 * hand-written groups that carry an "i_" resource name and an ARGB colour string. Every list is a
 * getter with no backing field, so each access builds new objects. The gated part asks
 * StoreManager again on every call, so a newly unlocked prize appears on the next call without any
 * cache to clear.
 */
package com.calranex.mqjz.ui.category

import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.ui.category.model.CustomCategoryItemModel

/**
 * Singleton with no stored state; every member below is computed on access, so callers may read it
 * from anywhere without initialising anything first.
 */
object CategoryAddData {

    /**
     * Concatenates four freshly built lists. It reruns three StoreManager checks, so keep calls
     * out of tight loops such as per-item binding. With no prizes unlocked the result is the 38
     * built-in items plus the 20 "v_" items plus the hand-written groups.
     */
    fun getAllCategoryList() : List<CustomCategoryItemModel>{
        // The join order is default, vip, redeemed, then the hand-written groups, which matches
        // the order of labels in tabList. Reordering these terms changes where each group appears
        // in the combined list.
        return defaultCategoryList + vipCategoryList + redeemedCategoryList + otherCategoryList
    }

    //默认分类
    private val defaultCategoryList : List<CustomCategoryItemModel>
        get() = listOf(
            "餐饮美食", "服饰装扮", "日用百货","交通出行","饮品",
            "零食点心", "水果","买菜", "数码电器","运动户外",
            "美容美发","酒店旅游","文化休闲","人情支出","聚会",
            "娱乐","游戏","医疗健康","教育培训","宠物",
            "充值缴费", "母婴亲子","爱车养车", "生活服务","公益捐赠",
            "住房物业","家居家装","商业服务","投资理财","保险",
            "手续费","其它","工资","零花钱","红包","退款","奖金","其它收入")
            .map { CustomCategoryItemModel("默认","app",it,it,"") }

    //会员分类，名称取资源名最后一个"_"之后的部分
    private val vipCategoryList : List<CustomCategoryItemModel>
        get() = vipBillIconNames.map { CustomCategoryItemModel("会员","app",it.split("_").last(),it,"")}

    //其他分类
    private val otherCategoryList : List<CustomCategoryItemModel>
        get() = listOf(

            //region 收益
            CustomCategoryItemModel("收益","custom","钱包","i_钱包","#FFF44336"),
            CustomCategoryItemModel("收益","custom","信用卡","i_信用卡","#FFF44336"),
            CustomCategoryItemModel("收益","custom","转账","i_转账","#FFF44336"),
            CustomCategoryItemModel("收益","custom","人民币","i_人民币","#FFF44336"),
            CustomCategoryItemModel("收益","custom","零花钱","i_零花钱","#FFF44336"),
            CustomCategoryItemModel("收益","custom","付款","i_付款","#FFF44336"),
            CustomCategoryItemModel("收益","custom","存钱","i_存钱","#FFF44336"),
            CustomCategoryItemModel("收益","custom","投资","i_投资","#FFF44336"),

            //endregion

            //region 饮食
            CustomCategoryItemModel("饮食","custom","吃饭","i_吃饭","#FF4CAF50"),
            CustomCategoryItemModel("饮食","custom","早餐","i_早餐","#FF4CAF50"),
            CustomCategoryItemModel("饮食","custom","午餐","i_午餐","#FF4CAF50"),
            CustomCategoryItemModel("饮食","custom","晚餐","i_晚餐","#FF4CAF50"),
            CustomCategoryItemModel("饮食","custom","外卖","i_外卖","#FF4CAF50"),
            CustomCategoryItemModel("饮食","custom","甜品","i_甜品","#FF4CAF50"),
            CustomCategoryItemModel("饮食","custom","水果","i_水果","#FF4CAF50"),
            CustomCategoryItemModel("饮食","custom","酒水","i_酒水","#FF4CAF50"),
            CustomCategoryItemModel("饮食","custom","咖啡","i_咖啡","#FF4CAF50"),

            //endregion

            //region 住
            CustomCategoryItemModel("住","custom","房子","i_房子","#FF9C27B0"),
            CustomCategoryItemModel("住","custom","房租","i_房租","#FF9C27B0"),
            CustomCategoryItemModel("住","custom","酒店","i_酒店","#FF9C27B0"),
            CustomCategoryItemModel("住","custom","物业费","i_物业费","#FF9C27B0"),
            //endregion

            //region 交通
            CustomCategoryItemModel("交通","custom","交通","i_交通","#FF3F51B4"),
            CustomCategoryItemModel("交通","custom","公交","i_公交","#FF3F51B4"),
            CustomCategoryItemModel("交通","custom","共享单车","i_共享单车","#FF3F51B4"),
            CustomCategoryItemModel("交通","custom","飞机","i_飞机","#FF3F51B4"),
            CustomCategoryItemModel("交通","custom","火车","i_火车","#FF3F51B4"),
            CustomCategoryItemModel("交通","custom","轮船","i_轮船","#FF3F51B4"),
            //endregion

            //region 娱乐
            CustomCategoryItemModel("娱乐","custom","音乐","i_音乐","#FF03A9F4"),
            CustomCategoryItemModel("娱乐","custom","娱乐","i_娱乐","#FF03A9F4"),
            CustomCategoryItemModel("娱乐","custom","运动","i_运动","#FF03A9F4"),
            CustomCategoryItemModel("娱乐","custom","健身","i_健身","#FF03A9F4"),
            CustomCategoryItemModel("娱乐","custom","旅行","i_旅行","#FF03A9F4"),
            CustomCategoryItemModel("娱乐","custom","游戏","i_游戏","#FF03A9F4"),
            CustomCategoryItemModel("娱乐","custom","电影","i_电影","#FF03A9F4"),
            CustomCategoryItemModel("娱乐","custom","音乐","i_音乐","#FF03A9F4"),
            CustomCategoryItemModel("娱乐","custom","聚会","i_聚会","#FF03A9F4"),
            //endregion

            //region 购物
            CustomCategoryItemModel("购物","custom","购物","i_购物","#FF4CAF50"),
            CustomCategoryItemModel("购物","custom","衣服","i_衣服","#FF4CAF50"),
            CustomCategoryItemModel("购物","custom","家电","i_家电","#FF4CAF50"),
            CustomCategoryItemModel("购物","custom","家具","i_家具","#FF4CAF50"),
            CustomCategoryItemModel("购物","custom","化妆品","i_化妆品","#FF4CAF50"),
            CustomCategoryItemModel("购物","custom","数码产品","i_数码产品","#FF4CAF50"),
            CustomCategoryItemModel("购物","custom","烟","i_烟","#FF4CAF50"),
            //endregion

            //region 学习
            CustomCategoryItemModel("学习","custom","画画","i_画画","#FF795548"),
            CustomCategoryItemModel("学习","custom","翻译","i_翻译","#FF795548"),
            CustomCategoryItemModel("学习","custom","知识","i_知识","#FF795548"),
            CustomCategoryItemModel("学习","custom","培训","i_培训","#FF795548"),
            CustomCategoryItemModel("学习","custom","文具","i_文具","#FF795548"),//5
            CustomCategoryItemModel("学习","custom","","i_画画_2","#FF795548"),
            CustomCategoryItemModel("学习","custom","","i_文件","#FF795548"),
            CustomCategoryItemModel("学习","custom","文件_2","i_文件_2","#FF795548"),
            //endregion

            //region 人情
            CustomCategoryItemModel("人情","custom","人情","i_人情","#FFE91E62"),
            CustomCategoryItemModel("人情","custom","礼物","i_礼物","#FFE91E62"),
            CustomCategoryItemModel("人情","custom","请客","i_请客","#FFE91E62"),
            CustomCategoryItemModel("人情","custom","捐赠","i_捐赠","#FFE91E62"),
            CustomCategoryItemModel("人情","custom","父母","i_父母","#FFE91E62"),//5
            //endregion

            //region 日常
            CustomCategoryItemModel("日常","custom","水电","i_水电","#FF8BC34A"),
            CustomCategoryItemModel("日常","custom","电","i_电","#FF8BC34A"),
            CustomCategoryItemModel("日常","custom","清洁","i_清洁","#FF8BC34A"),
            CustomCategoryItemModel("日常","custom","理发","i_理发","#FF8BC34A"),
            CustomCategoryItemModel("日常","custom","快递","i_快递","#FF8BC34A"),
            CustomCategoryItemModel("日常","custom","宠物","i_宠物","#FF8BC34A"),
            CustomCategoryItemModel("日常","custom","宠物_2","i_宠物_2","#FF8BC34A"),
            CustomCategoryItemModel("日常","custom","i_植物","i_植物","#FF8BC34A"),
            CustomCategoryItemModel("日常","custom","星星","i_星星","#FF8BC34A"),//9
            //endregion

            //region 汽车
            CustomCategoryItemModel("汽车","custom","汽车","i_汽车","#FF3F51B4"),
            CustomCategoryItemModel("汽车","custom","加油","i_加油","#FF3F51B4"),
            CustomCategoryItemModel("汽车","custom","停车费","i_停车费","#FF3F51B4"),
            CustomCategoryItemModel("汽车","custom","维修","i_维修","#FF3F51B4"),
            CustomCategoryItemModel("汽车","custom","充电","i_充电","#FF3F51B4"),
            //endregion

            //region 育儿
            CustomCategoryItemModel("育儿","custom","育儿","i_育儿","#FFF4511E"),
            CustomCategoryItemModel("育儿","custom","奶粉","i_奶粉","#FFF4511E"),
            CustomCategoryItemModel("育儿","custom","玩具","i_玩具","#FFF4511E"),
            //endregion

            //region 医疗
            CustomCategoryItemModel("医疗","custom","医疗","i_医疗","#FF2196F2"),
            CustomCategoryItemModel("医疗","custom","疫苗","i_疫苗","#FF2196F2"),
            CustomCategoryItemModel("医疗","custom","药品","i_药品","#FF2196F2"),
            CustomCategoryItemModel("医疗","custom","补牙","i_补牙","#FF2196F2"),
            CustomCategoryItemModel("医疗","custom","问诊","i_问诊","#FF2196F2"),
            //endregion

        )

    //已兑换的账单图标
    private val redeemedCategoryList : List<CustomCategoryItemModel>
        get() {
            // Starts empty and only grows inside the checks below, so with no prize unlocked the
            // getter returns an empty list and the "已兑换" group has no items.
            val list = mutableListOf<CustomCategoryItemModel>()
            // The three prize checks are independent: any subset may pass, and their sets are
            // appended in the fixed order 2, 3, 4 whichever ones are unlocked. For example, if
            // only "BILL_ICON_2" and "BILL_ICON_4" pass, this list holds 11 + 5 = 16 items.
            if(StoreManager.checkPrizeIdIsUnlock("BILL_ICON_2")){
                // The display name is the text after the last "_" of the resource name, so "v_公交车"
                // becomes "公交车". A name with no "_" would be kept whole, and one with several
                // would keep only its final segment.
                list.addAll(
                    redeemedBillResourceNames2.map { CustomCategoryItemModel("已兑换","app",it.split("_").last(),it,"") }
                )
            }

            // Second gate; its 14 names are added after any from the first gate.
            if(StoreManager.checkPrizeIdIsUnlock("BILL_ICON_3")){
                list.addAll(
                    redeemedBillResourceNames3.map { CustomCategoryItemModel("已兑换","app",it.split("_").last(),it,"") }
                )
            }

            // Third gate; its 5 names always come last when present.
            if(StoreManager.checkPrizeIdIsUnlock("BILL_ICON_4")){
                list.addAll(
                    redeemedBillResourceNames4.map { CustomCategoryItemModel("已兑换","app",it.split("_").last(),it,"") }
                )
            }

            // A new list is returned on each access, so changes a caller makes to it are not seen
            // by later reads.
            return list
        }

    //分类标签列表
    val tabList: List<String>
        get() = listOf("默认","会员","已兑换","收益","饮食","住","交通","娱乐","购物","学习","人情","日常","汽车","育儿","医疗")

    /**
     * Eleven resource names, each with exactly one "_" after the "v_" prefix. The names split into
     * display names such as "旅行箱". They are shown only when the "BILL_ICON_2" check passes.
     */
    val redeemedBillResourceNames2: List<String>
        get() = listOf("v_旅行", "v_飞机", "v_公交车", "v_单车", "v_高铁", "v_摩托", "v_山地车", "v_船", "v_电话", "v_度假", "v_旅行箱")

    /**
     * Fourteen resource names shown only when the "BILL_ICON_3" check passes. Splitting keeps
     * Latin text too, so "v_KTV" is displayed as "KTV".
     */
    val redeemedBillResourceNames3: List<String>
        get() = listOf(
            "v_商店", "v_手表", "v_网费", "v_KTV", "v_画画", "v_音乐", "v_办公", "v_公益", "v_文具", "v_牙齿", "v_钓鱼", "v_吉他", "v_鼠标", "v_洗漱"
        )

    /**
     * Five resource names shown only when the "BILL_ICON_4" check passes. Each has a single "_",
     * so the whole text after "v_" becomes the display name.
     */
    val redeemedBillResourceNames4: List<String>
        get() = listOf("v_兼职外快", "v_营业收入", "v_福利补贴", "v_报销款", "v_生活费")
    /**
     * vip的账单图标
     */
    val vipBillIconNames: List<String>
        get() = listOf(
            "v_零食",
            "v_咖啡",
            "v_快餐",
            "v_包子",
            "v_烟酒",
            "v_冰淇淋",
            "v_爆米花",
            "v_手账",
            "v_玩具",
            "v_啤酒",
            "v_宠物",
            "v_狗狗",
            "v_鞋子",
            "v_礼物",
            "v_彩票",
            "v_美容",
            "v_首饰",
            "v_快递",
            "v_娃娃机",
            "v_加油"
        )

}
