/*
 * Static entry points that load images into views through Glide, each building one request with
 * its own source, placeholder, disk caching and shape. Every request is bound to the application
 * context from MyApplication rather than to an activity, so it follows the application's
 * lifecycle. Two overloads append a fixed size suffix to the address before loading. A few treat
 * an empty address, or one that is only such a suffix, as a cue to show a bundled default image
 * instead. One method blocks until the cached file for an address is available.
 */
package com.torvelia.yibo.utils;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvelia.yibo.MyApplication;
import com.torvelia.yibo.R;
import com.torvelia.yibo.wiget.DragImageView;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtil {

    /**
     * Only displayImageReferer sends this as User-Agent. These fields are public and not final, so
     * other code can replace them before requests are made.
     */
    public static String UserAgent = "Mozilla/5.0 (Linux; U; Android 2.1; en-us; GT-I9000 Build/ECLAIR) AppleWebKit/525.10+ (KHTML, like Gecko) Version/3.0.4 Mobile Safari/523.12.2";
    /**
     * The size-taking overloads append these as-is to an address: size 0, 1 and 2 pick
     * PictureSize1, 2 and 3.
     */
    public static String PictureSize1 = "!800x477";
    public static String PictureSize2 = "!500x386";
    public static String PictureSize3 = "!500x667";

    /**
     * 图片加上referer
     *
     * @param url       图片的url地址
     * @param imageView 需要加载的imageView
     * @param referer   图片的referer地址
     */
    public static void displayImageReferer(String url, ImageView imageView, String referer) {
        // A null address returns before any request, so the view keeps what it showed. A null
        // referer sends only the User-Agent header.
        if (url == null) return;
        LazyHeaders.Builder headBuilder = new LazyHeaders.Builder()
                .addHeader("User-Agent", UserAgent);
        if (referer != null) headBuilder.addHeader("Referer", referer);
        GlideUrl glideUrl = new GlideUrl(url, headBuilder.build());
        // thumbnail(0.2f) first shows the image at a fifth of the target size and then swaps in
        // the full load. RESOURCE stores only the decoded, transformed result on disk, not the
        // downloaded source data.
        Glide.with(MyApplication.getApp())
                .load(glideUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.nophoto_m)
                        .error(R.mipmap.nophoto_m)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .thumbnail(0.2f)
                .into(imageView);

    }

    public static void displayImage(String url, ImageView imageView) {
        // No thumbnail is requested here, unlike in displayImageThumb.
        Glide.with(MyApplication.getApp())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.nophoto_m)
                        .error(R.mipmap.nophoto_m)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }
    //Glide压缩图片
    public static void displayImage(String url, ImageView imageView,int size) {
        // Size 1 turns "a.jpg" into "a.jpg!500x386". Any size outside 0 to 2 returns before
        // loading and leaves the view unchanged.
        switch (size){
            case 0:
                url = url+PictureSize1;
                break;
            case 1:
                url = url+PictureSize2;
                break;
            case 2:
                url = url+PictureSize3;
                break;
            default:
                return;
        }
        Glide.with(MyApplication.getApp())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.nophoto_m)
                        .error(R.mipmap.nophoto_m)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    //Glide压缩图片并模糊
    public static void displayImageTramsf(String url, ImageView imageView) {
        // BlurTransformation(14, 3) blurs with radius 14 after sampling down by 3. No placeholder
        // or error image is set, so the view stays empty until the thumbnail or the full result
        // arrives.
        Glide.with(MyApplication.getApp())
                .load(url)
                .thumbnail(0.2f)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(14,3)).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    public static void displayImage(Uri uri, ImageView imageView) {
        // Takes a Uri such as a content or file Uri and shows a fifth-size thumbnail first.
        Glide.with(MyApplication.getApp())
                .load(uri)
                .thumbnail(0.2f)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.nophoto_m)
                        .error(R.mipmap.nophoto_m)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }


    public static void displayImageRound(String url, ImageView imageView) {
        // The string "!300x300" on its own is handled like an empty address and gets the bundled
        // default avatar, circle-cropped. A real address shows that avatar only while it loads.
        if (url == null || url.equals("") || url.equals("!300x300")) {
            Glide.with(MyApplication.getApp())
                    .load(R.mipmap.user)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .circleCrop())
                    .into(imageView);

        } else {
            Glide.with(MyApplication.getApp())
                    .load(url)
                    .apply(new RequestOptions()
                    .placeholder(R.mipmap.user)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .circleCrop())
                    .into(imageView);
        }

    }

    public static void displayImageCircle(String url, ImageView imageView) {
        // An empty address loads the bundled placeholder itself through the same rounding, so it
        // gets the same corners as a loaded image. GlideRoundTransform(5, 0) center-crops on its
        // own and rounds all four corners by 5 dp, which is 15 px at density 3.
        if(url == null || url.equals("")){
            Glide.with(MyApplication.getApp())
                    .load(R.mipmap.nophoto_m)
                    .thumbnail(0.2f)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.nophoto_m)
                            .error(R.mipmap.nophoto_m)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .transform(new GlideRoundTransform(5,0)))
                    .into(imageView);
        }else{
            Glide.with(MyApplication.getApp())
                    .load(url)
                    .thumbnail(0.2f)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.nophoto_m)
                            .error(R.mipmap.nophoto_m)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .transform(new GlideRoundTransform(5,0)))
                    .into(imageView);
        }
    }

    public static void displayImageCircle(String url, ImageView imageView,float radius,int type) {
        // These bare size suffixes, like null or "", count as no address and load the placeholder
        // image with the given rounding. No thumbnail is requested in either branch.
        if (url == null || url.equals("") || url.equals("!850x510")|| url.equals("!750x750") || url.equals("!260x146") || url.equals("!300x300") || url.equals("!800x450")){
            Glide.with(MyApplication.getApp())
                    .load(R.mipmap.nophoto_m)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.nophoto_m)
                            .error(R.mipmap.nophoto_m)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new GlideRoundTransform(radius, type)))
                    .into(imageView);
        }else{
            Glide.with(MyApplication.getApp())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.nophoto_m)
                            .error(R.mipmap.nophoto_m)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new GlideRoundTransform(radius, type)))
                    .into(imageView);
        }
    }

    public static void displayImageCircle(int resId, ImageView imageView,float radius,int type) {
        // For bundled images, using the same radius and type encoding as GlideRoundTransform.
        Glide.with(MyApplication.getApp())
                .load(resId)
                .thumbnail(0.2f)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.nophoto_m)
                        .error(R.mipmap.nophoto_m)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new GlideRoundTransform(radius, type)))
                .into(imageView);
    }

    public static void displayImageCircle(String url, ImageView imageView,float radius,int type,int size) {
        // Appends the suffix for size as displayImage with a size does, then delegates, so the
        // suffixed address still passes the empty-address check there. Sizes outside 0 to 2 load
        // nothing.
        switch (size){
            case 0:
                url = url+PictureSize1;
                break;
            case 1:
                url = url+PictureSize2;
                break;
            case 2:
                url = url+PictureSize3;
                break;
            default:
                return;
        }

        GlideUtil.displayImageCircle(url,imageView,radius,type);
    }

    public static void displayImageBitmapCaptcha(String url, ImageView imageView) {
        // DiskCacheStrategy.NONE keeps nothing on disk, so a later load fetches again. The memory
        // cache is not skipped, so the same address can still be served from memory.
        Glide.with(MyApplication.getApp())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.nophoto_m)
                        .error(R.mipmap.nophoto_m)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * 直接加载bitmap的方式
     * @param url 图片的h5地址
     * @param imageView 需要加载的imageview
     */
    public static void displayImage(String url, final DragImageView imageView){
        // A SimpleTarget instead of the view means Glide does not size the load to the view, so
        // the full-size image arrives. The view is set only on success, so the placeholder and
        // error images never appear on it.
        Glide.with(MyApplication.getApp())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.nophoto_m)
                        .error(R.mipmap.nophoto_m)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Shown as it comes: a GIF gives a GifDrawable, not a BitmapDrawable.
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    public static void displayImageThumb(String url, ImageView imageView) {
        // Same as displayImage(String, ImageView), plus a fifth-size thumbnail shown first.
        Glide.with(MyApplication.getApp())
                .load(url)
                .thumbnail(0.2f)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.nophoto_m)
                        .error(R.mipmap.nophoto_m)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    /**
     * 通过Glide获取缓存的图片
     */
    public static File getImgPathFromCache(String  url){

        FutureTarget<File> future = null;

        // downloadOnly fetches the source into Glide's disk cache, and the future yields that
        // file. get() blocks until it is ready, so call this off the main thread, where Glide
        // refuses to wait. An interrupt or a failed load gives null.
        future = Glide.with(MyApplication.getApp()).load(url).downloadOnly(100,100);

        try{
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }


}
