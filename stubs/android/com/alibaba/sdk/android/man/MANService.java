// Stand-in for Aliyun mobile analytics' MANService (no registry serves it): holds the analytics.
package com.alibaba.sdk.android.man;

public class MANService {

    private final MANAnalytics analytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
