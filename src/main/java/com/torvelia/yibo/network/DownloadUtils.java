/*
 * Fetches a url asynchronously with OkHttp and streams the body into the given file. The caller's
 * listener is wrapped so every callback goes through CommonUtils.runOnUIThread, and that same
 * wrapper is handed to DownloadInterceptor for progress. A download ends in onFail on an
 * unparsable url, a network error, a non-2xx code or a write error, and otherwise in
 * onFinishDownload with the file's absolute path.
 */
package com.torvelia.yibo.network;

import com.torvelia.yibo.utils.CommonUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads a url into a file; the listener hears of it on the main thread.
 */
public class DownloadUtils {

    public static void downloadFile(final File file, String url, final DownloadInterceptor.DownloadListener listener) {
        // OkHttp and the interceptor call back on background threads, so each callback is
        // re-posted through runOnUIThread before it reaches the caller's listener.
        final DownloadInterceptor.DownloadListener onMain = new DownloadInterceptor.DownloadListener() {
            @Override
            public void onStartDownload() {
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStartDownload();
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(progress);
                    }
                });
            }

            @Override
            public void onFinishDownload(final String path) {
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinishDownload(path);
                    }
                });
            }

            @Override
            public void onFail(final String errorInfo) {
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(errorInfo);
                    }
                });
            }
        };
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a url it cannot parse. That
            // case is reported through onFail and returns before onStartDownload is ever sent.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            onMain.onFail(e.getMessage());
            return;
        }
        onMain.onStartDownload();
        // A fresh client is built per download so that its interceptor reports to this download's
        // listener only.
        new OkHttpClient.Builder().addInterceptor(new DownloadInterceptor(onMain)).build()
                .newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx answer, for example 404, reports its code and message, such as "404
                // Not Found", and writes nothing to the file.
                if (!response.isSuccessful()) {
                    onMain.onFail(response.code() + " " + response.message());
                    return;
                }
                // Reading the body through the interceptor's counting source is what produces the
                // onProgress calls. Try-with-resources closes the sink on both success and
                // failure.
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                } catch (IOException e) {
                    // On a write error the partly written file is deleted before the failure is
                    // reported.
                    file.delete();
                    onMain.onFail(e.getMessage());
                    return;
                }
                onMain.onFinishDownload(file.getAbsolutePath());
            }
        });
    }
}
