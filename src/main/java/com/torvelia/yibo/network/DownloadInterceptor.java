/*
 * Lets each call proceed, then swaps the response body for one whose source counts bytes as they
 * are read. Content type and length pass straight through to the original body. Progress is only
 * reported on reads, so it comes from whichever thread consumes the body and is not reported until
 * someone reads it.
 */
package com.torvelia.yibo.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports, as a body is read, the percentage of it that has come in.
 */
public class DownloadInterceptor implements Interceptor {

    /**
     * Of these four callbacks, this class calls only onProgress; the others are left to the code
     * that runs the download.
     */
    public interface DownloadListener {
        void onStartDownload();

        void onProgress(int progress);

        void onFinishDownload(String path);

        void onFail(String errorInfo);
    }

    private final DownloadListener listener;

    public DownloadInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            private long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long count = super.read(sink, byteCount);
                // A read of -1 marks the end of the stream and adds nothing to the running total.
                read += count == -1 ? 0 : count;
                // An unknown length comes back as -1, so no progress is reported for it, and a
                // zero length is skipped to avoid dividing by zero.
                if (body.contentLength() > 0) {
                    // The multiply comes before the divide so the share is not truncated to 0
                    // first. For example, 512 of 2048 bytes gives 512*100/2048 = 25.
                    listener.onProgress((int) (read * 100 / body.contentLength()));
                }
                return count;
            }
        });
        return response.newBuilder().body(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        }).build();
    }
}
