/*
 * Subclass of WalletDetailActivity that fills its view fields, wires the back button and builds
 * launch intents. onCreate registers this object on its own view-changed notifier, runs the parent
 * onCreate and then sets the detail layout. That setContentView, like each overload, fires
 * onViewChanged, which looks up the refresh layout, list, empty-state view and back button before
 * calling init. Because the parent's init configures the refresh layout and list, these lookups
 * have to finish before it runs.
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

public final class WalletDetailActivity_
        extends WalletDetailActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier as the static current one so init_ registers on it, then restores
        // the caller's notifier once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Until this line, the view fields are null and the presenter does not exist.
        setContentView(R.layout.activity_wallet_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view type fails at the cast in onViewChanged.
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

    public static WalletDetailActivity_.IntentBuilder_ intent(Context context) {
        return new WalletDetailActivity_.IntentBuilder_(context);
    }

    public static WalletDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new WalletDetailActivity_.IntentBuilder_(fragment);
    }

    public static WalletDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WalletDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        detailRV = ((RecyclerView) hasViews.internalFindViewById(R.id.detailRV));
        noDataLL = ((LinearLayout) hasViews.internalFindViewById(R.id.noDataLL));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        // A layout without this id yields null here, and the click wiring is skipped.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WalletDetailActivity_.this.headLeft();
                }

            }
            );
        }
        // Every setContentView call reaches this line, so init runs once per call, and with it a
        // new presenter and a first-page request.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<WalletDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WalletDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity, and the fragment is
            // remembered so startForResult can route the result back to it.
            super(fragment.getActivity(), WalletDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WalletDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routing prefers the support fragment, then the platform fragment, then an Activity
            // context. Other contexts start the activity without a result, ignoring requestCode.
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
            // The returned starter wraps the same context used to launch.
            return new PostActivityStarter(context);
        }

    }

}
