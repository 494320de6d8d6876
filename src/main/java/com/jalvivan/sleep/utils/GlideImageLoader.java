/*
 * Image loader the banner calls for each page. Glide accepts either path form, and every load uses
 * GlideUtil's disk-cached options cropped to fill the view.
 */
package com.jalvivan.sleep.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Banner pages through Glide; a path is a resource id (Integer) or a URL (String). */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(GlideUtil.getDefaultOptions().centerCrop()).into(imageView);
    }
}
