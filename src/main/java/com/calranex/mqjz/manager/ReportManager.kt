/*
 * Records app analytics events as rows in a local report store and later uploads them. Each
 * recording method checks the shared enabled flag. It then builds a ReportEntity with a fresh
 * random UUID, a type (event, time or visit), a key and an extra string, and hands it to
 * insertEvent, which writes it without waiting. Page start and end calls go straight to
 * MobclickAgent and are not stored. startDataReport runs an endless loop that calls uploadData,
 * which sends stored rows one by one and deletes each only after its upload succeeds.
 */
package com.calranex.mqjz.manager

import com.google.gson.Gson
import com.calranex.base.util.NetworkUtil
import com.calranex.mqjz.database.entity.ReportEntity
import com.calranex.mqjz.database.repository.ReportRepository
import com.calranex.mqjz.model.PaymentReportModel
import com.umeng.analytics.MobclickAgent
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ReportManager {
    /**
     * Checked by every recording method: when false, calls return before anything is stored or
     * passed to MobclickAgent. It does not stop startDataReport or uploadData.
     */
    private var enabled = true
    /**
     * Set while uploadData walks the stored rows, so a call made during that time returns without
     * sending anything.
     */
    private var isUploading = false

    private fun insertEvent(reportEntity: ReportEntity) {
        // Each call starts a new scope on the IO dispatcher, so the insert runs in the background
        // and the caller gets no result or error. Two quick calls are not made to land in any
        // fixed order.
        CoroutineScope(Dispatchers.IO).launch {
            ReportRepository.insert(reportEntity)
        }
    }

    fun onEvent(actionKey: String, value: String) {
        if (!enabled) return
        // A new UUID string is the first argument on every call, so repeating an identical event
        // still adds a separate row.
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = actionKey, extra = value))
    }

    fun onTimeApp(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "time", actionKey = "app", extra = value))
    }

    fun onVisit(name: String, extra: String = "") {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "visit", actionKey = name, extra = extra))
    }

    fun onPageStart(name: String) {
        if (!enabled) return
        MobclickAgent.onPageStart(name)
    }

    fun onPageEnd(name: String) {
        if (!enabled) return
        MobclickAgent.onPageEnd(name)
    }

    //添加资产账户
    fun onEventAddAccount(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "add_account", extra = value))
    }

    //添加小组件
    fun onEventAddAppWidget(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "add_app_widget", extra = value))
    }

    //新建账单
    fun onEventAddBill(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "add_bill", extra = value))
    }

    //添加账本
    fun onEventAddBook(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "add_book", extra = value))
    }

    //添加预算
    fun onEventAddBudget(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "add_budget", extra = value))
    }

    //新增自定义分类
    fun onEventAddCategory(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "add_category", extra = value))
    }

    //周期账单
    fun onEventAddPeriod(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "add_period", extra = value))
    }

    //User agreement
    fun onEventAgreement() {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "agreement", extra = ""))
    }

    //自动记账
    fun onEventAutoBill(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "auto_bill", extra = value))
    }

    //自动记账支付场景
    fun onEventAutoBillPayScene(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "auto_bill_pay_scene", extra = value))
    }

    //账单导出
    fun onEventBillExport(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "bill_export", extra = value))
    }

    //账单报告
    fun onEventBillReport(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "bill_report", extra = value))
    }

    //数据同步
    fun onEventDataSyncFunc(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "data_sync", extra = value))
    }

    //登录
    fun onEventLogin(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "login", extra = value))
    }

    //Payment events
    fun onEventPayment(paymentReport: PaymentReportModel) {
        if (!enabled) return
        // The model is turned into JSON by a new Gson instance and stored as the extra string. The
        // other methods store the caller's string as given.
        val value = Gson().toJson(paymentReport)
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "payment", extra = value))
    }

    //搜索事件
    fun onEventSearch(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "search", extra = value))
    }

    //分享
    fun onEventShare(value: String) {
        if (!enabled) return
        insertEvent(ReportEntity(UUID.randomUUID().toString(), actionType = "event", actionKey = "share", extra = value))
    }

    fun setEnable(isEnable: Boolean) {
        enabled = isEnable
    }

    fun isEnable(): Boolean {
        return enabled
    }

    fun onVisitFragment(name: String) {
    }

    //开始数据上报
    fun startDataReport() {
        CoroutineScope(Dispatchers.IO).launch {
            // Polls every 5 seconds while offline or before the privacy policy is agreed, and
            // waits 60 seconds after each upload pass. Calling startDataReport twice starts two
            // such loops.
            while (true) {
                if (!NetworkUtil.isNetworkAvailable(AppManager.context)) {
                    delay(5 * 1000)
                } else {
                    if (SpManager.isAgreePrivacyPolicy) {
                        uploadData()
                        delay(60 * 1000)
                    } else {
                        delay(5 * 1000)
                    }
                }
            }
        }
    }

    //顺序发送数据
    suspend fun uploadData() {
        // A second loop or caller that arrives mid-upload returns here and relies on the running
        // pass.
        if (isUploading) return
        isUploading = true
        val list = ReportRepository.load()
        list.forEach {
            // This is the network-side ReportRepository, named by its full package, not the local
            // one used for load and destroy. It is called once per row, in list order.
            val res = com.calranex.mqjz.network.repository.ReportRepository.reportUp(it)
            if (res.isSuccess) {
                // Rows whose upload fails stay stored and are tried again on a later pass. For
                // example, with three rows where the second fails, the first and third are
                // removed, and the second is sent again about 60 seconds later.
                ReportRepository.destroy(it)
            }
        }
        isUploading = false
    }
}
