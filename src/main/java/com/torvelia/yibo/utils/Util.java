package com.torvelia.yibo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap helpers of the WeChat share: the thumbnail is fetched from the cover url, shrunk and
 * handed to the message as bytes.
 */
public class Util {
    /**
     * Longest side of a share thumbnail in pixels; WeChat refuses thumbnails over 32 KB.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Fetches the picture at url and returns it scaled to fit THUMB_SIZE, or null when it cannot be
     * loaded. It goes to the network, so it must run off the main thread.
     */
    public static Bitmap netPicToBmp(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            Bitmap bmp = BitmapFactory.decodeStream(in);
            in.close();
            if (bmp == null) {
                return null;
            }
            float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bmp.getWidth(), bmp.getHeight()));
            if (scale == 1f) {
                return bmp;
            }
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * scale)),
                    Math.max(1, Math.round(bmp.getHeight() * scale)), true);
            bmp.recycle();
            return thumb;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Returns a copy without the alpha channel (RGB_565, half the bytes of ARGB_8888), so the
     * thumbnail's bytes get smaller. The given bitmap is recycled.
     */
    public static Bitmap alpha8Compress(Bitmap bmp) {
        Bitmap result = bmp.copy(Bitmap.Config.RGB_565, false);
        if (result == null) {
            return bmp;
        }
        bmp.recycle();
        return result;
    }

    /**
     * The bitmap as PNG bytes; with needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
