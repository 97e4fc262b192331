/*
 * Builds a new OSSClient on every upload from the three STS values in OssInfo. It puts the local
 * file under a fresh random key without blocking the caller. Success sends the object key to
 * onSuccess and failure sends a message to onError, and both are posted through
 * CommonUtils.runOnUIThread.
 */
package com.torvelia.yibo.network;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torvelia.yibo.entity.OssInfo;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.UUID;

/**
 * Uploads a file to OSS (the "oss_endpoint" setting, GlobalConsts.OSS_ENDPOINT by default) with
 * the STS credentials the server handed out, and hands back, on the main thread, the object key
 * it stored.
 */
public class OssService {

    private final OssInfo ossInfo;
    private final String bucket;

    /**
     * Uses the default bucket GlobalConsts.OSS_BUCKET; the two-argument constructor picks another
     * one.
     */
    public OssService(OssInfo ossInfo) {
        this(ossInfo, GlobalConsts.OSS_BUCKET);
    }

    public OssService(OssInfo ossInfo, String bucket) {
        this.ossInfo = ossInfo;
        this.bucket = bucket;
    }

    public void uploadFile(String path, final ResponseInfoListener listener) {
        OssInfo.CredentialsBean credentials = ossInfo.getCredentials();
        // The endpoint setting is read again on each call, so a change takes effect on the next
        // upload. RetrofitClient.mContext must hold a context by the time this runs.
        OSSClient oss = new OSSClient(RetrofitClient.mContext, GlobalConsts.setting("oss_endpoint", GlobalConsts.OSS_ENDPOINT),
                new OSSStsTokenCredentialProvider(credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getSecurityToken()));
        // The key keeps the text from the last dot onward, so "/sdcard/a.jpg" becomes OSS_DIR +
        // uuid + ".jpg". With no dot, lastIndexOf returns -1, Math.max turns it into 0, and the
        // whole path is appended after the UUID.
        final String objectKey = GlobalConsts.OSS_DIR + UUID.randomUUID() + path.substring(Math.max(0, path.lastIndexOf('.')));
        oss.asyncPutObject(new PutObjectRequest(bucket, objectKey, path), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(objectKey);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, final ServiceException serviceException) {
                // Prefers the service's raw message, then the client exception's message, and uses
                // the fixed fallback text only when both are null.
                final String message = serviceException != null ? serviceException.getRawMessage()
                        : clientException != null ? clientException.getMessage() : "上传失败";
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(message);
                    }
                });
            }
        });
    }
}
