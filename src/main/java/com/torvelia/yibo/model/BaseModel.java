/*
 * Builds JSON request bodies for two server calls, an app version lookup and a courseware report,
 * and sends each as a string through RetrofitClient.getResult. The object given to the constructor
 * goes unchanged into every call, and the server's result or error string is relayed to the
 * caller's listener.
 */
package com.torvelia.yibo.model;

import com.google.gson.JsonObject;
import com.torvelia.yibo.entity.VersionBean;
import com.torvelia.yibo.network.CallResult;
import com.torvelia.yibo.network.RetrofitClient;
import com.torvelia.yibo.utils.GlobalConsts;

public class BaseModel {

    /**
     * Passed as the first argument of every RetrofitClient.getResult call; this class never reads
     * it otherwise.
     */
    private Object object;

    public BaseModel(Object object) {
        this.object = object;
    }

    public interface OnVersionDataListener{
        void onSuccess(VersionBean versionBean);
        void onError(String error);
    }

    public void getVersionData(String pack, final OnVersionDataListener listener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pack",pack);
        // The device is fixed to ANDROID; only the package name varies between calls.
        jsonObject.addProperty("device","ANDROID");

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getVersionData("store", "StoreApp", jsonObject.toString()), new CallResult<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                listener.onSuccess(versionBean);
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }

    public void reportDate(String outId,String courseWareId, String type,final ResponseInfoListener listener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("OutId",outId);
        jsonObject.addProperty("CoursewareId",courseWareId);
        // When no one is logged in, the MemberId key is left out of the body entirely rather than
        // sent empty.
        if (GlobalConsts.loginInfo != null) {
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        }
        jsonObject.addProperty("Type",type);
        jsonObject.addProperty("SourceType","2");

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().reportDate("report", "ReportDate", jsonObject.toString()), new CallResult<String>() {
            @Override
            public void onSuccess(String data) {
                // Whatever the server returns is dropped; the listener only learns that the report
                // succeeded, with an empty string.
                listener.onSuccess("");
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }
}
