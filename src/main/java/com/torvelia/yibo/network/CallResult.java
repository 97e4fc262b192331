package com.torvelia.yibo.network;

/**
 * What RetrofitClient hands an answer to: its data as T, or the error's message.
 */
public interface CallResult<T> {
    void onSuccess(T t);

    void onFalse(String error);
}
