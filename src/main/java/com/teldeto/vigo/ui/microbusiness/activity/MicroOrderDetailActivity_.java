/*
 * Order-detail activity that, once its layout is in place, looks up its layouts, buttons, images
 * and text views. It routes taps on fourteen of those views to same-named no-argument methods of
 * MicroOrderDetailActivity, then calls init(). The lifecycle order is: swap in this instance's
 * notifier, register as listener, run super.onCreate, restore the notifier, and set the layout.
 * Setting the layout fires the notifier and runs the binding. Static intent(...) methods return a
 * builder whose startForResult launches from a support fragment, a platform fragment or a Context,
 * whichever the builder was made with.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MicroOrderDetailActivity_
    extends MicroOrderDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance. The setContentView overloads fire it, and onViewChanged reaches it
     * through the registration done in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier before super.onCreate ties any listener registered
        // during superclass creation to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Restoring the saved notifier straight after super.onCreate keeps later registrations
        // from landing on this activity.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields stay null until this line returns, so code in the superclass onCreate
        // cannot rely on them.
        setContentView(R.layout.activity_micro_order_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup in the current content view; a missing id yields null, not an exception.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which at this point is
        // onViewChangedNotifier_ because of the swap in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is inflated lets onViewChanged find the views. Each call
        // rebinds every field and re-runs init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Same ordering as the id-based overload: content first, then notification.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Same ordering as the other overloads, so any content change rebinds the fields and
        // re-runs init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Any of the three intent overloads returns a fresh builder. Which one is used fixes the
     * launch path later taken by startForResult.
     */
    public static MicroOrderDetailActivity_.IntentBuilder_ intent(Context context) {
        return new MicroOrderDetailActivity_.IntentBuilder_(context);
    }

    public static MicroOrderDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MicroOrderDetailActivity_.IntentBuilder_(fragment);
    }

    public static MicroOrderDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MicroOrderDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup casts to the field's widget type, so a layout id holding a different widget
        // throws ClassCastException during binding.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        // Layout containers are only bound here; no handler is attached to them in this method.
        bottomLL = ((LinearLayout) hasViews.internalFindViewById(R.id.bottomLL));
        timingLL = ((LinearLayout) hasViews.internalFindViewById(R.id.timingLL));
        refundLL = ((LinearLayout) hasViews.internalFindViewById(R.id.refundLL));
        commodityLL = ((LinearLayout) hasViews.internalFindViewById(R.id.commodityLL));
        payInfoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.payInfoLL));
        logisticsInfoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.logisticsInfoLL));
        payTypeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.payTypeLL));
        paySuccessLL = ((LinearLayout) hasViews.internalFindViewById(R.id.paySuccessLL));
        denialLL = ((LinearLayout) hasViews.internalFindViewById(R.id.denialLL));
        paySuccessButtonLL = ((LinearLayout) hasViews.internalFindViewById(R.id.paySuccessButtonLL));
        // Of the buttons bound from here on, all get a click handler below.
        cancelOrderBtn = ((Button) hasViews.internalFindViewById(R.id.cancelOrderBtn));
        payImmediatelyBtn = ((Button) hasViews.internalFindViewById(R.id.payImmediatelyBtn));
        cancelApplyRefundBtn = ((Button) hasViews.internalFindViewById(R.id.cancelApplyRefundBtn));
        applyRefundBtn = ((Button) hasViews.internalFindViewById(R.id.applyRefundBtn));
        refundDealWithBtn = ((Button) hasViews.internalFindViewById(R.id.refundDealWithBtn));
        copyBtn = ((Button) hasViews.internalFindViewById(R.id.copyBtn));
        logisticsBtn = ((Button) hasViews.internalFindViewById(R.id.logisticsBtn));
        updateAddressBtn = ((Button) hasViews.internalFindViewById(R.id.updateAddressBtn));
        continueBuyBtn = ((Button) hasViews.internalFindViewById(R.id.continueBuyBtn));
        backStoreBtn = ((Button) hasViews.internalFindViewById(R.id.backStoreBtn));
        copylogisticsInfoBtn = ((Button) hasViews.internalFindViewById(R.id.copylogisticsInfoBtn));
        weChatShare = ((Button) hasViews.internalFindViewById(R.id.weChatShare));
        // The image and text views are bound without handlers; this method only assigns the
        // fields.
        statusImg = ((ImageView) hasViews.internalFindViewById(R.id.statusImg));
        sellerShopImg = ((ImageView) hasViews.internalFindViewById(R.id.sellerShopImg));
        titleTV = ((TextView) hasViews.internalFindViewById(R.id.titleTV));
        orderStatus = ((TextView) hasViews.internalFindViewById(R.id.orderStatus));
        timeRemainingDefray = ((TextView) hasViews.internalFindViewById(R.id.timeRemainingDefray));
        needAmount = ((TextView) hasViews.internalFindViewById(R.id.needAmount));
        sellerShopName = ((TextView) hasViews.internalFindViewById(R.id.sellerShopName));
        sellerShopArea = ((TextView) hasViews.internalFindViewById(R.id.sellerShopArea));
        orderNoTV = ((TextView) hasViews.internalFindViewById(R.id.orderNoTV));
        orderTime = ((TextView) hasViews.internalFindViewById(R.id.orderTime));
        payType = ((TextView) hasViews.internalFindViewById(R.id.payType));
        payTime = ((TextView) hasViews.internalFindViewById(R.id.payTime));
        logisticsName = ((TextView) hasViews.internalFindViewById(R.id.logisticsName));
        logisticsNo = ((TextView) hasViews.internalFindViewById(R.id.logisticsNo));
        receiverName = ((TextView) hasViews.internalFindViewById(R.id.receiverName));
        receiverAddress = ((TextView) hasViews.internalFindViewById(R.id.receiverAddress));
        totalPrice = ((TextView) hasViews.internalFindViewById(R.id.totalPrice));
        actualPrice = ((TextView) hasViews.internalFindViewById(R.id.actualPrice));
        refundStatus = ((TextView) hasViews.internalFindViewById(R.id.refundStatus));
        refundReason = ((TextView) hasViews.internalFindViewById(R.id.refundReason));
        denialReason = ((TextView) hasViews.internalFindViewById(R.id.denialReason));
        receiverRemarks = ((TextView) hasViews.internalFindViewById(R.id.receiverRemarks));
        // The scroll view is bound for use elsewhere and gets no listener here.
        scrollView = ((ScrollView) hasViews.internalFindViewById(R.id.scrollView));
        // A RelativeLayout, not a button, that is nonetheless wired as clickable below.
        logisticsInfoRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.logisticsInfoRL));
        // Each handler is attached only when its view was found, so a layout lacking an id skips
        // that handler instead of failing.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The clicked View is not passed on; each superclass handler takes no
                    // arguments.
                    MicroOrderDetailActivity_.this.headLeft();
                }

            }
            );
        }
        // Handlers are attached in a fixed order, but each acts independently of the others.
        if (payImmediatelyBtn!= null) {
            payImmediatelyBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.payImmediatelyBtn();
                }

            }
            );
        }
        if (cancelOrderBtn!= null) {
            cancelOrderBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.cancelOrderBtn();
                }

            }
            );
        }
        if (applyRefundBtn!= null) {
            applyRefundBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.applyRefundBtn();
                }

            }
            );
        }
        if (cancelApplyRefundBtn!= null) {
            cancelApplyRefundBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.cancelApplyRefundBtn();
                }

            }
            );
        }
        if (refundDealWithBtn!= null) {
            refundDealWithBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.refundDealWithBtn();
                }

            }
            );
        }
        if (copyBtn!= null) {
            copyBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.copyBtn();
                }

            }
            );
        }
        // The row's click goes to the method named logisticsInfoRL, separate from the handler
        // bound for logisticsBtn.
        if (logisticsInfoRL!= null) {
            logisticsInfoRL.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.logisticsInfoRL();
                }

            }
            );
        }
        if (logisticsBtn!= null) {
            logisticsBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.logisticsBtn();
                }

            }
            );
        }
        if (updateAddressBtn!= null) {
            updateAddressBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.updateAddressBtn();
                }

            }
            );
        }
        // copyBtn and copylogisticsInfoBtn are separate views with separate handlers.
        if (copylogisticsInfoBtn!= null) {
            copylogisticsInfoBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.copylogisticsInfoBtn();
                }

            }
            );
        }
        if (continueBuyBtn!= null) {
            continueBuyBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.continueBuyBtn();
                }

            }
            );
        }
        if (backStoreBtn!= null) {
            backStoreBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.backStoreBtn();
                }

            }
            );
        }
        // Last of the fourteen click handlers; after this the binding is complete.
        if (weChatShare!= null) {
            weChatShare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MicroOrderDetailActivity_.this.weChatShare();
                }

            }
            );
        }
        // init() runs only after all fields are assigned and the handlers are attached, and runs
        // again on every later setContentView call.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MicroOrderDetailActivity_.IntentBuilder_>
    {

        /**
         * At most one fragment field is non-null, set by the matching constructor; the Context
         * constructor leaves both null.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MicroOrderDetailActivity_.class);
        }

        /**
         * The fragment's host activity serves as the builder's context, and the fragment is kept
         * so the result returns to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MicroOrderDetailActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Same as the platform-fragment constructor, but for the support-library fragment type.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MicroOrderDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment takes priority, and its call does not forward lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The platform fragment receives the result and also gets lastOptions.
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        // With no fragment, an Activity context launches through ActivityCompat so
                        // the result reaches that activity.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context has no way to receive a result, so the request
                        // code is dropped and the intent is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter is always built from the builder's context, whichever branch launched
            // the intent.
            return new PostActivityStarter(context);
        }

    }

}
