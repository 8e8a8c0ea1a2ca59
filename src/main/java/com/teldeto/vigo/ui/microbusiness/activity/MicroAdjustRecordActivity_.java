/*
 * Binds the adjust-record screen's views once its layout is set, and provides static builders for
 * launching this activity. onCreate registers the instance as a view-change listener on its own
 * notifier, runs the superclass onCreate, then sets the layout. Each setContentView overload fires
 * that notifier, which calls onViewChanged. onViewChanged looks up the header button, list, footer
 * and refresh layout, wires the back button and finally calls init(). The nested builder keeps the
 * launching Context or fragment and decides how startForResult dispatches the intent.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MicroAdjustRecordActivity_ extends com.teldeto.vigo.ui.microbusiness.activity.MicroAdjustRecordActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that every setContentView overload fires; onViewChanged is registered
     * with it during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before super.onCreate so that listeners registered while the
        // superclass is created attach to this instance. The previous notifier is restored right
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so the view fields are still null
        // while the superclass onCreate runs. This call is what triggers onViewChanged.
        setContentView(com.teldeto.vigo.R.layout.activity_micro_adjust_record);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the current content view, which is why onViewChanged
        // checks headLeft before attaching a listener.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is in place lets onViewChanged find the views. Each call
        // re-binds every field and runs init() again.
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

    /**
     * The overload chosen decides which starter startForResult uses: plain Context, platform
     * fragment or support fragment.
     */
    public static MicroAdjustRecordActivity_.IntentBuilder_ intent(Context context) {
        return new MicroAdjustRecordActivity_.IntentBuilder_(context);
    }

    public static MicroAdjustRecordActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MicroAdjustRecordActivity_.IntentBuilder_(fragment);
    }

    public static MicroAdjustRecordActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MicroAdjustRecordActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout id holds that widget type; a different widget makes the
        // cast throw ClassCastException here.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        recordRV = ((RecyclerView) hasViews.internalFindViewById(R.id.recordRV));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        // A null view means the current layout has no such id, and the back handler is then simply
        // not wired.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroAdjustRecordActivity_.this.headLeft();
                }

            }
            );
        }
        // init() runs last, after all four fields are bound, so it can use them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MicroAdjustRecordActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by whichever fragment constructor built the builder; both
         * stay null after the Context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MicroAdjustRecordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, which startForResult
            // later passes to PostActivityStarter.
            super(fragment.getActivity(), MicroAdjustRecordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MicroAdjustRecordActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Dispatch order is support fragment, then platform fragment, then Activity context.
            // The support-fragment call does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity gets the intent started without the
                        // request code, so no result is delivered back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is built from the same context that was used to launch.
            return new PostActivityStarter(context);
        }

    }

}
