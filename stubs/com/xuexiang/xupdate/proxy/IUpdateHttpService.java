// Stand-in for XUpdate's HTTP service interface (see com.xuexiang.xupdate.XUpdate): the app gives
// its own implementation.
package com.xuexiang.xupdate.proxy;

import java.io.File;

public interface IUpdateHttpService {
    /**
     * XUpdate's own interface also declares asyncGet, asyncPost and cancelDownload, which this one
     * lacks.
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
