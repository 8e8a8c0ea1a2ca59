/*
 * Subclass that carries out the view binding and click wiring declared on ApplyRefundActivity.
 * onCreate installs its own notifier while registering itself as listener, then sets the layout;
 * each setContentView override fires notifyViewChanged, which calls onViewChanged to look up the
 * four views, attach click listeners that forward to the parent's handlers and finally call
 * init(). The static intent methods return an IntentBuilder_ that starts this class from a
 * Context, a framework Fragment or a support Fragment.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 
 * @Description: 申请退款界面
 * 
 */
public final class ApplyRefundActivity_ extends ApplyRefundActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that registerOnViewChangedListener adds this
        // activity to its own notifier, and is restored afterwards so the previous one is left as
        // it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the base class has finished its setup before views are
        // bound and init() is called.
        setContentView(R.layout.activity_apply_refund);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView variant notifies, so setting content again looks the views up afresh
     * and runs init() a second time, re-reading orderNo and creating a new presenter.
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

    public static ApplyRefundActivity_.IntentBuilder_ intent(Context context) {
        return new ApplyRefundActivity_.IntentBuilder_(context);
    }

    public static ApplyRefundActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ApplyRefundActivity_.IntentBuilder_(fragment);
    }

    public static ApplyRefundActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ApplyRefundActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        refundType = ((TextView) hasViews.internalFindViewById(R.id.refundType));
        refundRemarks = ((EditText) hasViews.internalFindViewById(R.id.refundRemarks));
        submitRefundBtn = ((Button) hasViews.internalFindViewById(R.id.submitRefundBtn));
        // A view missing from the layout stays null and gets no listener; refundRemarks never gets
        // one because it has no click handler.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ApplyRefundActivity_.this.headLeft();
                }
            });
        }
        if (refundType!= null) {
            refundType.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ApplyRefundActivity_.this.refundType();
                }
            });
        }
        if (submitRefundBtn!= null) {
            submitRefundBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ApplyRefundActivity_.this.submitRefundBtn();
                }
            });
        }
        // init() is called last so that the fields it and the click handlers use are already
        // assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ApplyRefundActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ApplyRefundActivity_.class);
        }

        /**
         * Both Fragment constructors need an attached fragment, since its getActivity() supplies
         * the context the intent is built with.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ApplyRefundActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ApplyRefundActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starters are tried in order: support fragment, framework fragment, Activity context,
            // then plain Context; a builder made from a Service falls through to startActivity,
            // where requestCode is ignored and no result comes back. The support-fragment path
            // does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
