/*
 * Binds headLeft, loginBtn and cancelTV from activity_scan_code_login to the parent's fields and
 * forwards their clicks to the parent methods with the same names. onCreate registers this
 * activity on a per-instance OnViewChangedNotifier, restores the prior notifier after
 * super.onCreate, then sets the layout. Any setContentView overload fires the notifier, which runs
 * onViewChanged and finally init, where the presenter is created. IntentBuilder_ starts the
 * screen, optionally for a result, from a context or a fragment.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The scan-code login screen that actually runs. It binds the views and click handlers, then calls
 * init.
 */
public final class ScanCodeLoginActivity_
    extends ScanCodeLoginActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current before init_ is what lets registerOnViewChangedListener
        // attach this activity to it; the old notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers binding, so the presenter in init is
        // created only once the views exist.
        setContentView(R.layout.activity_scan_code_login);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast target comes from the caller's assignment, so a wrong widget type throws
        // ClassCastException there and an unknown id gives null.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static ScanCodeLoginActivity_.IntentBuilder_ intent(Context context) {
        return new ScanCodeLoginActivity_.IntentBuilder_(context);
    }

    public static ScanCodeLoginActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ScanCodeLoginActivity_.IntentBuilder_(fragment);
    }

    public static ScanCodeLoginActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ScanCodeLoginActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the view tree changes, so a second content view rebinds the
        // fields and calls init again, which creates a new presenter.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        loginBtn = ((Button) hasViews.internalFindViewById(R.id.loginBtn));
        cancelTV = ((TextView) hasViews.internalFindViewById(R.id.cancelTV));
        // A view missing from the layout leaves its field null and simply gets no listener,
        // instead of failing.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScanCodeLoginActivity_.this.headLeft();
                }

            }
            );
        }
        if (loginBtn!= null) {
            loginBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScanCodeLoginActivity_.this.loginBtn();
                }

            }
            );
        }
        if (cancelTV!= null) {
            cancelTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScanCodeLoginActivity_.this.cancelTV();
                }

            }
            );
        }
        // init is last, after every field and listener is in place.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ScanCodeLoginActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ScanCodeLoginActivity_.class);
        }

        /**
         * The fragment's getActivity provides the context; keeping the fragment lets
         * startForResult deliver the result to it instead of to its activity.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ScanCodeLoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ScanCodeLoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of preference is support fragment (its call takes no options bundle), then
            // platform fragment, then the context if it is an Activity. A non-Activity context is
            // started with startActivity, so requestCode is ignored and no result is delivered.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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
