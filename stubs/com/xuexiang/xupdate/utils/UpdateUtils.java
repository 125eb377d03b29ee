// Stand-in for XUpdate's helpers (see com.xuexiang.xupdate.XUpdate).
package com.xuexiang.xupdate.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.xuexiang.xupdate.XUpdate;

public final class UpdateUtils {
    private UpdateUtils() {
    }

    /** Starts the intent from XUpdate's application context; false when nothing can open it. */
    public static boolean startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            XUpdate.getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
