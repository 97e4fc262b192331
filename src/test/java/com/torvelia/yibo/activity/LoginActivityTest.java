package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends StandInTest {

    /** BaseActivity's permission path: no login until READ_PHONE_STATE is granted, then getPermission fills the remembered account. */
    @Test
    public void theLoginWaitsForThePhonePermission() {
        SPUtils.put("account", "13800000001");
        LoginActivity activity = start(LoginActivity.class);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        EditText account = activity.findViewById(R.id.etAccount);
        assertEquals("", account.getText().toString());

        type(activity, R.id.etAccount, "13800000001");
        type(activity, R.id.etPassword, "yibo1234");
        tap(activity, R.id.tvLogin);
        assertEquals("请先允许获取手机信息权限", ShadowToast.getTextOfLatestToast());
        assertNull(GlobalConsts.loginInfo);

        account.setText("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("13800000001", account.getText().toString());

        tap(activity, R.id.tvLogin);
        waitForToast("登录成功");
        assertEquals("13800000001", GlobalConsts.loginInfo.getMobile());
    }
}
