// Stand-in for the banner library's com.my.banner.Banner: a ViewPager of images (one page per
// path, loaded by the image loader), an indicator (dots or "n/m") with optional titles, auto play
// every delay ms, and clicks handed to OnBannerListener by position.
package com.my.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.banner.listener.GlideImageLoader;
import com.my.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    // setBannerStyle: 0 no indicator, 1 dots, 2 number, 3 number and title, 4 dots and title,
    // 5 title with dots beside it. setIndicatorGravity: 5 left, 6 centre, 7 right.
    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private boolean started;
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private GlideImageLoader imageLoader = new GlideImageLoader();
    private OnBannerListener listener;
    private Class<? extends ViewPager.PageTransformer> animation;

    private final ViewPager viewPager;
    private final LinearLayout barLL;
    private final TextView titleTV;
    private final TextView numTV;
    private final LinearLayout dotsLL;
    private final float density;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        barLL = new LinearLayout(context);
        barLL.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        barLL.setPadding(pad, pad / 2, pad, pad / 2);
        titleTV = new TextView(context);
        titleTV.setTextColor(Color.WHITE);
        titleTV.setSingleLine(true);
        barLL.addView(titleTV, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        dotsLL = new LinearLayout(context);
        barLL.addView(dotsLL, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        numTV = new TextView(context);
        numTV.setTextColor(Color.WHITE);
        barLL.addView(numTV, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(barLL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * density);
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles.clear();
        titles.addAll(bannerTitles);
        return this;
    }

    public Banner setImageLoader(GlideImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        animation = transformer;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from what was set and starts auto play; call it after the setters. */
    public Banner start() {
        stopAutoPlay();
        if (animation != null) {
            try {
                viewPager.setPageTransformer(true, animation.newInstance());
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        dotsLL.removeAllViews();
        boolean dots = bannerStyle == 1 || bannerStyle == 4 || bannerStyle == 5;
        for (int i = 0; dots && i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = lp.rightMargin = dp(3);
            dotsLL.addView(dot, lp);
        }
        boolean withTitle = bannerStyle >= 3 && !titles.isEmpty();
        titleTV.setVisibility(withTitle ? VISIBLE : GONE);
        numTV.setVisibility(bannerStyle == 2 || bannerStyle == 3 ? VISIBLE : GONE);
        barLL.setVisibility(bannerStyle == 0 || images.isEmpty() ? GONE : VISIBLE);
        barLL.setBackgroundColor(withTitle ? 0x44000000 : Color.TRANSPARENT);
        if (!withTitle) {
            barLL.setGravity(Gravity.CENTER_VERTICAL | (indicatorGravity == 5 ? Gravity.LEFT
                    : indicatorGravity == 7 || bannerStyle == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setCurrentItem(0, false);
        showIndicator(0);
        started = true;
        startAutoPlay();
        return this;
    }

    private void showIndicator(int position) {
        for (int i = 0; i < dotsLL.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dotsLL.getChildAt(i).setBackground(dot);
        }
        numTV.setText((position + 1) + "/" + images.size());
        titleTV.setText(position < titles.size() ? titles.get(position) : "");
    }

    private void startAutoPlay() {
        removeCallbacks(playTask);
        if (started && autoPlay && images.size() > 1) postDelayed(playTask, delayTime);
    }

    private void stopAutoPlay() {
        removeCallbacks(playTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), images.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
