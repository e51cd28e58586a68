/*
 * When used as the application class, configures the shared ImageLoader singleton once at process
 * start, before any activity's AppsGridAdapter calls displayImage on it.
 */
package com.multi.photo.cube.live.wallpaper;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class UniLoader extends Application {

    public static void initImageLoader(Context context) {
        // Sets thread priority 3, one cached size per image in memory, and disk files named by the
        // MD5 of the URI. The disk cache is 50 MB (50 × 1024 × 1024 = 52,428,800 bytes), the
        // newest requests run first, and debug logging is on.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initImageLoader(getApplicationContext());
    }
}
