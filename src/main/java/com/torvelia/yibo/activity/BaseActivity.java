package com.torvelia.yibo.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.torvelia.yibo.MyApplication;
import com.torvelia.yibo.R;
import com.torvelia.yibo.utils.PermissionUtils;

/**
 * Base of the app's screens: it keeps them where MyApplication.exitAllActivity() can finish them,
 * and asks for permissions, calling getPermission for each one granted.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getApp().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MyApplication.getApp().removeActivity(this);
        super.onDestroy();
    }

    protected void initBaseView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorMain));
    }

    protected void checkPermission(String[] permissions) {
        PermissionUtils.initPermission(permissions, this, new PermissionUtils.PermissionListener() {
            @Override
            public void hasPermission(String permission) {
                getPermission(permission);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                getPermission(permissions[i]);
            }
        }
    }

    /**
     * Called for each permission that checkPermission found or got granted.
     */
    protected void getPermission(String permission) {
    }

    public void toBack() {
        finish();
    }
}
