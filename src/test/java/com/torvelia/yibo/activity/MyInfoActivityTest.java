/*
 * Tests the member info screen as opened from the Mine tab: the head picture taken or picked,
 * cropped, uploaded and fetched back; the store rows with making one main and leaving one; and the
 * name and mobile shown again after the change screens. openFromMine goes through MainActivity so
 * the info screen gets the exact intent that tab builds, and returns a controller that a test can
 * recreate or pause and resume. Camera, album and crop results are fed back with receiveResult,
 * and the uploaded picture is read over HTTP to compare its bytes.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.utils.GlobalConsts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

/** The head picture taken or picked, cropped, uploaded and served; the stores; name and mobile shown on return. */
public class MyInfoActivityTest extends StandInTest {

    /** MyInfoActivity with the intent the Mine tab builds. */
    private static ActivityController<MyInfoActivity> openFromMine() {
        // The tab is tapped on a real MainActivity rather than building the intent here, so extras
        // the tab adds are kept.
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.llMine);
        main.findViewById(R.id.rlUserInfo).performClick();
        // The Mine tab starts the info screen for a result, so the intent comes from the
        // for-result queue.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MyInfoActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; the controller is returned so callers can recreate
        // or pause and resume the same screen.
        return Robolectric.buildActivity(MyInfoActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The store rows, laid out afresh. */
    private static RecyclerView stores(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvCompany);
        // Measured at a fixed 1080 width and at most 1920 high, then laid out at its measured
        // height, so the rows exist as children for getChildAt; it is called again after every
        // change to lay out the new rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read blocks for at least one byte or gives -1 at the end, so the loop copies the
            // whole body before returning it.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void aPhotoTakenIsCroppedUploadedAndServedAsTheHeadPicture() throws Exception {
        login("13800000001", "yibo1234");
        ActivityController<MyInfoActivity> controller = openFromMine();
        MyInfoActivity info = controller.get();
        // Granted before the tap, as the test expects the capture intent straight after choosing
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        tap(info, R.id.llHead);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // the camera writes the photo where it was asked to; the media store keeps the path the app
        // gives it, as it does for apps of target SDK 28 (Robolectric's own provider refuses paths)
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo goes under CameraPhoto in the external cache, named by the last segment of the
        // Uri the camera was given.
        File photo = new File(info.getExternalCacheDir(), "CameraPhoto/" + output.getLastPathSegment());
        // Seven arbitrary bytes written as the photo; the served picture must return exactly these
        // at the end.
        byte[] taken = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), taken);
        // the screen is made anew while the camera is open, as under memory pressure
        info = controller.recreate().get();
        // A one-column cursor answers the screen's media queries with the photo's path under DATA.
        RoboCursor media = new RoboCursor();
        media.setColumnNames(Collections.singletonList(MediaStore.Images.ImageColumns.DATA));
        media.setResults(new Object[][]{{photo.getAbsolutePath()}});
        ShadowContentResolver.registerProviderInternal("media", null);
        shadowOf(info.getContentResolver()).setCursor(media);
        // The camera's own intent is handed back as finished, with no data, as a camera does when
        // it was given an output Uri.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        // The photo is inserted into the media store with its file path in DATA.
        assertEquals(photo.getAbsolutePath(), shadowOf(info.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.ImageColumns.DATA));

        // After the media insert the screen starts the crop for a result.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop is told to write over the photo's own file.
        assertEquals(Uri.fromFile(photo), crop.getParcelableExtra("output"));
        // An empty intent as a successful crop result leads to the upload, which ends with the
        // success toast.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitForToast("头像修改成功");

        // The logged-in member's head picture is read from the global login info, not from the
        // screen.
        String head = GlobalConsts.loginInfo.getHeadPicture();
        assertTrue(head, head.startsWith(server.cdnUrl()));
        // The URL is the OSS endpoint followed by the HeadPictureOss key the server stored for the
        // member, and must also start with the CDN address.
        assertEquals(server.ossEndpoint() + server.api.member("13800000001").get("HeadPictureOss").getAsString(), head);
        // Fetched with !300x300 appended, the picture still gives back the seven bytes taken.
        assertArrayEquals(taken, get(head + "!300x300"));
    }

    @Test
    public void aPictureFromTheAlbumGoesToTheCropAndACancelledPickToNothing() throws Exception {
        login("13800000001", "yibo1234");
        MyInfoActivity info = openFromMine().get();
        tap(info, R.id.llHead);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum).performClick();
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A cancelled pick comes back with no data.
        shadowOf(info).receiveResult(album, Activity.RESULT_CANCELED, null);
        // Nothing is started after the cancel, so no crop intent is queued.
        assertNull(shadowOf(info).getNextStartedActivityForResult());

        File picked = new File(info.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // A picked picture arrives as the data Uri of the result.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        // The crop reads the picked file as its input.
        assertEquals(Uri.fromFile(picked), crop.getData());
        // the crop writes its square where it is told, and the album's picture stays as it was
        Files.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath(), new byte[]{4, 5, 6});
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(picked.toPath()));
    }

    @Test
    public void aStoreMadeMainIsMarkedAndLeavingTheMainOneHandsItOn() {
        login("13800000001", "yibo1234");
        MyInfoActivity info = openFromMine().get();
        RecyclerView list = stores(info);
        // The member has two stores: the first shows the main label and the second hides it.
        assertEquals(2, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvMain).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvMain).getVisibility());

        // Making the second store main updates the member's store id and key in the global login
        // info and StoreId on the server; the wait watches the local copy.
        list.getChildAt(1).findViewById(R.id.tvSetMain).performClick();
        waitUntil(() -> "ST1002".equals(GlobalConsts.loginInfo.getStoreId()));
        assertEquals("yibo-east", GlobalConsts.loginInfo.getStoreKey());
        assertEquals("ST1002", server.api.member("13800000001").get("StoreId").getAsString());
        // Laid out afresh so the rows show the new main store.
        list = stores(info);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvMain).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tvMain).getVisibility());

        // Leaving the store that is now main; the wait is on the member's store list dropping to
        // one.
        list.getChildAt(1).findViewById(R.id.tvExit).performClick();
        waitUntil(() -> GlobalConsts.loginInfo.getStore().size() == 1);
        // The store left, ST1001, becomes main again together with its key.
        assertEquals("ST1001", GlobalConsts.loginInfo.getStoreId());
        assertEquals("yibo-main", GlobalConsts.loginInfo.getStoreKey());
        // The server's Stores for the member is a JSON array holding the one remaining id.
        assertEquals("[\"ST1001\"]", server.api.member("13800000001").get("Stores").toString());
        list = stores(info);
        assertEquals(1, list.getChildCount());
        assertEquals("易博学院", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aNewNicknameAndMobileShowWhenTheScreenComesBack() {
        login("13800000001", "yibo1234");
        ActivityController<MyInfoActivity> controller = openFromMine();
        MyInfoActivity info = controller.get();
        assertEquals("王小博", text(info, R.id.tvName));

        tap(info, R.id.llName);
        // The intent the info screen queued is used to start the name screen directly.
        ChangeNameActivity name = start(ChangeNameActivity.class, shadowOf(info).getNextStartedActivity());
        type(name, R.id.etName, "博学者");
        tap(name, R.id.tvConfirm);
        // The change counts as done once the name screen finishes.
        waitUntil(name::isFinishing);
        tap(info, R.id.llPhone);
        ChangeAccActivity mobile = start(ChangeAccActivity.class, shadowOf(info).getNextStartedActivity());
        type(mobile, R.id.etMobile, "13900000123");
        tap(mobile, R.id.tvGetCode);
        waitForToast("验证码已发送");
        // The code the server issued for the new number is read from its codes map and typed in.
        type(mobile, R.id.etCode, server.api.codes.get("13900000123"));
        tap(mobile, R.id.tvConfirm);
        waitUntil(mobile::isFinishing);

        // The new name and mobile are checked only after a pause and resume of the info screen, as
        // on coming back from the change screens.
        controller.pause().resume();
        assertEquals("博学者", text(info, R.id.tvName));
        assertEquals("13900000123", text(info, R.id.tvPhone));
    }
}
