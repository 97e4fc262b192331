/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then redraws
 * it with rounded corners on an ARGB_8888 bitmap, whose alpha channel keeps the cut-away corners
 * see-through. transform passes the cropped bitmap to roundCrop. roundCrop paints it through a
 * shader as a rounded rectangle and, depending on type, squares off the lower or right half again.
 * equals, hashCode and updateDiskCacheKey all derive from radius and type, so Glide treats
 * instances with the same pair as one transformation when caching.
 */
package com.torvelia.yibo.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Read in dp or as a fraction of the width, as type selects.
     */
    private float radius = 0f;
    private int type;        //type%2：0为半径按dp换算，1为半径按宽度比例；type/2：0为四角圆角，1为上圆下直，2为左圆右直

    public GlideRoundTransform(float radius,int type) {
        this.radius = radius;
        this.type = type;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first gives roundCrop a bitmap already of size outWidth x outHeight, so the
        // corners fall on the edges that are actually shown.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        //创建bitmap
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is reused from the pool or newly made at the source's size. Its alpha channel
        // is what leaves the cut corners transparent.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //创建画布
        Canvas canvas = new Canvas(result);
        //渲染
        Paint paint = new Paint();
        // The shader maps the source at its own size from the origin, so every shape drawn with
        // this paint shows the source pixels beneath it.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        //计算圆角
        float r;
        // Radius 5 with type 0 on a density-3 screen gives 15 px. Radius 0.1 with type 1 on a 400
        // px wide bitmap gives 40 px.
        if (type % 2 == 0) {
            //半径按dp换算
            final float scale = Resources.getSystem().getDisplayMetrics().density;
            r = scale * radius;
        } else {
            //半径为宽度的比例
            r = source.getWidth() * radius;
        }

        //画成圆角矩形
        switch (type / 2) {
            case 0:
                canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
                break;
            case 1:
                //上圆下直
                canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
                // Painting the lower half again as a plain rectangle covers the two bottom rounded
                // corners, so only the top corners stay curved.
                canvas.drawRect(new RectF(0, source.getHeight() / 2, source.getWidth(), source.getHeight()), paint);
                break;
            case 2:
                //左圆右直
                canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
                // The same approach on the right half leaves only the left corners curved.
                canvas.drawRect(new RectF(source.getWidth() / 2, 0, source.getWidth(), source.getHeight()), paint);
                break;
            // Any other type/2, such as type 6, draws nothing, so the returned bitmap holds none
            // of the source.
            default:
                break;
        }

        return result;
    }

    // Glide 4 keys its caches on these, so transforms with another radius or type get their own
    // cached bitmaps.
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius + "/" + type).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // This must agree with hashCode and updateDiskCacheKey, which use the same two fields, so
        // equal instances share both memory-cache and disk-cache keys.
        if (o instanceof GlideRoundTransform) {
            GlideRoundTransform other = (GlideRoundTransform) o;
            return radius == other.radius && type == other.type;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + radius + "/" + type).hashCode();
    }

    public String getId() {
        // Leaves type out and rounds radius, so 4.6 and 5.4 with any type give the same id. The
        // cache keys above do not use it.
        return getClass().getName() + Math.round(radius);
    }

}
