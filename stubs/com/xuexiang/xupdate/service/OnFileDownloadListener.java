// Stand-in for XUpdate's download listener (see com.xuexiang.xupdate.XUpdate).
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** @return true to let XUpdate install the file itself. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
