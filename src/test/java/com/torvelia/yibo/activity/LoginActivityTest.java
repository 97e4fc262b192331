/*
 * Covers LoginActivity from the phone permission through field checks, the first-login password
 * change, registration, and a login kept across app starts. Screens that start one another for a
 * result are driven by hand. The started intent is taken from the shadow, the next screen is
 * started with it, and returnResult feeds the child's result code and intent back to the parent.
 * Stored state is read through SPUtils and in-memory state through GlobalConsts.loginInfo, and
 * some tests clear one of them to show what the other restores.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends StandInTest {

    /** BaseActivity's permission path: no login until READ_PHONE_STATE is granted, then getPermission fills the remembered account. */
    @Test
    public void theLoginWaitsForThePhonePermission() {
        // The account is saved before the screen starts, yet the field stays empty until the
        // permission is granted.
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

        // The field is cleared so the next assertion proves the grant refilled it, not the typing
        // above.
        account.setText("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The shadow grant above makes the app's permission state agree with this callback, which
        // reports every asked permission granted under request code 1.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("13800000001", account.getText().toString());

        tap(activity, R.id.tvLogin);
        waitForToast("登录成功");
        assertEquals("13800000001", GlobalConsts.loginInfo.getMobile());
    }

    /** The login screen with the phone permission already granted, from the intent the app built. */
    private static LoginActivity startLogin(Intent intent) {
        // Both permissions are granted on the application before the start, so the permission gate
        // from the first test does not block these logins.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(LoginActivity.class, intent);
    }

    private static LoginActivity startLogin() {
        return startLogin(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Hands the finished screen's result back to the screen that started it for one. */
    private static void returnResult(Activity parent, Intent started, Activity child) {
        // Reads the finished child's result code and intent from its shadow. The parent's
        // onActivityResult then runs as if the system had delivered them.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void aRightLoginFromTheStudyTabIsKeptAcrossStarts() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.llStudy);
        // The study tab starts the login screen for a result, and that same intent starts it here
        // so the result matches the request on return.
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        LoginActivity login = startLogin(toLogin);
        type(login, R.id.etAccount, "13800000001");
        type(login, R.id.etPassword, "yibo1234");
        tap(login, R.id.tvLogin);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        returnResult(main, toLogin, login);
        // Item 2 is the study tab's page, reached only after the login result returns.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());

        // The save to SPUtils may land after the toast, so the test waits for it before dropping
        // the in-memory login.
        waitUntil(() -> SPUtils.getData("loginInfo", LoginInfo.class) != null);
        GlobalConsts.loginInfo = null;
        // Clears the activities started so far, so the final assertion sees only what the second
        // MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity again = start(MainActivity.class);
        assertEquals("13800000001", GlobalConsts.loginInfo.getMobile());
        tap(again, R.id.llStudy);
        // With the login restored from storage, the study tab opens its page without asking for a
        // login again.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordLetNobodyInAndTheResetIsAtHand() {
        LoginActivity login = startLogin();
        // Each tap stops at the first failing check, in order: empty account, then empty password,
        // then the server's answer.
        tap(login, R.id.tvLogin);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etAccount, "13800000001");
        tap(login, R.id.tvLogin);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPassword, "wrong");
        tap(login, R.id.tvLogin);
        waitForToast("密码错误");
        assertNull(GlobalConsts.loginInfo);
        // A failed login leaves the screen open for another try.
        assertFalse(login.isFinishing());

        tap(login, R.id.tvResetPsw);
        assertEquals(ResetActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstLoginGoesOnOnlyAfterChangingItsPassword() {
        LoginActivity login = startLogin();
        type(login, R.id.etAccount, "13800000002");
        type(login, R.id.etPassword, "123456");
        tap(login, R.id.tvLogin);
        // The change-password screen is started for a result only after the server answers, hence
        // the wait.
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent toChange = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ChangePswActivity.class.getName(), toChange.getComponent().getClassName());
        assertFalse(login.isFinishing());

        ChangePswActivity change = start(ChangePswActivity.class, toChange);
        type(change, R.id.etPassword, "changed2");
        type(change, R.id.etPasswordAgain, "changed2");
        tap(change, R.id.tvConfirm);
        waitUntil(change::isFinishing);
        returnResult(login, toChange, change);
        // The login screen finishes only once the change returns, and it passes RESULT_OK to its
        // own caller.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The changed password now works against the server.
        login("13800000002", "changed2");
    }

    @Test
    public void aFirstLoginLeftUnchangedIsNotLetInAtTheNextStartButItsAccountIsRemembered() {
        LoginActivity login = startLogin();
        type(login, R.id.etAccount, "13800000002");
        type(login, R.id.etPassword, "123456");
        tap(login, R.id.tvLogin);
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        // The login info is saved even though the password was never changed.
        waitUntil(() -> SPUtils.getData("loginInfo", LoginInfo.class) != null);
        login.finish();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        LoginActivity again = startLogin();
        // The saved first login fills the account field, but nothing starts and the screen stays
        // open, so it is not treated as logged in.
        assertEquals("13800000002", ((EditText) again.findViewById(R.id.etAccount)).getText().toString());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aNewRegistrationLogsInAtOnce() {
        LoginActivity login = startLogin();
        tap(login, R.id.tvRegister);
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = start(RegisterActivity.class, toRegister);
        type(register, R.id.etMobile, "13900000009");
        tap(register, R.id.tvGetCode);
        waitForToast("验证码已发送");
        // The code the server issued for this number is read from its codes map.
        type(register, R.id.etCode, server.api.codes.get("13900000009"));
        type(register, R.id.etPassword, "pass9999");
        tap(register, R.id.tvConfirm);
        waitUntil(register::isFinishing);

        // The register result alone triggers the login; no tap on the login button follows.
        returnResult(login, toRegister, register);
        waitForToast("登录成功");
        assertEquals("13900000009", GlobalConsts.loginInfo.getMobile());
        assertTrue(login.isFinishing());
        // the new member's id is its own, not a seed member's
        assertEquals(server.api.member("13900000009").get("MemberId").getAsString(), GlobalConsts.loginInfo.getMemberId());
        assertNotEquals(server.api.member("13800000001").get("MemberId").getAsString(), GlobalConsts.loginInfo.getMemberId());
    }
}
