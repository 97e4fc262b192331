// Stand-in for Aliyun's push service, which no registry serves: it only gives this install's id.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    String getDeviceId();
}
