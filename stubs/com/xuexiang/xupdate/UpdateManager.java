// Stand-in for XUpdate's update manager (see XUpdate): downloads the file through the HTTP service
// given to XUpdate and reports to the listener on the main thread.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * Downloads the URL through XUpdate's HTTP service, or throws if none is set, into the builder's
 * directory or else the context's cache directory. The file takes the URL's last path segment, or
 * update.apk. Each callback is reposted to the main looper, and a true onCompleted starts the
 * install.
 */
public class UpdateManager {
    private final String apkCacheDir;

    UpdateManager(Builder builder) {
        apkCacheDir = builder.apkCacheDir != null ? builder.apkCacheDir : builder.context.getCacheDir().getPath();
    }

    public void download(String url, OnFileDownloadListener listener) {
        IUpdateHttpService service = XUpdate.get().httpService;
        if (service == null) throw new IllegalStateException("XUpdate has no IUpdateHttpService");
        String fileName = Uri.parse(url).getLastPathSegment();
        if (fileName == null || fileName.isEmpty()) fileName = "update.apk";
        Handler main = new Handler(Looper.getMainLooper());
        service.download(url, apkCacheDir, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                main.post(listener::onStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                main.post(() -> listener.onProgress(progress, total));
            }

            @Override
            public void onSuccess(File file) {
                main.post(() -> {
                    if (listener.onCompleted(file)) _XUpdate.install(XUpdate.getContext(), file);
                });
            }

            @Override
            public void onError(Throwable throwable) {
                main.post(() -> listener.onError(throwable));
            }
        });
    }

    public static class Builder {
        final Context context;
        String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
