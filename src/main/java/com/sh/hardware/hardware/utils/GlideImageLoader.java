package com.sh.hardware.hardware.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sh.hardware.hardware.conn.Conn;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader. The banners are given image paths relative to the server, so the image
 * host is put in front of each one.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(Conn.Img + path).into(imageView);
    }
}
