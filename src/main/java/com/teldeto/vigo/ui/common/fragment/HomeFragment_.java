/*
 * Subclass that performs the view binding and click wiring that HomeFragment's annotations ask
 * for; builder() creates instances of it. onCreate registers it with a notifier, and onCreateView
 * inflates fragment_home when the parent supplies no view. onViewCreated then fires the notifier,
 * which calls onViewChanged to find every view by id, attach click handlers and run init.
 * onDestroyView clears all view references so nothing keeps the old layout alive.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so onViewChanged leaves fields
        // null and skips their listeners then.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating fragment_home when the parent class returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling every bound view releases the destroyed layout; returnHeight checks topRL for
        // exactly this state.
        contentView_ = null;
        banner = null;
        scanCodeImg = null;
        leftLogoImg = null;
        moreMicroBusinessTV = null;
        moreCommodityTV = null;
        topView = null;
        endLL = null;
        smartRefreshLayout = null;
        microRV = null;
        commodityRV = null;
        topRL = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the source of views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Binds views first, then listeners, then calls init last, because init uses the bound views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        banner = ((Banner) hasViews.internalFindViewById(R.id.banner));
        scanCodeImg = ((ImageView) hasViews.internalFindViewById(R.id.scanCodeImg));
        leftLogoImg = ((ImageView) hasViews.internalFindViewById(R.id.leftLogoImg));
        moreMicroBusinessTV = ((TextView) hasViews.internalFindViewById(R.id.moreMicroBusinessTV));
        moreCommodityTV = ((TextView) hasViews.internalFindViewById(R.id.moreCommodityTV));
        topView = ((TextView) hasViews.internalFindViewById(R.id.topView));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        microRV = ((RecyclerView) hasViews.internalFindViewById(R.id.microRV));
        commodityRV = ((RecyclerView) hasViews.internalFindViewById(R.id.commodityRV));
        topRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.topRL));
        if (leftLogoImg!= null) {
            leftLogoImg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    leftLogoImg();
                }

            }
            );
        }
        if (scanCodeImg!= null) {
            scanCodeImg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    scanCodeImg();
                }

            }
            );
        }
        if (moreMicroBusinessTV!= null) {
            moreMicroBusinessTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    moreMicroBusinessTV();
                }

            }
            );
        }
        if (moreCommodityTV!= null) {
            moreCommodityTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    moreCommodityTV();
                }

            }
            );
        }
        init();
    }

    /**
     * Posts the image load to the main thread with no delay, then runs the parent's body there.
     */
    @Override
    void initImg(String imgUrl, ImageView imageView) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeFragment_.super.initImg(imgUrl, imageView);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HomeFragment>
    {


        /**
         * Creates the concrete subclass and gives it the arguments collected by the builder.
         */
        @Override
        public HomeFragment build() {
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
