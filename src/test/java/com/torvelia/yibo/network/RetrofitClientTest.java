package com.torvelia.yibo.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import apistub.ApiServer;

/** RetrofitClient's three paths through a model call, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    private ApiServer server;
    private String success;
    private String error;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("yibo.main_url", server.url());
        GlobalConsts.loginInfo = null;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("yibo.main_url");
    }

    private void login(String mobile, String password) throws InterruptedException {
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
        long end = System.currentTimeMillis() + 10000;
        while (success == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theRightPasswordStoresTheLoginInfoAndHandsOnTheFirstLoginFlag() throws Exception {
        login("13800000002", "123456");

        assertNull(error);
        assertEquals("1", success);
        assertEquals("13800000002", GlobalConsts.loginInfo.getMobile());
        assertEquals("123456", GlobalConsts.loginInfo.getPassword());
        LoginInfo stored = null;
        for (long end = System.currentTimeMillis() + 5000; stored == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            stored = SPUtils.getData("loginInfo", LoginInfo.class);
        }
        assertNotNull(stored);
        assertEquals(GlobalConsts.loginInfo.getMemberId(), stored.getMemberId());
    }

    @Test
    public void aWrongPasswordHandsOnTheServersMessage() throws Exception {
        login("13800000002", "654321");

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

        login("13800000002", "123456");

        assertNull(success);
        assertTrue(error, error.contains(String.valueOf(port)));
        assertNull(GlobalConsts.loginInfo);
    }
}
