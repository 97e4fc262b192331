// Stand-in for the Aliyun VOD download manager (no registry serves it): saves over plain HTTP the media that a play auth names.
package com.aliyun.vodplayer.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AliyunDownloadManager {

    private static AliyunDownloadManager instance;

    private final File dir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private final List<AliyunDownloadInfoListener> listeners = new ArrayList<>();
    private final List<AliyunDownloadMediaInfo> downloadingMedias = new ArrayList<>();
    // kept as told; the plain HTTP download needs no fresh play auth
    private AliyunRefreshPlayAuthCallback refreshPlayAuthCallback;

    private AliyunDownloadManager(Context context) {
        File base = context.getExternalFilesDir(null);
        dir = new File(base != null ? base : context.getFilesDir(), "vod_download");
    }

    public static AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager(context);
        }
        return instance;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.add(listener);
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
    }

    public void setRefreshAuthCallBack(AliyunRefreshPlayAuthCallback callback) {
        refreshPlayAuthCallback = callback;
    }

    public List<AliyunDownloadMediaInfo> getDownloadingMedias() {
        return downloadingMedias;
    }

    /** Reads the video's url, cover and duration from the play auth, then reports it prepared. */
    public void prepareDownloadMedia(AliyunPlayAuth playAuth) {
        // Unlike the Aliyun SDK, which fetches the play info from the VOD service and can report
        // one entry per quality, this stub decodes the play info from the play auth itself and
        // reports a single entry.
        final AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo(playAuth.getVid());
        try {
            JSONObject playInfo = playAuth.getPlayInfo();
            info.url = playInfo.getString("PlayUrl");
            info.coverUrl = playInfo.optString("CoverURL");
            info.duration = playInfo.optInt("Duration");
        } catch (Exception e) {
            reportError(info, -1, "没有可下载的视频");
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                    listener.onPrepared(Collections.singletonList(info));
                }
            }
        });
    }

    public void addDownloadMedia(AliyunDownloadMediaInfo info) {
        if (!downloadingMedias.contains(info)) {
            downloadingMedias.add(info);
        }
    }

    public void startDownloadMedia(final AliyunDownloadMediaInfo info) {
        if (info.started) {
            return;
        }
        info.started = true;
        dir.mkdirs();
        final File file = new File(dir, info.getVid() + ".mp4");
        for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
            listener.onStart(info);
        }
        client.newCall(new Request.Builder().url(info.url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                file.delete();
                reportError(info, -1, "视频下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    reportError(info, response.code(), "视频下载失败(" + response.code() + ")");
                    return;
                }
                long total = body.contentLength();
                long read = 0;
                int percent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (total > 0 && read * 100 / total != percent) {
                            percent = (int) (read * 100 / total);
                            reportProgress(info, percent);
                        }
                    }
                } catch (IOException e) {
                    file.delete();
                    reportError(info, -1, "视频下载失败");
                    return;
                } finally {
                    response.close();
                }
                info.savePath = file.getAbsolutePath();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadingMedias.remove(info);
                        for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                            listener.onCompletion(info);
                        }
                    }
                });
            }
        });
    }

    private void reportProgress(final AliyunDownloadMediaInfo info, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                    listener.onProgress(info, percent);
                }
            }
        });
    }

    private void reportError(final AliyunDownloadMediaInfo info, final int code, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                info.started = false;
                downloadingMedias.remove(info);
                for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                    listener.onError(info, code, message, "");
                }
            }
        });
    }
}
