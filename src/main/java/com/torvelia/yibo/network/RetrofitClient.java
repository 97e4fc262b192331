/*
 * Keeps a single RetrofitService and rebuilds it whenever the "main_url" setting changes.
 * getResult and request share enqueue, which starts and stops an optional wait dialog and checks
 * Status through JsonBase. It then converts either Data or the whole answer to the type argument
 * the CallResult declares, found by reflection. A transport, HTTP, Status or conversion failure
 * ends in onFalse, and success ends in onSuccess.
 */
package com.torvelia.yibo.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelia.yibo.entity.JsonBase;
import com.torvelia.yibo.model.WaitDialogInterface;
import com.torvelia.yibo.utils.GlobalConsts;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls the server (the "main_url" setting, GlobalConsts.MAIN_URL by default) and hands its
 * answers on. An answer is {"Status":1,"Message":..,"Data":..}; any other Status is an error.
 */
public class RetrofitClient {

    /**
     * OssService reads this to build its OSSClient, so it must hold a context before any upload
     * runs.
     */
    public static Context mContext;
    private static final Gson gson = new Gson();
    private static RetrofitService retrofitService;
    private static String baseUrl;

    public static RetrofitService getRetrofitService() {
        String url = GlobalConsts.setting("main_url", GlobalConsts.MAIN_URL);
        // The service is rebuilt when none exists yet or when the setting no longer equals the url
        // the cached one was built with. Otherwise the same instance is reused.
        if (retrofitService == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofitService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(RetrofitService.class);
        }
        return retrofitService;
    }

    /**
     * Hands the answer's Data, converted to the CallResult's type, to onSuccess.
     */
    public static <T> void getResult(Object object, Call<JsonObject> call, final CallResult<T> callResult) {
        enqueue(object, call, callResult, false);
    }

    /**
     * Hands the whole answer, a JsonBase of the CallResult's type, to onSuccess.
     */
    public static <T> void request(Object object, Call<JsonObject> call, final CallResult<T> callResult) {
        enqueue(object, call, callResult, true);
    }

    private static <T> void enqueue(Object object, Call<JsonObject> call, final CallResult<T> callResult, final boolean whole) {
        // Only a caller that is a WaitDialogInterface gets the start and stop calls; any other
        // object, including null, is ignored.
        final WaitDialogInterface waitDialog = object instanceof WaitDialogInterface ? (WaitDialogInterface) object : null;
        if (waitDialog != null) {
            waitDialog.onStartRequest();
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (waitDialog != null) {
                    waitDialog.onStopRequest();
                }
                JsonObject body = response.body();
                // Retrofit gives a null body for a non-2xx code or an empty answer, which is
                // reported as, for example, "500 Internal Server Error".
                if (body == null) {
                    callResult.onFalse(response.code() + " " + response.message());
                    return;
                }
                JsonBase base = gson.fromJson(body, JsonBase.class);
                // Any Status other than 1, including 0 or a missing Status, sends the answer's
                // Message to onFalse without converting anything.
                if (base.getStatus() != 1) {
                    callResult.onFalse(base.getMessage());
                    return;
                }
                T t;
                try {
                    // getResult converts only Data and request converts the whole body. A
                    // conversion error, such as a Gson JsonSyntaxException, is turned into onFalse
                    // instead of escaping the callback.
                    t = convert(whole ? body : body.get("Data"), resultType(callResult));
                } catch (RuntimeException e) {
                    callResult.onFalse(e.getMessage());
                    return;
                }
                callResult.onSuccess(t);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (waitDialog != null) {
                    waitDialog.onStopRequest();
                }
                callResult.onFalse(t.getMessage());
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(JsonElement data, Type type) {
        // For String results, a missing or JSON-null Data gives "". A primitive gives its text, so
        // 5 gives "5", and an object or array gives its JSON text.
        if (type == String.class) {
            if (data == null || data.isJsonNull()) {
                return (T) "";
            }
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        // A JsonElement result is the raw tree, handed over unconverted; it is null when Data is
        // absent.
        if (type == JsonElement.class) {
            return (T) data;
        }
        return gson.fromJson(data, type);
    }

    private static Type resultType(CallResult<?> callResult) {
        // T is read from the class's directly declared interfaces. For example, new
        // CallResult<List<Foo>>() {…} yields List<Foo>. A lambda, a raw implementation or a
        // subclass of an implementing class declares no such argument here, so Object.class is
        // used and Gson produces plain maps, lists, strings, doubles and booleans.
        for (Type type : callResult.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == CallResult.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
