/*
 * Turns one pending import row into a bill entity. toEntity takes income or expense from the sign
 * of price, then looks up category, account and book by name through the repositories. Any lookup
 * that finds nothing falls back to an empty ID, the raw category name or the current book ID.
 */
package com.calranex.mqjz.ui.bill_import

import com.calranex.base.util.Md5Util
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.SpManager

/**
 * 待导入数据
 */
data class BillImportItemModel(
    //账单ID
    var id:String,
    //金额
    var price:Double,
    var datetime:Long,
    //账本名称
    var bookName:String,
    var accountName:String,
    var categoryName:String,
    var remark:String
){
    /**
     * 转账单
     */
    fun toEntity():BillEntity{
        // Zero counts as expense: a price of 0.0 gives type 0, and 12.5 gives type 1.
        val type=if(price>0){
            //收入
            1
        }else{
            //支出
            0
        }
        /**
         * 匹配分类
         */
        val category= CategoryRepository.matchByName(type,categoryName)
        val categoryId=if(category==null){
            ""
        }else{
            category.id
        }
        // With no matched category, the raw name is kept as categoryType and categoryId stays
        // empty.
        val categoryType=if(category==null){
            categoryName
        }else{
            category.categoryType
        }
        val accountId=if(accountName.isNotEmpty()){
            val account=AccountRepository.loadByName(accountName)
            if(account==null){
                ""
            }else{
                account.id
            }
        }else{
            ""
        }

        // Starts from the current book; a book name with no match keeps this default.
        var bookId= SpManager.bookId
        if(bookName.isNotEmpty()){
            val book=BookRepository.loadByName(bookName)
            if(book!=null){
                bookId=book.id
            }
        }

        //没有账单ID时由金额、时间和分类名生成
        val billId=if(id.isEmpty()){
            // Rows with the same price, time and category name hash to the same ID.
            Md5Util.stringMd5("$price$datetime$categoryName")
        }else{
            id
        }

        // recordType is set to 3 for every entity built here, and checked is set true before it is
        // returned.
        val billEntity=BillEntity( id=billId,
            amount=price,
            type= type,
            datetime = datetime,
            remark = remark,
            categoryId = categoryId,
            categoryType = categoryType,
            bookId = bookId,
            accountId = accountId,
            recordType = 3)
        billEntity.checked=true
        return billEntity
    }
}
