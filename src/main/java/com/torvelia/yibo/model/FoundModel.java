/*
 * Fetches the news unread count and a page of news items for the current member. Neither method
 * requires a login: a missing login sends an empty MemberId instead of failing. The unread count
 * goes through RetrofitClient.request while the item list goes through RetrofitClient.getResult;
 * both carry the constructor's object and relay results or error strings to the listener.
 */
package com.torvelia.yibo.model;

import com.google.gson.JsonObject;
import com.torvelia.yibo.entity.NewItemsInfo;
import com.torvelia.yibo.entity.NewNotReadNum;
import com.torvelia.yibo.network.CallResult;
import com.torvelia.yibo.network.RetrofitClient;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.List;

public class FoundModel {

    private Object object;

    public FoundModel(Object object) {
        this.object = object;
    }
    public interface NewsNotReadNumListener{
        void onSuccess(NewNotReadNum data);
        void onError(String error);
    }

    public void getNewsNotReadNum(final NewsNotReadNumListener listener){
        JsonObject jsonObject = new JsonObject();
        // With no login, the MemberId is sent as an empty string, so the request still goes out.
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo != null ? GlobalConsts.loginInfo.getMemberId():"");

        // Uses RetrofitClient.request, unlike every other call in these models, which use
        // getResult.
        RetrofitClient.request(object, RetrofitClient.getRetrofitService().getNewsNotReadNum("news", "NewsNotReadNum", jsonObject.toString()), new CallResult<NewNotReadNum>() {
            @Override
            public void onSuccess(NewNotReadNum data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }

    public interface NewItemsInfoListener{
        void onSuccess(List<NewItemsInfo> data);
        void onError(String error);
    }

    public void getNewsItemList(int pageIndex,final NewItemsInfoListener listener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo != null ? GlobalConsts.loginInfo.getMemberId():"");
        // Newest first by Id, with Status sent as the string "1" where the other models send the
        // number 1.
        jsonObject.addProperty("OrderBy", "Id DESC");
        jsonObject.addProperty("Status", "1");
        jsonObject.addProperty("Page", pageIndex);
        // Page is sent as given and PageSize is fixed at 10, so pageIndex alone chooses which
        // slice of ten items comes back.
        jsonObject.addProperty("PageSize", 10);

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getNewsItemList("news", "NewsItemList", jsonObject.toString()), new CallResult<List<NewItemsInfo>>() {
            @Override
            public void onSuccess(List<NewItemsInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }
}
