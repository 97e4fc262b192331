package com.torvelia.yibo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.GlobalConsts;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Runs a test against a fresh API stand-in started in-process, with the app's settings pointed at
 * it and nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("yibo.main_url", server.url());
        System.setProperty("yibo.oss_endpoint", server.ossEndpoint());
        GlobalConsts.loginInfo = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("yibo.main_url");
        System.clearProperty("yibo.oss_endpoint");
    }

    /** Runs the main looper, where answers arrive, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Logs in through the app's own LoginModel, as LoginActivity does. */
    protected static void login(String mobile, String password) {
        final String[] result = new String[1];
        new LoginModel(null).login(mobile, password, "device", "push", new ResponseInfoListener() {
            @Override
            public void onSuccess(String info) {
                result[0] = "ok";
            }

            @Override
            public void onError(String message) {
                result[0] = message;
            }
        });
        waitUntil(() -> result[0] != null);
        assertTrue(result[0], "ok".equals(result[0]));
    }
}
