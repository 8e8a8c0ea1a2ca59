/*
 * Builds the image-server query suffixes that scale a picture to the pixel width its slot needs.
 * One instance caches the screen density, and each getter turns a fixed dp width into pixels. The
 * banner and detail getters read the screen width from the context they are given.
 */
package com.teldeto.vigo.base;

import android.content.Context;

/**
 * 图片服务器的缩放参数：拼在图片地址后面，按显示位置取合适的尺寸
 */
public class ImageConstant {

    private static ImageConstant instance;

    private final float density;

    private ImageConstant(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static synchronized ImageConstant getInstance(Context context) {
        if (instance == null) {
            // The application context is preferred, so the cached singleton does not hold an
            // activity.
            instance = new ImageConstant(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private String resize(int dp) {
        // Converts dp to pixels with rounding: 60 dp at density 3.0 gives "w_180".
        return "?x-oss-process=image/resize,w_" + Math.round(dp * density);
    }

    private String screenWidth(Context context) {
        // Read from the given context on every call, not cached.
        return "?x-oss-process=image/resize,w_" + context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 头像 */
    public String getUserImage() {
        return resize(60);
    }

    /** 列表中的商品图 */
    public String getCommodity() {
        return resize(100);
    }

    /** 动态图片 */
    public String getDynamic() {
        return resize(120);
    }

    /** 首页热门商品 */
    public String getMainCommodity() {
        return resize(170);
    }

    /** 首页微店头像 */
    public String getMainMicro() {
        return resize(60);
    }

    /** 首页轮播图（屏幕宽） */
    public String getMainAd(Context context) {
        return screenWidth(context);
    }

    /** 商品详情大图（屏幕宽） */
    public String getHotCommodityDetail(Context context) {
        return screenWidth(context);
    }
}
