package com.torvelia.yibo;

import android.app.Activity;
import android.app.Application;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.PushServiceFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvelia.yibo.network.RetrofitClient;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication app;
    private static IWXAPI api;
    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        RetrofitClient.mContext = this;
        api = WXAPIFactory.createWXAPI(this, GlobalConsts.APP_ID, true);
        api.registerApp(GlobalConsts.APP_ID);
        PushServiceFactory.init(this);
    }

    public static MyApplication getApp() {
        return app;
    }

    /**
     * The WeChat api that the share code sends through.
     */
    public static IWXAPI getApi() {
        return api;
    }

    public CloudPushService getPushService() {
        return PushServiceFactory.getCloudPushService();
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void exitAllActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }
}
