package com.teldeto.vigo.base;

import com.teldeto.vigo.base.util.FileUtils;

/**
 * 常量
 */
public class Constant {

    /**
     * 裁剪图片的输出文件（各页面删除的 clip.jpg 即是它）
     */
    public static final String CROP_IMG_URL = FileUtils.getCacheImage() + "clip.jpg";
}
