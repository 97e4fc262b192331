package com.alibaba.sdk.android.push;

/**
 * Stand-in for Aliyun's push service, which no registry serves: it only gives this install's id.
 */
public interface CloudPushService {
    String getDeviceId();
}
