/*
 * A process-wide holder for the Application context, app key, version code and channel, filled in
 * by init. init must run before anything reads context, because context is lateinit. It sets the
 * context, reads the key, version and channel, and opens the database and fonts on the calling
 * thread. It then reloads the category, book and account repositories on a background coroutine
 * and pre-initialises the Umeng SDK.
 */
package com.zenvonor.miaoqian.manager

import util.AppVersion
import android.app.Application
import android.content.pm.PackageManager.GET_META_DATA
import com.zenvonor.miaoqian.database.AppDatabase
import com.zenvonor.miaoqian.repository.AccountRepository
import com.zenvonor.miaoqian.repository.BookRepository
import com.zenvonor.miaoqian.repository.CategoryRepository
import com.zenvonor.miaoqian.umeng.UmConfig
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppManager {

    lateinit var context: Application

    var isAppForeground = true

    var versionCode: Int = 0
    var appkey: String = ""
    var channel = ""

    fun init(application: Application){
        context = application
        appkey = AppVersion.getAppkey(context)
        versionCode = AppVersion.getVersionCode(context)
        initMetaData()
        AppDatabase.init(context)
        FontManager.init()
        // The reloads run in order in this one coroutine and finish before the Umeng pre-init
        // starts.
        CoroutineScope(Dispatchers.Default).launch {
            initDatabase()
            preInitUmeng()
        }
        CoroutineScope(Dispatchers.Default).launch {
        }
    }

    // Reads the distribution channel from the manifest meta-data
    private fun initMetaData(){
        val info = context.packageManager.getApplicationInfo(context.packageName, GET_META_DATA)
        channel = info.metaData.getString("UMENG_CHANNEL") ?: ""
    }

    private suspend fun initDatabase() {
        CategoryRepository.reload()
        BookRepository.reload()
        AccountRepository.reload()
    }

    fun initUmeng() {
        UMConfigure.submitPolicyGrantResult(context, true)
        UmConfig(context).init()
    }

    fun preInitUmeng(){
        val umConfig = UmConfig(context)
        umConfig.preInit()
        // Full init happens here only if the privacy policy was already accepted; otherwise
        // initUmeng is the separate path that grants consent and initialises.
        if(SpManager.isAgreePrivacyPolicy()){
            UMConfigure.submitPolicyGrantResult(context, true)
            umConfig.init()
        }
    }
}
