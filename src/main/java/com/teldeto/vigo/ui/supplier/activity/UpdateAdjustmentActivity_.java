/*
 * Subclass of UpdateAdjustmentActivity that binds its one view and starts it. onCreate runs
 * super.onCreate while this instance's OnViewChangedNotifier is installed, restores the previous
 * notifier and then sets the layout. Setting the layout fires onViewChanged, which finds headLeft,
 * attaches its click listener and calls init. init then adds the fragment. IntentBuilder_ starts
 * this class from a Context or either kind of Fragment.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateAdjustmentActivity_ extends UpdateAdjustmentActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must happen while this notifier is installed, so that the later
        // notifyViewChanged reaches this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, which has already set currentFragment on recreation, so
        // init's fragment switch can find it.
        setContentView(R.layout.activity_update_adjustment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to findViewById for onViewChanged.
        return findViewById(id);
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three overloads notify after super, so the bound fields always reflect the layout
        // just set.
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

    /**
     * Builders for starting this subclass, whose views are bound here.
     */
    public static UpdateAdjustmentActivity_.IntentBuilder_ intent(Context context) {
        return new UpdateAdjustmentActivity_.IntentBuilder_(context);
    }

    public static UpdateAdjustmentActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UpdateAdjustmentActivity_.IntentBuilder_(supportFragment);
    }

    public static UpdateAdjustmentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UpdateAdjustmentActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing headLeft leaves the field null and no listener is attached.
        headLeft = (ImageButton) hasViews.internalFindViewById(R.id.headLeft);
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdateAdjustmentActivity_.this.headLeft();
                }
            });
        }

        // init reads intent extras and commits a fragment transaction, so it runs after the header
        // button is bound.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<UpdateAdjustmentActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, UpdateAdjustmentActivity_.class);
        }

        /**
         * The support fragment's activity is the context, and the fragment is kept so that it
         * receives the result.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UpdateAdjustmentActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), UpdateAdjustmentActivity_.class);
            fragment_ = fragment;

        }

        /**
         * The support fragment starts without options, the framework fragment and an Activity
         * context pass lastOptions, and a non-Activity context uses plain startActivity with no
         * result. A caller waiting for updatRecordSuccess's RESULT_OK needs one of the first three
         * paths.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // Returned so the caller can chain calls after the start.
            return new PostActivityStarter(context);
        }
    }

}
