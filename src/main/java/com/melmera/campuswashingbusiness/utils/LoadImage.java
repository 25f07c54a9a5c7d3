/*
 * Shows remote images through the shared Universal Image Loader instance, which must already be
 * initialised with a configuration. The two overloads that take defaultRes share one options
 * builder, so the placeholder and the memory and disk caching stay the same. The round variant
 * only adds a circle displayer.
 */
package com.melmera.campuswashingbusiness.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 网络图片加载（Universal Image Loader）
 */
public class LoadImage {

    public static void displayimages(String url, ImageView imageView) {
        // Uses the loader's default display options, so no placeholder is set here.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * 加载中、地址为空或失败时显示 defaultRes
     */
    public static void displayimages(String url, ImageView imageView, int defaultRes) {
        ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes).build());
    }

    /**
     * 圆形图片（头像）
     */
    public static void displayimagRoundImage(String url, ImageView imageView, int defaultRes) {
        ImageLoader.getInstance().displayImage(url, imageView,
                options(defaultRes).displayer(new CircleBitmapDisplayer()).build());
    }

    private static DisplayImageOptions.Builder options(int defaultRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true);
    }
}
