/*
 * Defines the app's Room database over six entity tables and keeps one process-wide copy of it.
 * Callers must run init before anything reads instance, because instance reads INSTANCE once and
 * keeps that value for later reads. initAssets then reads bundled JSON lists of categories, books
 * and accounts and inserts them through their DAOs. This happens on a background coroutine.
 */
package com.zenvonor.miaoqian.database

import J0.AssetReader

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvonor.miaoqian.database.account.AccountDao
import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.database.bill.BillDao
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.database.book.BookDao
import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.database.category.CategoryDao
import com.zenvonor.miaoqian.database.category.CategoryEntity
import com.zenvonor.miaoqian.database.period.PeriodDao
import com.zenvonor.miaoqian.database.period.PeriodEntity
import com.zenvonor.miaoqian.database.property.PropertyDao
import com.zenvonor.miaoqian.database.property.PropertyEntity

import e0.Converters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Schema version 2 with no exported schema files; a stored database at another version is handled
 * by the destructive fallback set in init.
 */
@Database(
    entities = [
        BillEntity::class,
        CategoryEntity::class,
        AccountEntity::class,
        BookEntity::class,
        PeriodEntity::class,
        PropertyEntity::class
    ],
    version = 2,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookDao(): BookDao
    abstract fun categoryDao(): CategoryDao
    abstract fun accountDao(): AccountDao
    abstract fun billDao(): BillDao
    abstract fun periodDao(): PeriodDao
    abstract fun propertyDao(): PropertyDao

    companion object {
        /**
         * Written only by init and read only through the lazy instance.
         */
        private var INSTANCE: AppDatabase? = null

        // Requires init() to have been called before first access.
        val instance: AppDatabase by lazy { INSTANCE!! }

        fun init(context: Context) {
            val ctxApp = context.applicationContext
            // createFromAsset copies the bundled file only when no database file exists yet.
            // fallbackToDestructiveMigration drops and recreates the tables when the stored
            // version has no migration path, which loses their rows.
            INSTANCE = Room.databaseBuilder(
                ctxApp,
                AppDatabase::class.java,
                "app_database.db"
            ).fallbackToDestructiveMigration().createFromAsset("database/app_database_db.db").build()
        }

        private suspend fun initAccount(context: Context) {
            val jsonText = AssetReader.readText(context, "json/account.json")
            val listType = object : TypeToken<List<AccountEntity>>() {}.type
            val items = Gson().fromJson<List<AccountEntity>>(jsonText, listType)
            // A null or empty parse result inserts nothing, so a missing list leaves the table as
            // the asset database had it.
            if (items.isNullOrEmpty()) return
            instance.accountDao().insert(items)
        }

        private suspend fun initBook(context: Context) {
            val jsonText = AssetReader.readText(context, "json/book.json")
            val listType = object : TypeToken<List<BookEntity>>() {}.type
            val items = Gson().fromJson<List<BookEntity>>(jsonText, listType)
            if (items.isNullOrEmpty()) return
            instance.bookDao().insert(items)
        }

        private suspend fun initCategory(context: Context) {
            val jsonText = AssetReader.readText(context, "json/category.json")
            val listType = object : TypeToken<List<CategoryEntity>>() {}.type
            val items = Gson().fromJson<List<CategoryEntity>>(jsonText, listType)
            if (items.isNullOrEmpty()) return
            instance.categoryDao().insert(items)
        }

        // Seeds default categories, books and accounts from the bundled JSON assets.
        fun initAssets(context: Context) {
            // launch returns at once, so the caller is not told when seeding finishes or fails.
            // The three steps run one after another: categories, then books, then accounts.
            CoroutineScope(Dispatchers.IO).launch {
                initCategory(context)
                initBook(context)
                initAccount(context)
            }
        }
    }
}
