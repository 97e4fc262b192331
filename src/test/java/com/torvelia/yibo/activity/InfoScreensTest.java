/*
 * Checks the fixed texts of the about screen and of the service contact screen. The contact screen
 * is checked twice, before and after a login, because the institution's name is appended only once
 * a member is logged in.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;

import org.junit.Test;

/** About us and the service contact. */
public class InfoScreensTest extends StandInTest {

    /**
     * Reads the current text of the view with that id. The cast fails if the view is not a
     * TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutUsShowsTheAppsNameAndVersion() {
        AboutUsActivity activity = start(AboutUsActivity.class);
        assertEquals("Yibo", text(activity, R.id.tvName));
        assertEquals("V 1.0.0", text(activity, R.id.tvVersion));
    }

    @Test
    public void theServiceIsTheMembersInstitution() {
        assertEquals("如有问题，请联系您所在的机构", text(start(ContactServiceActivity.class), R.id.tvService));

        login("13800000001", "yibo1234");
        assertEquals("如有问题，请联系您所在的机构：易博学院", text(start(ContactServiceActivity.class), R.id.tvService));
    }
}
