/*
 * Gets OSS credentials from LoginModel, then builds an OssService with them and the bucket
 * GlobalConsts.OSS_BUCKET1 to upload the path. If the credentials cannot be fetched, that message
 * goes straight to listener.onError. Otherwise OssService reports the outcome, so the listener
 * hears exactly one of the two results.
 */
package com.torvelia.yibo.network;

import com.torvelia.yibo.entity.OssInfo;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.GlobalConsts;

/**
 * Uploads a file to the CDN bucket, fetching its own STS credentials first.
 */
public class OssCdnService {

    public void uploadFile(final String path, final ResponseInfoListener listener) {
        new LoginModel(null).getOssInfo(new LoginModel.OssInfoListener() {
            @Override
            public void onSuccess(OssInfo info) {
                new OssService(info, GlobalConsts.OSS_BUCKET1).uploadFile(path, listener);
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }
}
