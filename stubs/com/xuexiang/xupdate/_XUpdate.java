// Stand-in for XUpdate's installer (see XUpdate): hands the downloaded package to the system's
// package installer.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

public final class _XUpdate {
    private _XUpdate() {
    }

    public static boolean install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return UpdateUtils.startActivity(intent);
    }
}
