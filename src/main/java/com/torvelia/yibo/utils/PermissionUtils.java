/*
 * Checks a list of runtime permissions for an Activity. Each permission that is already granted is
 * reported to the listener at once, and the missing ones are requested together in one request
 * with code 1. Below API 23 every permission is reported as granted without a check. The answer to
 * the request reaches the Activity's onRequestPermissionsResult, not this listener.
 */
package com.torvelia.yibo.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * 权限申请
 */
public class PermissionUtils {

    /**
     * Holds the array from the last public call, handed on to the private initPermission; each
     * call overwrites it.
     */
    private static String[] permissions;

    public static void initPermission(String[] permissions, Activity context, PermissionListener listener) {

        PermissionUtils.permissions = permissions;
        initPermission(context, listener);
    }


    private static void initPermission(Activity context, PermissionListener listener) {

        ArrayList<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {

            // Granted permissions are reported one at a time, in array order.
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                } else {
                    listener.hasPermission(permissions[i]);
                }
            }
            // If every permission is already granted, no request is shown.
            if (permissionList.size() > 0) {
                //权限数组Array
                startRequestPermission(context, permissionList);
            }
        } else {
            for (int i = 0; i < permissions.length; i++) {
                listener.hasPermission(permissions[i]);
            }
        }
    }

    private static void startRequestPermission(Activity context, ArrayList<String> permissionList) {

        // 上下文和权限请求数组
        String[] per = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            per[i] = permissionList.get(i);
        }
        // The Activity must match request code 1 when it handles the result.
        ActivityCompat.requestPermissions(context, per, 1);
    }


    public interface PermissionListener {
        void hasPermission(String permission);
    }
}
