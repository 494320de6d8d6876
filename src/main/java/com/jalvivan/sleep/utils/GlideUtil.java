/*
 * Glide helpers. Every load starts from getDefaultOptions, so all images share the same disk
 * caching.
 */
package com.jalvivan.sleep.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /** A new options object each call, so callers can add to it freely. */
    public static RequestOptions getDefaultOptions() {
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /** The image cropped to the view with corners rounded by radiusPx; the caller calls into(). */
    public static RequestBuilder<Drawable> loadHeadImage(String url, Context context, int radiusPx) {
        // A radius of 0 or less gives a plain center crop. Otherwise the crop runs before the
        // rounding, so the corners are cut from the cropped image. Example: radius 20 rounds the
        // corners of the filled square, not of the uncropped picture.
        RequestOptions options = radiusPx > 0
                ? getDefaultOptions().transforms(new CenterCrop(), new RoundedCorners(radiusPx))
                : getDefaultOptions().centerCrop();
        return Glide.with(context).load(url).apply(options);
    }

    public static void loadBg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(getDefaultOptions().centerCrop()).into(imageView);
    }
}
