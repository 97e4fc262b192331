package com.alibaba.sdk.android.man;

// Stand-in for Aliyun mobile analytics' MANService (no registry serves it): holds the analytics.
public class MANService {

    private final MANAnalytics analytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
