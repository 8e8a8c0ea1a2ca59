/*
 * Shop-homepage activity that, once the layout is set, binds its refresh layout, header, info
 * texts, two radio tabs, containers, list and invite/accept/reject controls. It routes clicks on
 * six views, and check changes on both radio buttons, to same-named methods of
 * MicroShopHomepageActivity, then calls init(). onCreate swaps in this instance's notifier around
 * super.onCreate and then sets the layout. Each setContentView overload fires the notifier, which
 * calls onViewChanged. The nested builder launches the activity from a Context, a platform
 * fragment or a support fragment.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MicroShopHomepageActivity_ extends com.teldeto.vigo.ui.microbusiness.activity.MicroShopHomepageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload; init_ registers this activity on it during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps the notifier in before registration and super.onCreate, so listeners added during
        // superclass creation attach to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier once superclass creation is done.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here triggers onViewChanged, so nothing in the superclass onCreate
        // can use the view fields yet.
        setContentView(com.teldeto.vigo.R.layout.activity_micro_shop_homepage);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null for an id absent from the current content view; the null checks in
        // onViewChanged depend on this.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Content first, notification second, so lookups see the new views. Repeated calls rebind
        // the fields and re-run init().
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
     * The overload selects the launch path startForResult will use.
     */
    public static MicroShopHomepageActivity_.IntentBuilder_ intent(Context context) {
        return new MicroShopHomepageActivity_.IntentBuilder_(context);
    }

    public static MicroShopHomepageActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MicroShopHomepageActivity_.IntentBuilder_(fragment);
    }

    public static MicroShopHomepageActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MicroShopHomepageActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each result is cast to the field's type, so a layout id holding another widget type
        // throws ClassCastException here.
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        topRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.topRL));
        shopImg = ((ImageView) hasViews.internalFindViewById(R.id.shopImg));
        closeImg = ((ImageView) hasViews.internalFindViewById(R.id.closeImg));
        privateChat = ((ImageView) hasViews.internalFindViewById(R.id.privateChat));
        shopName = ((TextView) hasViews.internalFindViewById(R.id.shopName));
        saleInfo = ((TextView) hasViews.internalFindViewById(R.id.saleInfo));
        areaInfo = ((TextView) hasViews.internalFindViewById(R.id.areaInfo));
        shopIntroduce = ((TextView) hasViews.internalFindViewById(R.id.shopIntroduce));
        promptTV = ((TextView) hasViews.internalFindViewById(R.id.promptTV));
        homeRB = ((RadioButton) hasViews.internalFindViewById(R.id.homeRB));
        dynamicRB = ((RadioButton) hasViews.internalFindViewById(R.id.dynamicRB));
        bottomLL = ((LinearLayout) hasViews.internalFindViewById(R.id.bottomLL));
        commodityLL = ((LinearLayout) hasViews.internalFindViewById(R.id.commodityLL));
        dynamicLL = ((LinearLayout) hasViews.internalFindViewById(R.id.dynamicLL));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        acceptOrRejectLL = ((LinearLayout) hasViews.internalFindViewById(R.id.acceptOrRejectLL));
        commodityRV = ((RecyclerView) hasViews.internalFindViewById(R.id.commodityRV));
        // These four controls are TextViews used as click targets, not Button widgets.
        addInviteBtn = ((TextView) hasViews.internalFindViewById(R.id.addInviteBtn));
        cancelInviteBtn = ((TextView) hasViews.internalFindViewById(R.id.cancelInviteBtn));
        acceptBtn = ((TextView) hasViews.internalFindViewById(R.id.acceptBtn));
        rejectBtn = ((TextView) hasViews.internalFindViewById(R.id.rejectBtn));
        // Bound without a handler; only the fields listed in the checks below receive listeners.
        topView = ((TextView) hasViews.internalFindViewById(R.id.topView));
        // Listeners are attached only to views that were found, so a layout without an id silently
        // omits that handler.
        if (addInviteBtn!= null) {
            addInviteBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroShopHomepageActivity_.this.addInviteBtn();
                }

            }
            );
        }
        if (cancelInviteBtn!= null) {
            cancelInviteBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroShopHomepageActivity_.this.cancelInviteBtn();
                }

            }
            );
        }
        if (acceptBtn!= null) {
            acceptBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroShopHomepageActivity_.this.acceptBtn();
                }

            }
            );
        }
        if (rejectBtn!= null) {
            rejectBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroShopHomepageActivity_.this.rejectBtn();
                }

            }
            );
        }
        // closeImg and privateChat are ImageViews that also act as click targets.
        if (closeImg!= null) {
            closeImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroShopHomepageActivity_.this.closeImg();
                }

            }
            );
        }
        if (privateChat!= null) {
            privateChat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroShopHomepageActivity_.this.privateChat();
                }

            }
            );
        }
        if (homeRB!= null) {
            // A checked-change listener fires on both checking and unchecking, so the handler
            // receives false as well as true and must test the flag.
            homeRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // The cast matches the type, because this listener is only attached to homeRB,
                    // which is a RadioButton.
                    MicroShopHomepageActivity_.this.homeRB(((RadioButton) compoundButton), checked);
                }

            }
            );
        }
        if (dynamicRB!= null) {
            dynamicRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Receives the same checked flag as homeRB's handler; each button reports only
                    // its own state change.
                    MicroShopHomepageActivity_.this.dynamicRB(((RadioButton) compoundButton), checked);
                }

            }
            );
        }
        // Called after every field and listener is set up, and again on each later setContentView.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MicroShopHomepageActivity_.IntentBuilder_>
    {

        /**
         * At most one fragment field is set, by the matching constructor; both are null when built
         * from a Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MicroShopHomepageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the context; the fragment is kept so it can
            // receive the result.
            super(fragment.getActivity(), MicroShopHomepageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MicroShopHomepageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, without lastOptions; then platform fragment, then Activity,
            // both with options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is nowhere to return a result, so the intent
                        // is started with options but no request code.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context regardless of which branch
            // performed the launch.
            return new PostActivityStarter(context);
        }

    }

}
