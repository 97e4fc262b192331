package com.torvelia.yibo.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.utils.MediaManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Opens coursewares the way the app does (from a course's chapter list or the listening list) and
 * lets their players, layouts and answers run with the clock moving.
 */
@Config(shadows = SpeedMediaPlayer.class)
public abstract class CoursewareTest extends StandInTest {

    /** The app's singletons outlive a Robolectric test (its files dir, its player); each test gets new ones. */
    @Before
    public void freshSingletons() throws Exception {
        for (Object[] singleton : new Object[][]{{FileManager.class, "instance"}, {MediaManager.class, "mInstance"},
                {AliyunDownloadManager.class, "instance"}}) {
            Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the screen as StandInTest does, and keeps it to close after the test. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens the test opened, which ends their timers and players. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** The length of a sound the stand-in serves, which Robolectric's MediaPlayer must know before preparing it. */
    protected void media(String name, int seconds) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.ossEndpoint() + "/media/" + name + ".wav"),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
    }

    /** Runs the main looper with the clock moving in small steps until the condition holds (5 s at most). */
    protected static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets the given time pass on the main looper's clock (players move on by it). */
    protected static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Taps a section of the course's chapter list in CourseIntroduceActivity and returns the intent its row starts. */
    protected static Intent fromChapterList(String curriculumId, int chapter, int section) {
        CourseIntroduceActivity intro = start(CourseIntroduceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseIntroduceActivity.class).putExtra("curriculumId", curriculumId));
        waitUntil(() -> intro.lvChapter.getAdapter() != null);
        tap(intro, R.id.llCourse);
        settle(() -> intro.lvChapter.getChildCount() > chapter);
        ListView sections = (ListView) intro.lvChapter.getChildAt(chapter).findViewById(R.id.lvSection);
        settle(() -> sections.getChildCount() > section);
        sections.getChildAt(section).performClick();
        waitUntil(() -> shadowOf(intro).peekNextStartedActivity() != null);
        return shadowOf(intro).getNextStartedActivity();
    }

    /** Taps the learn button of a row of ListenerActivity's list and returns the intent it starts. */
    protected static Intent fromListenerList(String curriculumId, int row) {
        ListenerActivity list = start(ListenerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListenerActivity.class).putExtra("curriculumId", curriculumId));
        settle(() -> list.rvCourse.getChildCount() > row);
        list.rvCourse.getChildAt(row).findViewById(R.id.tvLearn).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    /** A request of member M1001 with these fields. */
    protected static JsonObject query(String... keysAndValues) {
        JsonObject q = new JsonObject();
        q.addProperty("MemberId", "M1001");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            q.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return q;
    }

    /** What controller/action answers member M1001 now, straight from the stand-in. */
    protected JsonObject answer(String controller, String action, String... keysAndValues) {
        return server.api.call(controller, action, query(keysAndValues)).getAsJsonObject();
    }

    /** The learned state (0 not started, 1 viewed, 2 learned) of a section in the course's detail. */
    protected int learned(String curriculumId, String sectionId) {
        for (JsonElement chapter : answer("course", "CourseCurriculumDetail", "CurriculumId", curriculumId).getAsJsonArray("Chapters")) {
            for (JsonElement section : chapter.getAsJsonObject().getAsJsonArray("Sections")) {
                if (section.getAsJsonObject().get("SectionId").getAsString().equals(sectionId)) {
                    return section.getAsJsonObject().get("IsLearned").getAsInt();
                }
            }
        }
        throw new AssertionError("no section " + sectionId);
    }

    /** Whether the picture has come in (GlideUtil shows a placeholder until then). */
    protected static boolean loaded(ImageView view) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() != R.mipmap.nophoto_m;
    }

    /** The shown view under this one whose text is the given one, or null. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
