/*
 * Two no-argument hooks, one for a request starting and one for it stopping.
 */
package com.torvelia.yibo.model;

public interface WaitDialogInterface {
    void onStartRequest();
    void onStopRequest();
}
