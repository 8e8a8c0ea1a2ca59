// Stand-in for the banner's com.my.banner.listener.GlideImageLoader: loads a page's image, here
// through universal-image-loader (served) instead of Glide.
package com.my.banner.listener;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader loader = ImageLoader.getInstance();
        // Like Glide, it needs no set-up by the app: the default configuration serves if none is set.
        if (!loader.isInited()) loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        loader.displayImage(String.valueOf(path), imageView);
    }
}
