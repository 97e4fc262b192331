package com.torvelia.yibo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /** The version check of login, the main screen and the mine tab, against the manifest's 1.0.0. */
    @Test
    public void needUpdateComparesTheStoreVersionWithTheManifests() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("1.0.0", CommonUtils.getVersion(context));
        assertTrue(CommonUtils.needUpdate(context, "1.0.1"));
        assertTrue(CommonUtils.needUpdate(context, "1.0.0.1"));
        assertFalse(CommonUtils.needUpdate(context, "1.0.0"));
        assertFalse(CommonUtils.needUpdate(context, "0.9.9"));
        assertFalse(CommonUtils.needUpdate(context, null));
    }
}
