// Stand-in for Umeng's common SDK (served, but its classes fail the JVM's bytecode verifier under
// Robolectric): keeps the key, channel and consent it is given; there is no device id service on
// the JVM, so getOaid answers null.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;
    private static boolean policyGranted;
    private static boolean initialized;

    private UMConfigure() {
    }

    /** A null key or channel is read from the manifest's UMENG_APPKEY or UMENG_CHANNEL meta-data. */
    public static void preInit(Context context, String key, String channelName) {
        appKey = key != null ? key : metaData(context, "UMENG_APPKEY");
        channel = channelName != null ? channelName : metaData(context, "UMENG_CHANNEL");
    }

    private static String metaData(Context context, String name) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? null : data.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    /** Starts statistics, with the manifest's key and channel, only once the privacy policy was granted. */
    public static void init(Context context, int deviceType, String pushSecret) {
        preInit(context, null, null);
        initialized = policyGranted;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
