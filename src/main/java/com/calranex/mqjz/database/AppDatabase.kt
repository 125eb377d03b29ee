/*
 * Defines the Room database for the app's bookkeeping data: fifteen entity tables at schema
 * version 18, fifteen DAO accessors, and seventeen migrations that each move an on-disk file up
 * one version. init builds the database, seeded from a bundled asset file on first creation, and
 * stores it in INSTANCE. getInstance then hands out that same object through a lazy holder, so
 * init has to run first. initAssets, also called after init, fills accounts, books and categories
 * from JSON assets on a background coroutine. Most migrations add tables, columns or indexes; two
 * insert default category rows through insertCategory.
 */
package com.calranex.mqjz.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calranex.base.util.FileUtil
import com.calranex.mqjz.database.dao.AccountDao
import com.calranex.mqjz.database.dao.AdInfoDao
import com.calranex.mqjz.database.dao.AutoBillDraftDao
import com.calranex.mqjz.database.dao.AutoBillPresetDao
import com.calranex.mqjz.database.dao.AutoBillRegularDao
import com.calranex.mqjz.database.dao.BillDao
import com.calranex.mqjz.database.dao.BookDao
import com.calranex.mqjz.database.dao.BudgetDao
import com.calranex.mqjz.database.dao.CategoryDao
import com.calranex.mqjz.database.dao.CountdownDao
import com.calranex.mqjz.database.dao.PeriodDao
import com.calranex.mqjz.database.dao.PropertyDao
import com.calranex.mqjz.database.dao.ReportDao
import com.calranex.mqjz.database.dao.SavingDao
import com.calranex.mqjz.database.dao.SavingRecordDao
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.AdInfoEntity
import com.calranex.mqjz.database.entity.AutoBillDraftEntity
import com.calranex.mqjz.database.entity.AutoBillPresetEntity
import com.calranex.mqjz.database.entity.AutoBillRegularEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.entity.BudgetEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.database.entity.PropertyEntity
import com.calranex.mqjz.database.entity.ReportEntity
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.database.helper.CategoryBudgetListConverter
import com.calranex.mqjz.database.helper.StringListConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Room compares the file's version with 18 and runs the registered migrations in sequence. A table
 * created by a migration must also be listed here with matching columns and nullability, because
 * Room checks each table against its entity after migrating and refuses to open the database if
 * they differ.
 */
@Database(
    entities = [BillEntity::class, CategoryEntity::class, AccountEntity::class, BookEntity::class,
        PeriodEntity::class, PropertyEntity::class, AdInfoEntity::class, AutoBillRegularEntity::class,
        BudgetEntity::class, ReportEntity::class, AutoBillPresetEntity::class, SavingEntity::class,
        SavingRecordEntity::class, CountdownEntity::class, AutoBillDraftEntity::class],
    version = 18,
    exportSchema = false
)
/**
 * Converters declared on the database class apply to every entity and DAO in it.
 */
@TypeConverters(StringListConverter::class, CategoryBudgetListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the bodies of these accessors, each returning the DAO for one part of this
     * database.
     */
    abstract fun accountDao(): AccountDao
    abstract fun categoryDao(): CategoryDao
    abstract fun billDao(): BillDao
    abstract fun bookDao(): BookDao
    abstract fun periodDao(): PeriodDao
    abstract fun propertyDao(): PropertyDao
    abstract fun adInfoDao(): AdInfoDao
    abstract fun autoBillRegularDao(): AutoBillRegularDao
    abstract fun budgetDao(): BudgetDao
    abstract fun reportDao(): ReportDao
    abstract fun autoBillPresetDao(): AutoBillPresetDao
    abstract fun savingDao(): SavingDao
    abstract fun savingRecordDao(): SavingRecordDao
    abstract fun countdownDao(): CountdownDao
    abstract fun autoBillDraftDao(): AutoBillDraftDao

    companion object {
        /**
         * Set by init and read only through lazyDatabase, which keeps the value it sees on the
         * first successful getInstance call, so reassigning INSTANCE later is not seen by
         * getInstance.
         */
        var INSTANCE: AppDatabase? = null

        /**
         * Creates the budget table with all columns NOT NULL. Together with the userId column
         * added in version 5, it has to end up matching BudgetEntity, or Room's post-migration
         * check fails.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `BudgetEntity` (
                `id` TEXT NOT NULL,
                `amount` REAL NOT NULL,
                `categoryBudgets` TEXT NOT NULL,
                `createTimestamp` INTEGER NOT NULL,
                `updateTimestamp` INTEGER NOT NULL,
                `syncTimestamp` INTEGER NOT NULL,
                `deleteTimestamp` INTEGER NOT NULL,
                `deleted` INTEGER NOT NULL,
                PRIMARY KEY(`id`)
            )
        """
                )
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
            }
        }

        /**
         * Replaces the composite index on category, account and book with single-column indexes.
         * IF EXISTS and IF NOT EXISTS let each statement succeed when the index is already in the
         * target state. The index names follow Room's index_Table_column pattern so they match
         * what the entity declares.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP INDEX IF EXISTS index_BillEntity_categoryId_accountId_bookId")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BillEntity_deleted` ON `BillEntity` (`deleted`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BillEntity_isExclude` ON `BillEntity` (`isExclude`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BillEntity_bookId` ON `BillEntity` (`bookId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BillEntity_accountId` ON `BillEntity` (`accountId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BillEntity_datetime` ON `BillEntity` (`datetime` DESC)")
            }
        }
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // ADD COLUMN gives every existing row the default, an empty string; with no NOT
                // NULL the column stays nullable.
                db.execSQL("ALTER TABLE BudgetEntity ADD COLUMN userId TEXT DEFAULT ''")
            }
        }
        /**
         * Creates the report table: sixteen NOT NULL text or integer columns keyed by dataId.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `ReportEntity` (
                `dataId` TEXT NOT NULL,
                `actionType` TEXT NOT NULL,
                `actionKey` TEXT NOT NULL,
                `extra` TEXT NOT NULL,
                `recordTime` INTEGER NOT NULL,
                `userId` TEXT NOT NULL,
                `network` TEXT NOT NULL,
                `appId` TEXT NOT NULL,
                `channel` TEXT NOT NULL,
                `version` TEXT NOT NULL,
                `deviceId` TEXT NOT NULL,
                `brand` TEXT NOT NULL,
                `model` TEXT NOT NULL,
                `platform` TEXT NOT NULL,
                `systemVersion` TEXT NOT NULL,
                `screenRatio` TEXT NOT NULL,
                PRIMARY KEY(`dataId`)
            )
        """
                )
            }
        }
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Each value string follows the column order in insertCategory. The same text
                // fills id, categoryType, name and resourceName; then come billType 0, from 'app',
                // level 1, color, sort 7, deletable 0, enable 1 and userId. Next is the current
                // time for the create and update timestamps, then zeros for the sync timestamp,
                // the delete timestamp and the deleted flag. The two currentTimeMillis calls are
                // evaluated separately when migrate runs, so they can differ by a millisecond.
                insertCategory(
                    db, """
                    '水果', 0, '水果', '水果', '水果', 'app', 1, '', 7, 0, 1, '', 
                                    ${System.currentTimeMillis()}, ${System.currentTimeMillis()}, 0, 0, 0
                """.trimIndent()
                )
                // Same layout as the row above, with sort 8.
                insertCategory(
                    db, """
                    '买菜', 0, '买菜', '买菜', '买菜', 'app', 1, '', 8, 0, 1, '', 
                                    ${System.currentTimeMillis()}, ${System.currentTimeMillis()}, 0, 0, 0
                """.trimIndent()
                )
                // Same layout again, with sort 14.
                insertCategory(
                    db, """
                    '人情支出', 0, '人情支出', '人情支出', '人情支出', 'app', 1, '', 14, 0, 1, '', 
                                    ${System.currentTimeMillis()}, ${System.currentTimeMillis()}, 0, 0, 0
                """.trimIndent()
                )
            }
        }
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so
            // existing rows get 0. The final UPDATE writes isExclude, so it must come after the
            // ALTER that creates that column.
            override fun migrate(db: SupportSQLiteDatabase) {
                // BookEntity 增加 isHide 字段
                db.execSQL("ALTER TABLE BookEntity ADD COLUMN isHide INTEGER NOT NULL DEFAULT 0")

                // AccountEntity 增加 isExclude 和 isHide 字段
                db.execSQL("ALTER TABLE AccountEntity ADD COLUMN isExclude INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE AccountEntity ADD COLUMN isHide INTEGER NOT NULL DEFAULT 0")
                // 修改记账账户字段
                db.execSQL("UPDATE AccountEntity SET isExclude = 1 WHERE id = ''")
            }
        }
        /**
         * Creates the preset table; userId is its only nullable column.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `AutoBillPresetEntity` (
                `id` TEXT NOT NULL,
                `categoryId` TEXT NOT NULL,
                `categoryType` TEXT NOT NULL,
                `bookId` TEXT NOT NULL,
                `accountId` TEXT NOT NULL,
                `userId` TEXT,
                `createTimestamp` INTEGER NOT NULL,
                `updateTimestamp` INTEGER NOT NULL,
                `syncTimestamp` INTEGER NOT NULL,
                `deleteTimestamp` INTEGER NOT NULL,
                `deleted` INTEGER NOT NULL,
                PRIMARY KEY(`id`)
            )
        """
                )
            }
        }
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            // transferAccountId is added with no default, so existing bills get NULL there. The
            // UPDATE rewrites only rows whose categoryId matches the old value. It clears
            // isExclude and derives type from the sign of amount: amount 50 gives type 1, amount 0
            // gives type 1, and amount -30 gives type 0.
            override fun migrate(db: SupportSQLiteDatabase) {
                // 增加转账账户id字段
                db.execSQL("ALTER TABLE BillEntity ADD COLUMN transferAccountId TEXT")
                // 将平账数据统一为余额变更
                db.execSQL(
                    """
            UPDATE BillEntity SET categoryType = '余额变更', categoryId = '余额变更', isExclude = 0, type = CASE WHEN amount >= 0 THEN 1 ELSE 0 END WHERE categoryId = '平账'
        """.trimIndent()
                )
            }
        }
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Same positional layout as insertCategory expects, with billType 0 and sort 31.
                insertCategory(
                    db, """
                    '手续费', 0, '手续费', '手续费', '手续费', 'app', 1, '', 31, 0, 1, '', 
                                    ${System.currentTimeMillis()}, ${System.currentTimeMillis()}, 0, 0, 0
                """.trimIndent()
                )
                // This row uses billType 1, unlike the other default rows inserted by migrations,
                // and sort 5.
                insertCategory(
                    db, """
                    '奖金', 1, '奖金', '奖金', '奖金', 'app', 1, '', 5, 0, 1, '', 
                                    ${System.currentTimeMillis()}, ${System.currentTimeMillis()}, 0, 0, 0
                """.trimIndent()
                )
            }
        }
        /**
         * Creates the saving and saving-record tables plus an index on savingId. In the saving
         * table, remark, fromAccountId, toAccountId and userId are nullable. In the record table
         * only remark and userId are nullable.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // 创建SavingEntity表
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `SavingEntity` (
                `id` TEXT NOT NULL,
                `name` TEXT NOT NULL,
                `resourceName` TEXT NOT NULL,
                `type` INTEGER NOT NULL,
                `cycle` INTEGER NOT NULL,
                `cycleAmount` REAL NOT NULL,
                `targetAmount` REAL NOT NULL,
                `duration` INTEGER NOT NULL,
                `startTime` INTEGER NOT NULL,
                `endTime` INTEGER NOT NULL,
                `status` INTEGER NOT NULL,
                `strategy` INTEGER NOT NULL,
                `remark` TEXT,
                `way` INTEGER NOT NULL,
                `fromAccountId` TEXT,
                `toAccountId` TEXT,
                `sort` INTEGER NOT NULL,
                `userId` TEXT,
                `createTimestamp` INTEGER NOT NULL,
                `updateTimestamp` INTEGER NOT NULL,
                `syncTimestamp` INTEGER NOT NULL,
                `deleteTimestamp` INTEGER NOT NULL,
                `deleted` INTEGER NOT NULL,
                PRIMARY KEY(`id`)
                )
                """
                )
                // 创建SavingRecordEntity表
                db.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS `SavingRecordEntity` (
                    `id` TEXT NOT NULL,
                    `savingId` TEXT NOT NULL,
                    `amount` REAL NOT NULL,
                    `date` TEXT NOT NULL,
                    `fromAccountId` TEXT NOT NULL,
                    `toAccountId` TEXT NOT NULL,
                    `fromBillId` TEXT NOT NULL,
                    `toBillId` TEXT NOT NULL,
                    `status` INTEGER NOT NULL,
                    `remark` TEXT,
                    `userId` TEXT,
                    `createTimestamp` INTEGER NOT NULL,
                    `updateTimestamp` INTEGER NOT NULL,
                    `syncTimestamp` INTEGER NOT NULL,
                    `deleteTimestamp` INTEGER NOT NULL,
                    `deleted` INTEGER NOT NULL,
                    PRIMARY KEY(`id`)
                )
                """
                )
                //  创建索引
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_SavingRecordEntity_savingId` ON `SavingRecordEntity` (`savingId`)")
            }
        }
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing records get 0 in the new nullable datetime column.
                db.execSQL("ALTER TABLE SavingRecordEntity ADD COLUMN datetime INTEGER DEFAULT 0")
            }
        }
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing books get startDay 1.
                db.execSQL("ALTER TABLE BookEntity ADD COLUMN startDay INTEGER DEFAULT 1")
            }
        }
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing bills get coupon 0.0.
                db.execSQL("ALTER TABLE BillEntity ADD COLUMN coupon REAL DEFAULT 0.0")
            }
        }
        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite's ALTER TABLE adds one column per statement, so the refund flag and the
                // refund amount need two statements; existing bills get 0 and 0.0.
                db.execSQL("ALTER TABLE BillEntity ADD COLUMN isRefund INTEGER DEFAULT 0")
                db.execSQL("ALTER TABLE BillEntity ADD COLUMN refundAmount REAL DEFAULT 0.0")
            }
        }

        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Creates the countdown table; eventId, repeatRule, description and userId are
                // nullable, and reminderList is stored as NOT NULL text.
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `CountdownEntity` (
                `id` TEXT NOT NULL,
                `eventId` INTEGER,
                `title` TEXT NOT NULL,
                `date` INTEGER NOT NULL,
                `type` TEXT NOT NULL,
                `reminderList` TEXT NOT NULL,
                `repeatType` TEXT NOT NULL,
                `repeatRule` TEXT,
                `isPinned` INTEGER NOT NULL,
                `isLunar` INTEGER NOT NULL,
                `description` TEXT,
                `originCountdownId` TEXT NOT NULL,
                `userId` TEXT,
                `createTimestamp` INTEGER NOT NULL,
                `updateTimestamp` INTEGER NOT NULL,
                `syncTimestamp` INTEGER NOT NULL,
                `deleteTimestamp` INTEGER NOT NULL,
                `deleted` INTEGER NOT NULL,
                PRIMARY KEY(`id`)
            )
        """
                )
            }
        }

        private val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Creates the draft table with ten NOT NULL columns. Unlike most other tables
                // here, it has no userId or timestamp columns.
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS `AutoBillDraftEntity` (
                `id` TEXT NOT NULL,
                `type` INTEGER NOT NULL,
                `amount` REAL NOT NULL,
                `datetime` INTEGER NOT NULL,
                `remark` TEXT NOT NULL,
                `categoryId` TEXT NOT NULL,
                `categoryType` TEXT NOT NULL,
                `bookId` TEXT NOT NULL,
                `accountId` TEXT NOT NULL,
                `hasHandle` INTEGER NOT NULL,
                PRIMARY KEY(`id`)
            )
        """
                )
            }
        }


        /**
         * If getInstance runs before init has set INSTANCE, the !! throws NullPointerException.
         * Kotlin's lazy does not cache a thrown exception, so a call after init still succeeds.
         */
        private val lazyDatabase: Lazy<AppDatabase> =
            lazy { INSTANCE!! }  // 使用 lazy 只初始化一次

        /**
         * The default lazy mode is synchronized, so concurrent first calls all receive the same
         * object.
         */
        fun getInstance(): AppDatabase = lazyDatabase.value

        /**
         * Builds the database object without opening it; Room opens the file, copies the asset if
         * needed and runs migrations on first use. The order of addMigrations calls does not
         * matter, since Room chains migrations by their start and end versions. No destructive
         * fallback is set, so a gap in that chain makes opening fail instead of wiping data.
         */
        fun init(context: Context) {
            // Room copies the asset file only when no "app_database.db" exists yet. If the copied
            // file is at a version below 18, the migrations registered here bring it up to 18,
            // starting from that file's version.
            INSTANCE = Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "app_database.db"
            ).createFromAsset("database/app_database_db_13.db")
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .addMigrations(MIGRATION_8_9)
                .addMigrations(MIGRATION_9_10)
                .addMigrations(MIGRATION_10_11)
                .addMigrations(MIGRATION_11_12)
                .addMigrations(MIGRATION_12_13)
                .addMigrations(MIGRATION_13_14)
                .addMigrations(MIGRATION_14_15)
                .addMigrations(MIGRATION_15_16)
                .addMigrations(MIGRATION_16_17)
                .addMigrations(MIGRATION_17_18)
                .build()
        }

        /**
         * Must run after init, because each loader calls getInstance. The three loaders run one
         * after another in a single IO-dispatcher coroutine, so accounts are inserted before books
         * and books before categories. An exception in one loader ends the coroutine and skips the
         * loaders after it. The call returns immediately without waiting for the inserts.
         */
        fun initAssets(context: Context) {
            // 从 assets 初始化账户、账本和分类数据
            CoroutineScope(Dispatchers.IO).launch {
                initAccount(context)
                initBook(context)
                initCategory(context)
            }
        }

        /**
         * Reads the asset as text and parses it with Gson. The anonymous TypeToken subclass keeps
         * the List<AccountEntity> element type, which plain class literals would lose. Gson
         * returns null for empty input, and the null-or-empty check then skips the insert
         * entirely.
         */
        private suspend fun initAccount(context: Context) {
            val json = FileUtil.instance.loadJsonFromAsset(context, "json/account.json")
            val listType = object : TypeToken<List<AccountEntity>>() {}.type
            val list = Gson().fromJson<List<AccountEntity>>(json, listType)
            if (list.isNullOrEmpty()) return
            getInstance().accountDao().insert(list)
        }

        /**
         * Same steps as initAccount, using the book asset and BookDao.
         */
        private suspend fun initBook(context: Context) {
            val json = FileUtil.instance.loadJsonFromAsset(context, "json/book.json")
            val listType = object : TypeToken<List<BookEntity>>() {}.type
            val list = Gson().fromJson<List<BookEntity>>(json, listType)
            if (list.isNullOrEmpty()) return
            getInstance().bookDao().insert(list)
        }

        /**
         * Same steps as initAccount, using the category asset and CategoryDao.
         */
        private suspend fun initCategory(context: Context) {
            val json = FileUtil.instance.loadJsonFromAsset(context, "json/category.json")
            val listType = object : TypeToken<List<CategoryEntity>>() {}.type
            val list = Gson().fromJson<List<CategoryEntity>>(json, listType)
            if (list.isNullOrEmpty()) return
            getInstance().categoryDao().insert(list)
        }

        /**
         * Builds a plain INSERT with no conflict clause from the fixed column list and the
         * caller's comma-separated values. The caller must supply exactly seventeen values in that
         * order. `from` is back-quoted because FROM is an SQL keyword. Values are spliced into the
         * SQL text rather than bound, so text values must carry their own quotes.
         */
        private fun insertCategory(db: SupportSQLiteDatabase, values: String) {
            val sql = """
            INSERT INTO CategoryEntity (
                id, billType, categoryType, name, resourceName, `from`, level, color, sort, deletable, enable, userId, createTimestamp, updateTimestamp, syncTimestamp, deleteTimestamp, deleted
            ) VALUES ($values)
        """.trimIndent()
            // An error from execSQL propagates out of migrate, and Room then does not open the
            // database.
            db.execSQL(sql)
        }
    }
}
