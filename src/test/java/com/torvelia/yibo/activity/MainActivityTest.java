/*
 * Exercises MainActivity's bottom tabs, using lit to check that only the chosen tab shows its
 * highlighted icon and main colour. A cancelled login for the study tab must fall back to the
 * course tab. The file also follows the unread-news badge through a pushed EventBus string and the
 * found tab. It covers the upgrade dialog raised when the server's app version is newer, and the
 * logout event clearing both the stored and the in-memory login.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.wiget.UpgradeDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The four tabs, the study tab's login, the unread-news badge, the version check and the "logout" event. */
public class MainActivityTest extends StandInTest {

    /** Whether the tab shows its highlighted icon and colour. */
    private static boolean lit(Activity main, int icon, int text, int litIcon) {
        // getCreatedFromResId reports which mipmap the ImageView's drawable was loaded from, so a
        // tab's icon can be compared by resource id.
        int drawn = shadowOf(((ImageView) main.findViewById(icon)).getDrawable()).getCreatedFromResId();
        int colour = ((TextView) main.findViewById(text)).getCurrentTextColor();
        // Both the icon and the text colour must match; either one alone counts as unlit.
        return drawn == litIcon && colour == ContextCompat.getColor(main, R.color.colorMain);
    }

    @Test
    public void aTabOpensItsPageAloneLitAndACancelledStudyLoginGoesBackToTheFirst() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vpMain);

        tap(main, R.id.llMine);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(lit(main, R.id.ivMine, R.id.tvMine, R.mipmap.icon_zhanghao));
        assertTrue(!lit(main, R.id.ivCourse, R.id.tvCourse, R.mipmap.icon_home));

        tap(main, R.id.llStudy);
        assertTrue(lit(main, R.id.ivStudy, R.id.tvStudy, R.mipmap.icon_xuexi));
        assertTrue(!lit(main, R.id.ivMine, R.id.tvMine, R.mipmap.icon_zhanghao));
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        // A RESULT_CANCELED with no data plays the user backing out of the login.
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        // Idling the main looper runs the work posted by the result handler before the pager is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(lit(main, R.id.ivCourse, R.id.tvCourse, R.mipmap.icon_home));
        assertTrue(!lit(main, R.id.ivStudy, R.id.tvStudy, R.mipmap.icon_xuexi));
    }

    @Test
    public void theBadgeCountsUnreadNewsAndPushedOnesUntilTheFoundTabOpens() {
        login("13800000001", "yibo1234");
        MainActivity main = start(MainActivity.class);
        TextView badge = main.findViewById(R.id.tvPoint);
        // The expected badge equals the number of seeded news items.
        int unread = server.api.seed.getAsJsonArray("news").size();
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("" + unread, badge.getText().toString());

        // Each updateNewsNum string posted on the default bus adds one to the badge.
        EventBus.getDefault().post("updateNewsNum");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("" + (unread + 1), badge.getText().toString());

        tap(main, R.id.llFound);
        // Opening the found tab hides the badge instead of setting it to zero.
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void aNewerVersionInTheStoreShowsTheUpgradeDialog() {
        // Raising the server's version above the app's V 1.0.0 makes the version check offer an
        // upgrade.
        server.api.seed.getAsJsonObject("app").addProperty("Version", "1.0.1");
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 V1.0.1", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());

        dialog.findViewById(R.id.tvConfirm).performClick();
        // Confirming starts an activity whose data is the apk URL under the test server's file
        // endpoint.
        assertEquals(server.ossEndpoint() + "/files/yibo.apk", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void theLogoutEventForgetsTheLoginAndOpensTheLoginScreen() {
        login("13800000001", "yibo1234");
        // Waiting for the stored login makes sure the logout has something in storage to remove.
        waitUntil(() -> SPUtils.getData("loginInfo", LoginInfo.class) != null);
        MainActivity main = start(MainActivity.class);
        EventBus.getDefault().post("logout");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(GlobalConsts.loginInfo);
        assertNull(SPUtils.getData("loginInfo", LoginInfo.class));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The logout also finishes the main screen, so the login screen does not open above it.
        assertTrue(main.isFinishing());
    }
}
