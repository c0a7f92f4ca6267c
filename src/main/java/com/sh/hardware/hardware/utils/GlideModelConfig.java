/*
 * Sets up Glide when it starts: a disk cache, a memory cache and a bitmap pool sized from the
 * heap, plus the decode format. registerComponents adds nothing, so Glide keeps its default
 * loaders.
 */
package com.sh.hardware.hardware.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class GlideModelConfig implements GlideModule {

    /**
     * The cast applies to maxMemory() before the division. With a 256 MB heap, 268435456 / 8 gives
     * 33554432 bytes (32 MB), and the memory cache and the bitmap pool each receive that amount.
     */
    private int memorySize =(int) Runtime.getRuntime().maxMemory()/8;
    /**
     * Each builder setter replaces the value set before it. As a result, the external disk cache
     * and PREFER_RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888) are the settings that take
     * effect.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 磁盘缓存大小 100MB，后设置的外部缓存会覆盖内部缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024));
        // 100 * 1024 * 1024 is 104857600 bytes, kept in a "cache" folder inside the app's external
        // cache directory.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "cache", 100 * 1024 * 1024));
        // 内存缓存的占用内存
        builder.setMemoryCache(new LruResourceCache(memorySize));
        //内存池
        builder.setBitmapPool(new LruBitmapPool(memorySize));
       // 设置图片以8888的格式来构造图片（默认），占用内存多，质量高
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        // 修改图片显示的格式
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    /**
     * Left empty, so Glide's default component registry is used unchanged.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
