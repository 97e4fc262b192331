/*
 * Drives the account screens through their views against server.api and checks each outcome in two
 * places: on the screen (a toast, whether the activity finishes) and in the server's member
 * records or GlobalConsts.loginInfo. Success paths prove the change by its effect, for example by
 * logging in with the new password or mobile. Refusal paths prove that nothing moved. typeSentCode
 * serves the flows that need a real code: it reads the code server.api.codes holds for the mobile,
 * so it belongs after the tap that requests one.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.utils.GlobalConsts;

import org.junit.Test;

/** Register, reset, change password, nickname and mobile: each from its screen (a registration and a first login's password change run from LoginActivityTest), with its error path. */
public class AccountScreensTest extends StandInTest {

    /** Asks for a code on the screen and types in the one the stand-in's SMS carried. */
    private void typeSentCode(Activity activity, String mobile) {
        type(activity, R.id.etMobile, mobile);
        tap(activity, R.id.tvGetCode);
        waitForToast("验证码已发送");
        // Read only after the sent-code toast, so the request has been served; codes is keyed by
        // the mobile typed above.
        type(activity, R.id.etCode, server.api.codes.get(mobile));
    }

    // ---- RegisterActivity

    @Test
    public void registerTellsAnEmptyPasswordAndAWrongCode() {
        RegisterActivity activity = start(RegisterActivity.class);
        type(activity, R.id.etMobile, "13900000009");
        type(activity, R.id.etCode, "123456");
        tap(activity, R.id.tvConfirm);
        // The password is checked before the code: with a code typed but no password, the password
        // toast is what appears.
        waitForToast("密码不能为空");

        type(activity, R.id.etPassword, "pass9999");
        tap(activity, R.id.tvConfirm);
        // Once a password is present, the made-up code is refused, the screen stays open and no
        // member is created for the mobile.
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertNull(server.api.member("13900000009"));
    }

    // ---- ResetActivity

    @Test
    public void resetSetsTheNewPasswordAndCloses() {
        ResetActivity activity = start(ResetActivity.class);
        typeSentCode(activity, "13800000001");
        type(activity, R.id.etPassword, "newpass1");
        tap(activity, R.id.tvConfirm);
        waitForToast("密码重置成功，请重新登录");

        assertTrue(activity.isFinishing());
        // Finishing alone proves little; logging in with the new password shows server.api stored
        // it.
        login("13800000001", "newpass1");
    }

    @Test
    public void resetWantsTheCode() {
        ResetActivity activity = start(ResetActivity.class);
        type(activity, R.id.etMobile, "13800000001");
        type(activity, R.id.etPassword, "newpass1");
        // Mobile and password are filled but the code field stays empty, and that alone triggers
        // the refusal.
        tap(activity, R.id.tvConfirm);
        waitForToast("验证码不能为空");
        assertFalse(activity.isFinishing());
    }

    // ---- ChangePswActivity

    @Test
    public void changePswWantsTheSamePasswordTwice() {
        login("13800000002", "123456");
        ChangePswActivity activity = start(ChangePswActivity.class);
        type(activity, R.id.etPassword, "changed2");
        type(activity, R.id.etPasswordAgain, "changed3");
        tap(activity, R.id.tvConfirm);
        waitForToast("两次输入的密码不一致");
        // The mismatch is refused and the stored password is still the one used to log in.
        assertEquals("123456", server.api.member("13800000002").get("PassWord").getAsString());
    }

    // ---- ChangeNameActivity

    @Test
    public void changeNameSavesTheNickname() {
        login("13800000001", "yibo1234");
        ChangeNameActivity activity = start(ChangeNameActivity.class);
        // The field opens filled with the logged-in member's current nickname.
        assertEquals("王小博", ((EditText) activity.findViewById(R.id.etName)).getText().toString());
        type(activity, R.id.etName, "博学者");
        tap(activity, R.id.tvConfirm);
        waitUntil(activity::isFinishing);

        // Both copies change: the session's loginInfo and the member record on the server.
        assertEquals("博学者", GlobalConsts.loginInfo.getNickName());
        assertEquals("博学者", server.api.member("13800000001").get("NickName").getAsString());
    }

    @Test
    public void changeNameRefusesAnEmptyName() {
        login("13800000001", "yibo1234");
        ChangeNameActivity activity = start(ChangeNameActivity.class);
        // A lone space is refused like an empty name.
        type(activity, R.id.etName, " ");
        tap(activity, R.id.tvConfirm);
        waitForToast("昵称不能为空");
        assertFalse(activity.isFinishing());
    }

    // ---- ChangeAccActivity

    @Test
    public void changeAccMovesTheAccountToTheNewMobile() {
        login("13800000001", "yibo1234");
        ChangeAccActivity activity = start(ChangeAccActivity.class);
        typeSentCode(activity, "13900000123");
        tap(activity, R.id.tvConfirm);
        waitUntil(activity::isFinishing);

        // The session follows the new mobile, and the login below shows the server moved the
        // account with its password intact.
        assertEquals("13900000123", GlobalConsts.loginInfo.getMobile());
        login("13900000123", "yibo1234");
    }

    @Test
    public void changeAccRefusesAWrongCode() {
        login("13800000001", "yibo1234");
        ChangeAccActivity activity = start(ChangeAccActivity.class);
        type(activity, R.id.etMobile, "13900000123");
        // A code that was never sent is refused, and the session keeps its old mobile.
        type(activity, R.id.etCode, "000000");
        tap(activity, R.id.tvConfirm);
        waitForToast("验证码错误");
        assertEquals("13800000001", GlobalConsts.loginInfo.getMobile());
    }
}
