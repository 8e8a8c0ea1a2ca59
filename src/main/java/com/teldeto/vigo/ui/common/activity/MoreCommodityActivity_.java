/*
 * Subclass of MoreCommodityActivity that sets its layout, binds the back button, the grid and the
 * refresh layout by id, hooks the back button to headLeft and then calls init. In onCreate, the
 * notifier is exchanged around super.onCreate so that init runs only after binding. IntentBuilder_
 * starts the screen from a Context or either kind of Fragment, and passes result requests to the
 * fragment when one was given.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreCommodityActivity_
        extends MoreCommodityActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration during super.onCreate goes to this instance's notifier, and the old
        // notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged, which binds the views and runs init. As a result, the
        // first commodity request is made only after binding.
        setContentView(R.layout.activity_more_commodity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's expected type must match the view with that id.
        return (T) findViewById(id);
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Any later content replacement binds the fields again and reruns init, which issues another
     * first-page request.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MoreCommodityActivity_.IntentBuilder_ intent(Context context) {
        return new MoreCommodityActivity_.IntentBuilder_(context);
    }

    public static MoreCommodityActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MoreCommodityActivity_.IntentBuilder_(fragment);
    }

    public static MoreCommodityActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new MoreCommodityActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        // Only headLeft gets a listener here. The grid and the refresh layout are set up by init,
        // which uses them without a null check.
        commodityRV = ((RecyclerView) hasViews.internalFindViewById(R.id.commodityRV));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreCommodityActivity_.this.headLeft();
                }
            });
        }
        // init needs smartRefreshLayout bound because it installs the header, the footer and the
        // listener on it.
        init();
    }

    /**
     * Builds the intent for this screen and keeps the originating fragment so that a result can be
     * delivered back to it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<MoreCommodityActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MoreCommodityActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MoreCommodityActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MoreCommodityActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then an Activity
            // context. The support path passes no options.
            if (fragmentSupport_!= null) {
                fragmentSupport_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity no result can come back, so requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
