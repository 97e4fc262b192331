package com.torvelia.yibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.GlobalConsts;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Runs a test against a fresh API stand-in started in-process, with the app's settings pointed at
 * it and nobody logged in; starts screens, types and taps in them, and asks the stand-in what it
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("yibo.main_url", server.url());
        System.setProperty("yibo.oss_endpoint", server.ossEndpoint());
        System.setProperty("yibo.cdn_url", server.cdnUrl());
        System.setProperty("yibo.found_url", server.foundUrl());
        GlobalConsts.loginInfo = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("yibo.main_url");
        System.clearProperty("yibo.oss_endpoint");
        System.clearProperty("yibo.cdn_url");
        System.clearProperty("yibo.found_url");
    }

    /** Gives a member points on the stand-in: only test code may, the app has no way to. */
    protected void grantPoints(String mobile, double points) {
        synchronized (server.api) {
            JsonObject member = server.api.member(mobile);
            member.addProperty("Point", member.get("Point").getAsDouble() + points);
        }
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

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the screen with the intent, which must name it (as the intents the app builds do). */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the tap's own work run (ButterKnife debounces until then). */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What controller/action answers the member now, straight from the stand-in. */
    protected JsonArray ask(String controller, String action, String memberId, String... keysAndValues) {
        JsonObject q = new JsonObject();
        q.addProperty("MemberId", memberId);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            q.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return server.api.call(controller, action, q).getAsJsonArray();
    }
}
