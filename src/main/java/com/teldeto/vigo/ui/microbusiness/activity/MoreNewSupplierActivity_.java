/*
 * Subclass of MoreNewSupplierActivity that binds its views and starts it. onCreate installs this
 * instance's notifier while the superclass is created. setContentView then fires it, and
 * onViewChanged looks up the four views, wires the header arrow to headLeft, and calls init. The
 * static intent methods return a builder that launches this subclass from an Activity, a framework
 * Fragment or a support Fragment.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

public final class MoreNewSupplierActivity_
    extends MoreNewSupplierActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance; init_ registers this activity on it, and every setContentView
     * overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance's notifier is made the current one only around init_ and super.onCreate, so
        // the registration in init_ lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, which triggers onViewChanged; until then the bound view fields
        // are null and init has not run.
        setContentView(R.layout.activity_more_new_micro);
    }

    @SuppressLint({
        "Override",
        "NewApi"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so T is whatever the caller assigns to; a mismatched view type
        // throws ClassCastException at that assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each content change rebinds the fields and runs init again through onViewChanged.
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

    public static MoreNewSupplierActivity_.IntentBuilder_ intent(Context context) {
        return new MoreNewSupplierActivity_.IntentBuilder_(context);
    }

    public static MoreNewSupplierActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MoreNewSupplierActivity_.IntentBuilder_(fragment);
    }

    public static MoreNewSupplierActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MoreNewSupplierActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound before init is called, so init and the refresh setup see the views from
        // the current layout.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        newLL = ((LinearLayout) hasViews.internalFindViewById(R.id.newLL));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        {
            View view = hasViews.internalFindViewById(R.id.headLeft);
            // The click listener is attached only if the layout has a headLeft view.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MoreNewSupplierActivity_.this.headLeft();
                    }

                }
                );
            }
        }
        init();
    }

    /**
     * Remembers whether it was built from a framework or a support fragment, so startForResult can
     * deliver the result to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MoreNewSupplierActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MoreNewSupplierActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MoreNewSupplierActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MoreNewSupplierActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then framework fragment, then an Activity context;
            // the support fragment call passes no options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context can only start the activity, so the request code
                        // is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
