// Stand-in for Umeng analytics (see com.umeng.commonsdk.UMConfigure): page views are not sent
// anywhere; the pages open now are kept with their start times.
package com.umeng.analytics;

import java.util.HashMap;
import java.util.Map;

public final class MobclickAgent {
    private static final Map<String, Long> openPages = new HashMap<>();

    private MobclickAgent() {
    }

    public static synchronized void onPageStart(String page) {
        openPages.put(page, System.currentTimeMillis());
    }

    public static synchronized void onPageEnd(String page) {
        openPages.remove(page);
    }
}
