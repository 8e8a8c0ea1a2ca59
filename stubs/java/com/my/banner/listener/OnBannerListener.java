// Stand-in for the banner library's com.my.banner.listener.OnBannerListener: a click on a page.
package com.my.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
