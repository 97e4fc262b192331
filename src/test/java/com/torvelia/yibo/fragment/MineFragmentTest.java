/*
 * Tests the Mine tab of MainActivity, both logged in and as a guest. openMine taps the tab and
 * finds MineFragment by type, and keeps the activity in main so that opened() can read what each
 * tap started. Logged in, the tab shows the member's name, masked phone and points balance, and
 * the logout dialog either keeps or clears the login. As a guest, the member-only entries lead to
 * LoginActivity while wallet, service and about open directly, and clear-cache shows its dialog.
 * The version check either toasts that the app is current or, after the seed's version is raised,
 * offers an UpgradeDialog.
 */
package com.torvelia.yibo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.activity.AboutUsActivity;
import com.torvelia.yibo.activity.ContactServiceActivity;
import com.torvelia.yibo.activity.LoginActivity;
import com.torvelia.yibo.activity.MainActivity;
import com.torvelia.yibo.activity.MyWalletActivity;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.wiget.ClearDialog;
import com.torvelia.yibo.wiget.LogoutDialog;
import com.torvelia.yibo.wiget.UpgradeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab: the member, the logged-out view, its entries, cache, version check and logout. */
public class MineFragmentTest extends StandInTest {

    /**
     * Set by openMine and read by opened(), so openMine must run first in each test.
     */
    private MainActivity main;

    /** Opens the app on the Mine tab, as the user does, and hands back its view. */
    private View openMine() {
        main = start(MainActivity.class);
        tap(main, R.id.llMine);
        // Matching on type rather than on a list index finds the tab whatever order the manager
        // holds fragments in.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static void click(View tab, int id) {
        tab.findViewById(id).performClick();
        // Idling runs the work the click posted, such as starting an activity or showing a dialog,
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private String opened() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null when the tap started nothing; otherwise the started intent is removed, so each call
        // reports only the latest start.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theTabShowsTheMemberAndItsLogoutDialogLogsOut() {
        login("13800000001", "yibo1234");
        // 1250 points show as "12.5学习点", that is 1250 / 100.
        grantPoints("13800000001", 1250);
        View tab = openMine();
        assertEquals("王小博", text(tab, R.id.tvName));
        // The phone number 13800000001 is shown with its middle four digits masked, keeping the
        // first three and last four.
        assertEquals("138****0001", text(tab, R.id.tvCompanyName));
        // The balance comes from a separate request, so it is awaited rather than read at once.
        waitUntil(() -> text(tab, R.id.tvBalance).equals("12.5学习点"));

        click(tab, R.id.llLogout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LogoutDialog);
        // Cancelling closes the dialog with the login kept in GlobalConsts.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertNotNull(GlobalConsts.loginInfo);

        click(tab, R.id.llLogout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Confirming clears both the in-memory login and the saved copy, and the tab switches to
        // its logged-out layout with a zero balance.
        assertNull(GlobalConsts.loginInfo);
        assertNull(SPUtils.getData("loginInfo", LoginInfo.class));
        assertEquals(View.GONE, tab.findViewById(R.id.rlUserInfo).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rlLogin).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.llLogout).getVisibility());
        assertEquals("0学习点", text(tab, R.id.tvBalance));
    }

    @Test
    public void withoutALoginItsEntriesAskForOneAndTheOthersOpen() {
        View tab = openMine();
        assertEquals(View.GONE, tab.findViewById(R.id.rlUserInfo).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rlLogin).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.llLogout).getVisibility());
        // Each of these entries should send a guest to LoginActivity; the entry's resource name is
        // the assertion message, so a failure names the entry.
        for (int entry : new int[]{R.id.tvLogin, R.id.flMyCourses, R.id.llPraise, R.id.flCollection, R.id.flCourseDownload, R.id.llChangePsw}) {
            click(tab, entry);
            assertEquals(tab.getResources().getResourceEntryName(entry), LoginActivity.class.getName(), opened());
        }
        click(tab, R.id.llWallet);
        assertEquals(MyWalletActivity.class.getName(), opened());
        click(tab, R.id.llService);
        assertEquals(ContactServiceActivity.class.getName(), opened());
        click(tab, R.id.llAboutUs);
        assertEquals(AboutUsActivity.class.getName(), opened());
        click(tab, R.id.llClearCache);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClearDialog);
    }

    @Test
    public void theVersionCheckSaysItIsTheNewestOrOffersTheNewerOne() {
        View tab = openMine();
        assertEquals("V 1.0.0", text(tab, R.id.tvVersion));
        click(tab, R.id.llCheckVersion);
        waitForToast("当前版本已经是最新版本,无需更新");
        // A version that is not newer gives only the toast, not the upgrade dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpgradeDialog);

        // Raising the seed's app version to 1.1 makes the next check find a newer release and name
        // it in the dialog.
        server.api.seed.getAsJsonObject("app").addProperty("Version", "1.1");
        click(tab, R.id.llCheckVersion);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        assertEquals("发现新版本 V1.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvVersion)).getText().toString());
    }
}
