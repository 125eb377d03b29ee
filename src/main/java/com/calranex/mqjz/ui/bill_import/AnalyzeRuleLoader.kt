package com.calranex.mqjz.ui.bill_import

import android.content.Context

import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.network.repository.CloudApiRepository

// Loads the import rules script from the cloud, falling back to the bundled asset on failure.
internal suspend fun loadAnalyzeRule(context: Context): String {
    return try {
        // removeSuffix keeps a trailing slash from doubling in the URL.
        val ruleUrl =
            CloudManager.cloudAddress.removeSuffix("/") + "/cloud/app/import_bill_rules.js"
        // A failed or empty download uses the asset too.
        CloudApiRepository.loadJsonFromUrl(ruleUrl)!!
    } catch (e: Exception) {
        context.assets.open("import_bill/import_bill_rules.js").bufferedReader().use { it.readText() }
    }
}
