/*
 * Subclass that binds views and clicks for AddressManageActivity. onCreate makes this instance's
 * notifier current and registers the activity with it. It restores the previous notifier, then
 * sets the layout. Each setContentView override fires the notifier, which calls onViewChanged.
 * onViewChanged finds the header button, the add button and the list container, wires the two
 * clicks, and then runs init. IntentBuilder_ starts this activity from a Context or either kind of
 * Fragment, with or without a request code.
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
import android.widget.LinearLayout;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressManageActivity_ extends AddressManageActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that the setContentView overrides fire.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before init_ so the activity is registered with this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the override, so view binding and init both happen inside
        // this call.
        setContentView(R.layout.activity_address_manage);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type throws where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super means the new layout's views are looked up every time the content
        // view changes.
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

    public static AddressManageActivity_.IntentBuilder_ intent(Context context) {
        return new AddressManageActivity_.IntentBuilder_(context);
    }

    public static AddressManageActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddressManageActivity_.IntentBuilder_(fragment);
    }

    public static AddressManageActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddressManageActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null if its id is missing from the layout; the click wiring below checks
        // for that.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        newAddBtn = ((Button) hasViews.internalFindViewById(R.id.newAddBtn));
        addressLL = ((LinearLayout) hasViews.internalFindViewById(R.id.addressLL));
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressManageActivity_.this.headLeft();
                }
            });
        }
        if (newAddBtn!= null) {
            newAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressManageActivity_.this.newAddBtn();
                }
            });
        }
        // init runs only after the views are bound, because the address rows are later added to
        // addressLL. Setting the content view again would run init again and reload the list.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<AddressManageActivity_
            .IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddressManageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddressManageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment must be attached, since its activity is used as the context.
            super(fragment.getActivity(), AddressManageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then Activity context,
            // then plain startActivity without a result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot return a result, so the request code is
                        // lost on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
