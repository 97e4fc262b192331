/*
 * Resizes an ImageView to the largest size that keeps its drawable's aspect ratio and still fits
 * the screen.
 */
package com.torvelia.yibo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ImageViewUtil {
    //按图片宽高比缩放ImageView，使其完整显示在屏幕内
    public static void matchAll(Context context, ImageView imageView){
        // imageView must already hold a drawable, since its intrinsic size is read without a null
        // check. On a 1080x1920 screen, a 500x1000 image is narrower, giving w = 500 x 1920/1000 =
        // 960 and h = 1920. A 1000x1000 image is wider, giving h = 1080 and w = 1080. Equal ratios
        // keep the full screen.
        WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int w_screen=dm.widthPixels;
        int h_screen=dm.heightPixels;
        Drawable drawable=imageView.getDrawable();
        int bmpw=drawable.getIntrinsicWidth();
        int bmph=drawable.getIntrinsicHeight();
        int w = w_screen;
        int h = h_screen;
        float sw=(float)w_screen/(float)h_screen;
        float sp=(float)bmpw/(float)bmph;
        if(sw>sp){
            w=(int)((float)bmpw*((float)h_screen/(float)bmph));
        }else if(sw<sp){
            h=(int)((float)bmph/((float)bmpw/(float)w_screen));
        }
        // New LinearLayout.LayoutParams replace whatever layout parameters the view had.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
    }
}
