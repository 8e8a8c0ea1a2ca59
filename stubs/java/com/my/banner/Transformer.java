// Stand-in for the banner's com.my.banner.Transformer: the page animations by name.
package com.my.banner;

import android.support.v4.view.ViewPager;

import com.my.banner.transformer.DefaultTransformer;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
