/*
 * Sends order requests to the server's "order" module and hands the parsed replies to typed
 * listener callbacks. It covers buying a course, creating a recharge order, and fetching one order
 * or a member's order list. Like LoginModel, it reads the current member from
 * GlobalConsts.loginInfo. Three methods check for a member id first and report a fixed message
 * without any request when it is missing. Nothing here changes the cached member.
 */
package com.torvelia.yibo.model;

import com.google.gson.JsonObject;
import com.torvelia.yibo.entity.AdvertisementInfo;
import com.torvelia.yibo.entity.DocumentInfo;
import com.torvelia.yibo.entity.MessageInfo;
import com.torvelia.yibo.entity.NoteInfo;
import com.torvelia.yibo.entity.OrderInfo;
import com.torvelia.yibo.entity.PlayAuthInfo;
import com.torvelia.yibo.entity.StudyStatistics;
import com.torvelia.yibo.entity.TranstrationOrdersInfo;
import com.torvelia.yibo.entity.VideoUrlInfo;
import com.torvelia.yibo.network.CallResult;
import com.torvelia.yibo.network.RetrofitClient;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.List;

public class OrdersModel {
    private Object object;

    public OrdersModel(Object object) {
        this.object = object;
    }

    public interface DocumentInfoListener {
        void onSuccess(List<DocumentInfo> list);

        void onError(String message);
    }

    public interface AdvertisementInfoListener {
        void onSuccess(List<AdvertisementInfo> list);

        void onError(String message);
    }

    public interface NoteListListener {
        void onSuccess(List<NoteInfo> list);

        void onError(String message);
    }

    public interface StudyStatisticsListener {
        void onSuccess(StudyStatistics studyStatistics);

        void onError(String message);
    }

    /**
     * Receives the whole OrderInfo from getPayOrderInfo. buyCourse, by contrast, passes on only
     * the order id as a string.
     */
    public interface PayInfoListener {
        void onSuccess(OrderInfo orderInfo);

        void onError(String message);
    }

    /**
     * Used by getAppOrderDetail for a single order.
     */
    public interface OrderInfoListener {
        void onSuccess(TranstrationOrdersInfo orderInfo);

        void onError(String message);
    }

    public interface PlayAuthListener {
        void onSuccess(PlayAuthInfo info);

        void onError(String message);
    }

    public void buyCourse(String courseId, double totalPrice, final ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getMemberId() != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
            jsonObject.addProperty("CurriculumId", courseId);
            // The price goes as given, unlike getPayOrderInfo, which scales amounts to hundredths.
            jsonObject.addProperty("TotalPrice", totalPrice);
            RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().buyCourse("order", "AppOrderBuy", jsonObject.toString()), new CallResult<OrderInfo>() {
                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    // Only the order id of the created order reaches the caller.
                    listener.onSuccess(orderInfo.getOrderId());
                }

                @Override
                public void onFalse(String message) {
                    listener.onError(message);
                }
            });
        } else {
            listener.onError("没有会员信息，请重新登录");
        }
    }

    public void getPayOrderInfo(double totalPrice, double point, int payType, final PayInfoListener listener) {
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getMemberId() != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
            // Amounts are multiplied by 100 and rounded to the nearest whole number rather than
            // truncated. For example, 0.29 * 100 is 28.999999999999996 as a double, which rounds
            // to 29, where truncation would give 28.
            jsonObject.addProperty("TotalPrice", Math.round(totalPrice*100));
            jsonObject.addProperty("Point", Math.round(point*100));
            jsonObject.addProperty("PayMethod", payType);
            // Sent through the same buyCourse service call as a course purchase, but with the
            // AppOrderRecharge action.
            RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().buyCourse("order", "AppOrderRecharge", jsonObject.toString()), new CallResult<OrderInfo>() {
                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    listener.onSuccess(orderInfo);
                }

                @Override
                public void onFalse(String message) {
                    listener.onError(message);
                }
            });
        } else {
            listener.onError("没有会员信息，请重新登录");
        }
    }


    /**
     * Needs no session. orderNumber is sent as OrderId.
     */
    public void getAppOrderDetail(String orderNumber, final OrderInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("OrderId", orderNumber);
        RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().getAppOrderDetail("order", "AppOrderDetail", jsonObject.toString()), new CallResult<TranstrationOrdersInfo>() {
            @Override
            public void onSuccess(TranstrationOrdersInfo orderInfo) {
                listener.onSuccess(orderInfo);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * List form of the order callback, used by getAppOrderList.
     */
    public interface TranstrationOrdersInfoListener {
        void onSuccess(List<TranstrationOrdersInfo> list);

        void onError(String message);
    }

    public void getAppOrderList(String isRecharge, final TranstrationOrdersInfoListener listener) {
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getMemberId() != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
            // Filters by the cached current store id, which changeMainStore and exitTeam in
            // LoginModel can change.
            jsonObject.addProperty("StoreId", GlobalConsts.loginInfo.getStoreId());
            jsonObject.addProperty("Recharge", isRecharge);
            // Status is always sent as "1". Recharge is passed through as the caller's string.
            jsonObject.addProperty("Status","1");
            RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().getAppOrderList("order", "AppOrderList", jsonObject.toString()), new CallResult<List<TranstrationOrdersInfo>>() {
                @Override
                public void onSuccess(List<TranstrationOrdersInfo> orderInfo) {
                    listener.onSuccess(orderInfo);
                }

                @Override
                public void onFalse(String message) {
                    listener.onError(message);
                }
            });
        } else {
            listener.onError("没有会员信息，请重新登录");
        }
    }

    public interface VideoUrlInfoListener {
        void onSuccess(VideoUrlInfo videoUrlInfo);

        void onError(String message);
    }

    public interface MessageListener {
        void onSuccess(List<MessageInfo> list);

        void onError(String message);
    }
}
