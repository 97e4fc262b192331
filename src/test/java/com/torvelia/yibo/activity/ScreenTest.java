package com.torvelia.yibo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelia.yibo.StandInTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starting a screen, typing and tapping in it, and asking the API stand-in what it holds. */
public abstract class ScreenTest extends StandInTest {

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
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
