/*
 * onCreate swaps in a per-instance OnViewChangedNotifier, registers this screen on it, restores
 * the previous notifier and then sets activity_nearby_micro_business. Each setContentView override
 * fires the notifier. Its onViewChanged callback assigns headLeft, microRV, endLL and
 * smartRefreshLayout before init runs. The static intent methods wrap IntentBuilder_, which
 * targets NearbyMicroBusinessActivity_.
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
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Start this subclass, not NearbyMicroBusinessActivity. It binds the views, wires the back button
 * and calls init().
 */
public final class NearbyMicroBusinessActivity_
        extends NearbyMicroBusinessActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Private to this instance; it reaches only listeners registered while it was the current
     * static notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap around registerViewChangedListener makes the static registration land on this
        // instance's notifier, and the restore leaves other screens' notifiers as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Placed after super.onCreate, so the view bindings and init happen only once this layout
        // is inflated.
        setContentView(R.layout.activity_nearby_micro_business);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view whose class differs from the cast in onViewChanged throws
        // ClassCastException at that assignment.
        return (T) findViewById(id);
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        // Adds this screen to whichever notifier is current, which is why onCreate calls it only
        // between its two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so a later setContentView call reassigns the four fields and
        // calls init again.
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

    public static NearbyMicroBusinessActivity_.IntentBuilder_ intent(Context context) {
        return new NearbyMicroBusinessActivity_.IntentBuilder_(context);
    }

    public static NearbyMicroBusinessActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new NearbyMicroBusinessActivity_.IntentBuilder_(fragment);
    }

    public static NearbyMicroBusinessActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new NearbyMicroBusinessActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field stays null if the layout lacks its id.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        microRV = ((RecyclerView) hasViews.internalFindViewById(R.id.microRV));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        // The back listener is set only when headLeft was found.
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NearbyMicroBusinessActivity_.this.headLeft();
                }
            });
        }
        // Called last, so init sees all four views assigned.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<NearbyMicroBusinessActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NearbyMicroBusinessActivity_.class);
        }

        /**
         * The fragment must be attached, because getActivity() supplies the context.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NearbyMicroBusinessActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // Also needs an attached fragment. The support fragment is kept so startForResult can
            // deliver the result to it.
            super(fragment.getActivity(), NearbyMicroBusinessActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The support fragment is preferred, then the platform fragment, then an Activity context.
         * With any other context the screen starts without a result, and requestCode is ignored.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This call takes no options, so lastOptions has no effect on the support-fragment
                // path.
                fragmentSupport_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
