/*
 * Subclass that binds the layout and the annotated handlers of ManagingHomePageActivity, and
 * offers an intent builder for starting it. onCreate registers this instance with its own
 * OnViewChangedNotifier, runs the parent onCreate, then sets the content view. Every
 * setContentView call fires the notifier, which calls onViewChanged to look up each view field,
 * attach the click and checked-change listeners, and finally call init. IntentBuilder_ decides
 * whether a context, a platform fragment or a support fragment starts the activity, so the result
 * returns to the right caller.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManagingHomePageActivity_ extends ManagingHomePageActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. init_ registers onViewChanged with it, and it fires after each
     * setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current static one, so the
        // registration in init_ lands on it. The previous notifier is put back right after the
        // parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent onCreate runs before any view is bound, so its restore of currentFragment
        // happens before init can switch fragments.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged and therefore init, after all of
        // onCreate's restore work.
        setContentView(R.layout.managing_home_page_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type expected by the caller decides T, so a view of the wrong type
        // fails with ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so calling any setContentView again rebinds every field and runs
        // init again.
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
     * Builder factories. The fragment overloads remember the fragment so that a result is
     * delivered back to it.
     */
    public static ManagingHomePageActivity_.IntentBuilder_ intent(Context context) {
        return new ManagingHomePageActivity_.IntentBuilder_(context);
    }

    public static ManagingHomePageActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ManagingHomePageActivity_.IntentBuilder_(fragment);
    }

    public static ManagingHomePageActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ManagingHomePageActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled by view id from the current layout. An id the layout lacks leaves its
        // field null, since findViewById returns null.
        commodity = ((RadioButton) hasViews.internalFindViewById(R.id.commodity));
        fragment_body = ((LinearLayout) hasViews.internalFindViewById(R.id.fragment_body));
        headImg = ((ImageView) hasViews.internalFindViewById(R.id.headImg));
        microName = ((TextView) hasViews.internalFindViewById(R.id.microName));
        titleTV = ((TextView) hasViews.internalFindViewById(R.id.titleTV));
        closeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.closeLL));
        accountLL = ((LinearLayout) hasViews.internalFindViewById(R.id.accountLL));
        viewLL1 = ((LinearLayout) hasViews.internalFindViewById(R.id.viewLL1));
        viewLL2 = ((LinearLayout) hasViews.internalFindViewById(R.id.viewLL2));
        subordinateRelationshipRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.subordinateRelationshipRL));
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        // These four buttons have no field of their own and are looked up only to attach
        // listeners. Their handlers cast them to RadioButton.
        CompoundButton orderManagerButton = (CompoundButton) hasViews.internalFindViewById(R.id.orderManager);
        CompoundButton supplierManagerButton = (CompoundButton) hasViews.internalFindViewById(R.id.supplierManager);
        CompoundButton supMicroManagerButton = (CompoundButton) hasViews.internalFindViewById(R.id.supMicroManager);
        CompoundButton subMicroManagerButton = (CompoundButton) hasViews.internalFindViewById(R.id.subMicroManager);
        // Each listener is attached only when its view exists, so a layout without one of these
        // ids just has no handler for it.
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManagingHomePageActivity_.this.headLeft();
                }
            });
        }
        if (accountLL != null) {
            accountLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManagingHomePageActivity_.this.accountLL();
                }
            });
        }
        // Every checked-change is forwarded with its state; the parent handlers ignore the
        // unchecked case.
        if (commodity != null) {
            commodity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    ManagingHomePageActivity_.this.commodity((RadioButton) compoundButton, z);
                }
            });
        }
        if (orderManagerButton != null) {
            orderManagerButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    ManagingHomePageActivity_.this.orderManager((RadioButton) compoundButton, z);
                }
            });
        }
        if (supplierManagerButton != null) {
            supplierManagerButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    ManagingHomePageActivity_.this.supplierManager((RadioButton) compoundButton, z);
                }
            });
        }
        if (supMicroManagerButton != null) {
            supMicroManagerButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    ManagingHomePageActivity_.this.supMicroManager((RadioButton) compoundButton, z);
                }
            });
        }
        if (subMicroManagerButton != null) {
            subMicroManagerButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    ManagingHomePageActivity_.this.subMicroManager((RadioButton) compoundButton, z);
                }
            });
        }
        // init runs last, so it and anything it triggers see every field bound and every listener
        // in place.
        init();
    }

    /**
     * Builds an intent for this class and starts it. The stored fragment, if any, becomes the
     * caller that receives the result.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ManagingHomePageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ManagingHomePageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ManagingHomePageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context.
            // Any other context cannot receive a result, so it just starts the activity and
            // requestCode goes unused. The support-fragment path passes no lastOptions; the other
            // three do.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
