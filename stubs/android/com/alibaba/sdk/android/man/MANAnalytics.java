// Stand-in for Aliyun mobile analytics' MANAnalytics (no registry serves it): keeps the account it is told and sends nothing.
package com.alibaba.sdk.android.man;

public class MANAnalytics {

    private String userAccount;
    private String userId;

    public void updateUserAccount(String userAccount, String userId) {
        this.userAccount = userAccount;
        this.userId = userId;
    }
}
