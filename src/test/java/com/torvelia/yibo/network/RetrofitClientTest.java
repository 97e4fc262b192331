package com.torvelia.yibo.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;

import org.junit.Test;

import java.net.ServerSocket;

/** RetrofitClient's three paths through a model call, against the API stand-in. */
public class RetrofitClientTest extends StandInTest {

    private String success;
    private String error;

    private void tryLogin(String mobile, String password) {
        new LoginModel(null).login(mobile, password, "device-1", "push-1", new ResponseInfoListener() {
            @Override
            public void onSuccess(String info) {
                success = info;
            }

            @Override
            public void onError(String message) {
                error = message;
            }
        });
        waitUntil(() -> success != null || error != null);
    }

    @Test
    public void theRightPasswordStoresTheLoginInfoAndHandsOnTheFirstLoginFlag() {
        tryLogin("13800000002", "123456");

        assertNull(error);
        assertEquals("1", success);
        assertEquals("13800000002", GlobalConsts.loginInfo.getMobile());
        assertEquals("123456", GlobalConsts.loginInfo.getPassword());
        // SPUtils.setData writes on a thread of its own
        waitUntil(() -> SPUtils.getData("loginInfo", LoginInfo.class) != null);
        assertEquals(GlobalConsts.loginInfo.getMemberId(), SPUtils.getData("loginInfo", LoginInfo.class).getMemberId());
    }

    @Test
    public void aWrongPasswordHandsOnTheServersMessage() {
        tryLogin("13800000002", "654321");

        assertNull(success);
        assertEquals("密码错误", error);
        assertNull(GlobalConsts.loginInfo);
    }

    @Test
    public void anUnreachableServerHandsOnTheFailure() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("yibo.main_url", "http://127.0.0.1:" + port + "/Shinnippori/");

        tryLogin("13800000002", "123456");

        assertNull(success);
        assertTrue(error, error.contains(String.valueOf(port)));
        assertNull(GlobalConsts.loginInfo);
    }
}
