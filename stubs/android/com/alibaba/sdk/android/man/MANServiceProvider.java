// Stand-in for Aliyun mobile analytics' MANServiceProvider (no registry serves it): hands out the one analytics service.
package com.alibaba.sdk.android.man;

public class MANServiceProvider {

    private static final MANService service = new MANService();

    public static MANService getService() {
        return service;
    }
}
