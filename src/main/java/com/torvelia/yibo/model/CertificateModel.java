/*
 * Fetches two certificate lists for the logged-in member, one through CertificateSetList and one
 * through CertificateItemList. Both methods check the stored login first, then send the same body,
 * Status 1 plus the member id, and relay the typed list or the error string to the caller's
 * listener.
 */
package com.torvelia.yibo.model;

import com.google.gson.JsonObject;
import com.torvelia.yibo.entity.CertificateInfo;
import com.torvelia.yibo.entity.MyCertificateInfo;
import com.torvelia.yibo.network.CallResult;
import com.torvelia.yibo.network.RetrofitClient;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.List;

public class CertificateModel {

    /**
     * Handed to RetrofitClient.getResult with each request and used for nothing else.
     */
    private Object object;

    public CertificateModel(Object object) {
        this.object = object;
    }

    public interface CertificateListListener{
        void onSuccess(List<CertificateInfo> data);
        void onError(String error);
    }

    public void getCertificateList(final CertificateListListener listener){
        // With no login or no member id, the listener fails at once, on the calling thread, with a
        // message asking the user to log in again, and no request is made; the return keeps the
        // code below from reading a null loginInfo.
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Status", 1);
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getCertificateList("certificate", "CertificateSetList", jsonObject.toString()), new CallResult<List<CertificateInfo>>() {
            @Override
            public void onSuccess(List<CertificateInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }
    public interface MyCertificateListListener{
        void onSuccess(List<MyCertificateInfo> data);
        void onError(String error);
    }

    public void getMyCertificateList(final MyCertificateListListener listener){
        // Same guard as getCertificateList; the two methods differ only in the service method, the
        // action name and the element type.
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Status", 1);
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getMyCertificateList("certificate", "CertificateItemList", jsonObject.toString()), new CallResult<List<MyCertificateInfo>>() {
            @Override
            public void onSuccess(List<MyCertificateInfo> data) {
                // The list is passed through as parsed, with no filtering or sorting here.
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }
}
