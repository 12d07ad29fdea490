/*
 * Sets Glide's cache sizes for the whole app; the @GlideModule annotation lets Glide's annotation
 * processor find this class.
 */
package com.brirotix.xbb.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * The memory cache holds 20 * 1024 * 1024 = 20971520 bytes, and the disk cache holds 104857600
     * bytes in the app's internal cache directory.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache(20 * 1024 * 1024))    // 设置内存缓存20M大小
                //设置磁盘缓存大小
                .setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        //不使用清单方式配置
        return false;
    }

}
