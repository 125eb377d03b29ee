/*
 * Answers connectivity questions from the capabilities of the active network; this needs the
 * ACCESS_NETWORK_STATE permission.
 */
package com.calranex.base.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null and so are the capabilities.
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    /**
     * INTERNET means the network claims internet access, not that it was validated, so a
     * captive-portal Wi-Fi still counts.
     */
    fun isNetworkAvailable(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" with no active network.
     */
    fun getNetworkType(context: Context): String {
        val capabilities = capabilities(context) ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }
}
