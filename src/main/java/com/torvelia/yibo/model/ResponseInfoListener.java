/*
 * Two-outcome callback: a string result, or an error message.
 */
package com.torvelia.yibo.model;

public interface ResponseInfoListener {
    void onSuccess(String info);
    void onError(String message);
}
