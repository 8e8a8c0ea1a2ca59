/*
 * Subclass that binds views and clicks for AboutUsActivity. onCreate makes this instance's
 * notifier current and registers the activity with it. It restores the previous notifier, then
 * sets the layout. Each setContentView override fires the notifier, which calls onViewChanged to
 * look up views by id and wire their clicks to the parent's click methods. IntentBuilder_ builds
 * the intent that starts this activity from a Context or from either kind of Fragment.
 */
package com.teldeto.vigo.ui.common.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutUsActivity_ extends AboutUsActivity implements HasViews, OnViewChangedListener {

    /**
     * One notifier per activity instance, so bindings never cross between activities.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current first is what lets init_ register the activity with it
        // rather than with another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before the layout is set; the layout change is routed
        // through the field, not the static current notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views exist only after this call, and the override below calls onViewChanged here, so
        // fields stay null before this point.
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after super, so fields are looked up again
        // whenever the content view is replaced.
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
     * Entry points for building the start intent; the fragment versions also decide how
     * startForResult launches.
     */
    public static AboutUsActivity_.IntentBuilder_ intent(Context context) {
        return new AboutUsActivity_.IntentBuilder_(context);
    }

    public static AboutUsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AboutUsActivity_.IntentBuilder_(fragment);
    }

    public static AboutUsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AboutUsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when an id is not in the current layout, which is why each
        // listener below is guarded.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        phoneRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.phoneRL));
        wechatNoRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.wechatNoRL));
        phoneNo = ((TextView) hasViews.internalFindViewById(R.id.phoneNo));
        wechatNo = ((TextView) hasViews.internalFindViewById(R.id.wechatNo));
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutUsActivity_.this.headLeft();
                }
            });
        }
        if (phoneRL != null) {
            phoneRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutUsActivity_.this.phoneRL();
                }
            });
        }
        if (wechatNoRL != null) {
            wechatNoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutUsActivity_.this.wechatNoRL();
                }
            });
        }
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AboutUsActivity_
            .IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AboutUsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), AboutUsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AboutUsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then Activity context,
            // then plain startActivity. The support-fragment path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
