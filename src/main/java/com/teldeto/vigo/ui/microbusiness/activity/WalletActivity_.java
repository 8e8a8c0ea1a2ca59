/*
 * Subclass of WalletActivity that binds its views and click handlers and builds launch intents for
 * it. onCreate registers this object as a view-changed listener on its own notifier, runs the
 * parent onCreate, then sets the wallet layout. Each setContentView overload fires the notifier,
 * which calls onViewChanged to look up views into the inherited fields, attach click listeners and
 * finally call init. The nested IntentBuilder_, returned by the static intent methods, starts the
 * activity from a Context, a platform fragment or a support fragment.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WalletActivity_
        extends WalletActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in as the current static one only around init_ and
        // super.onCreate, so the registration in init_ lands on this activity's notifier. The
        // previous one is put back before setContentView, which uses the instance field directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged, so the view fields are null and init
        // has not run until this line completes.
        setContentView(R.layout.activity_wallet);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong view type surfaces as a ClassCastException at the caller's cast
        // in onViewChanged, not here.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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

    public static WalletActivity_.IntentBuilder_ intent(Context context) {
        return new WalletActivity_.IntentBuilder_(context);
    }

    public static WalletActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new WalletActivity_.IntentBuilder_(fragment);
    }

    public static WalletActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WalletActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the current layout, and the null
        // checks below then skip attaching that listener.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        titleTV = ((TextView) hasViews.internalFindViewById(R.id.titleTV));
        detailsTV = ((TextView) hasViews.internalFindViewById(R.id.detailsTV));
        totalAmountTV = ((TextView) hasViews.internalFindViewById(R.id.totalAmountTV));
        availableAmounTV = ((TextView) hasViews.internalFindViewById(R.id.availableAmounTV));
        settingTV = ((TextView) hasViews.internalFindViewById(R.id.settingTV));
        withdrawBtn = ((Button) hasViews.internalFindViewById(R.id.withdrawBtn));
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WalletActivity_.this.headLeft();
                }

            }
            );
        }
        if (detailsTV!= null) {
            detailsTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WalletActivity_.this.detailsTV();
                }

            }
            );
        }
        if (withdrawBtn!= null) {
            withdrawBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WalletActivity_.this.withdrawBtn();
                }

            }
            );
        }
        if (settingTV!= null) {
            settingTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WalletActivity_.this.settingTV();
                }

            }
            );
        }
        // init runs last so that every field above is already assigned when it executes, and it
        // runs again on each setContentView call.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<WalletActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WalletActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, and the fragment is kept
            // so a result is delivered to it rather than to the activity.
            super(fragment.getActivity(), WalletActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WalletActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start target is chosen in priority order: support fragment, then platform
            // fragment, then an Activity context. The support-fragment call passes no options
            // bundle.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
