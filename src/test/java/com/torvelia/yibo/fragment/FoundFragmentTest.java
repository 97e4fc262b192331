/*
 * Tests FoundFragment by adding it to a bare FragmentActivity and reading its WebView through
 * ShadowWebView. For a logged-in member, the loaded URL must carry the member's system, store and
 * member ids, a key and Sys=Android. A guest's URL keeps the found address but has no MemberId.
 * Each link test calls the JavaScript bridge registered as "yibubu" directly, as the page would,
 * and reads the intent it started: appTpl "2" opens ListenerActivity and "1" opens
 * CourseIntroduceActivity, each with the given curriculumId.
 */
package com.torvelia.yibo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.ListenerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/**
 * The found page in a WebView and its JavaScript bridge. Nothing in the app hosts FoundFragment,
 * so it is run as its public calls are made: added to an activity.
 */
public class FoundFragmentTest extends StandInTest {

    private static FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so the WebView has already been given its
        // URL when page() reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FoundFragment()).commitNow();
        return host;
    }

    private static ShadowWebView page(FragmentActivity host) {
        return shadowOf((WebView) host.findViewById(R.id.webview));
    }

    /** What the page's link toCourseDetails(curriculumId, appTpl) starts. */
    private static Intent follow(FragmentActivity host, String curriculumId, String appTpl) {
        ((FoundFragment.AndroidtoJs) page(host).getJavascriptInterface("yibubu")).toCourseDetails(curriculumId, appTpl);
        // Takes and removes the intent the bridge call started, so consecutive follow calls see
        // their own starts.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theMembersFoundPageOpensItsCourses() {
        login("13800000001", "yibo1234");
        // The expected URL is the server's found address followed by the logged-in member's query
        // parameters in a fixed order.
        FragmentActivity host = host();
        assertEquals(server.foundUrl() + "system_id=SYS01&store_id=ST1001&MemberId=M1001&Key=yibo-main&Sys=Android",
                page(host).getLastLoadedUrl());

        Intent audio = follow(host, "C201", "2");
        assertEquals(ListenerActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("C201", audio.getStringExtra("curriculumId"));
        Intent video = follow(host, "C101", "1");
        assertEquals(CourseIntroduceActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("C101", video.getStringExtra("curriculumId"));
    }

    @Test
    public void aGuestGetsThePageWithoutAMember() {
        String url = page(host()).getLastLoadedUrl();
        // Comparing up to and including the '?' checks the address part only; the query may hold
        // other parameters as long as MemberId is absent.
        assertEquals(server.foundUrl(), url.substring(0, url.indexOf('?') + 1));
        assertFalse(url.contains("MemberId"));
    }
}
