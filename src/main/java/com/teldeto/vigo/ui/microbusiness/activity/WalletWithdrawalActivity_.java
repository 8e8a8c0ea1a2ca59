/*
 * Subclass that wires WalletWithdrawalActivity to AndroidAnnotations. onCreate registers it as a
 * view-change listener, and each later setContentView call looks up the annotated views, attaches
 * their click handlers and runs init. The nested IntentBuilder_ starts the screen from a Context,
 * a platform Fragment or a support Fragment, so the result returns to whichever of them launched
 * it.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WalletWithdrawalActivity_ extends WalletWithdrawalActivity implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; every setContentView override pushes view changes through
     * it to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in only while init_ runs, so the static registration targets
        // this instance; the previous one is restored before any views exist.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers onViewChanged, so the view fields and init() are set up
        // only from this line on.
        setContentView(R.layout.activity_wallet_withdrawal_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked because T is erased; onViewChanged casts each result to its
        // concrete widget type.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies after the base call, so the new view hierarchy is
        // bound again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points return a builder; e.g. intent(context).startForResult(code) launches the screen
     * and waits for its result.
     */
    public static WalletWithdrawalActivity_.IntentBuilder_ intent(Context context) {
        return new WalletWithdrawalActivity_.IntentBuilder_(context);
    }

    public static WalletWithdrawalActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new WalletWithdrawalActivity_.IntentBuilder_(fragment);
    }

    public static WalletWithdrawalActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WalletWithdrawalActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are rebound from the current layout; any id missing from it leaves that field
        // null.
        headLeft = ((ImageButton) hasViews.internalFindViewById(R.id.headLeft));
        wechatTypeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.wechatTypeLL));
        bankTypeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.bankTypeLL));
        allLL = ((LinearLayout) hasViews.internalFindViewById(R.id.allLL));
        rateLL = ((LinearLayout) hasViews.internalFindViewById(R.id.rateLL));
        exceedLL = ((LinearLayout) hasViews.internalFindViewById(R.id.exceedLL));
        promotionLL = ((LinearLayout) hasViews.internalFindViewById(R.id.promotionLL));
        blankLL = ((LinearLayout) hasViews.internalFindViewById(R.id.blankLL));
        wechatInfo = ((TextView) hasViews.internalFindViewById(R.id.wechatInfo));
        cardInfo = ((TextView) hasViews.internalFindViewById(R.id.cardInfo));
        walletAmount = ((TextView) hasViews.internalFindViewById(R.id.walletAmount));
        allTV = ((TextView) hasViews.internalFindViewById(R.id.allTV));
        rateAmount = ((TextView) hasViews.internalFindViewById(R.id.rateAmount));
        amount = ((EditText) hasViews.internalFindViewById(R.id.amount));
        withdrawBtn = ((Button) hasViews.internalFindViewById(R.id.withdrawBtn));
        // A listener is attached only when its view exists, and it forwards to the matching @Click
        // method of the parent class.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WalletWithdrawalActivity_.this.headLeft();
                }
            }
            );
        }
        if (allLL!= null) {
            allLL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WalletWithdrawalActivity_.this.allLL();
                }
            }
            );
        }
        if (withdrawBtn!= null) {
            withdrawBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WalletWithdrawalActivity_.this.withdrawBtn();
                }
            }
            );
        }
        // init() runs last, after every field is set, because it uses promotionLL and the
        // presenter callbacks it starts touch the other views.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<WalletWithdrawalActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching constructor; startForResult checks them in
         * order.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, WalletWithdrawalActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The hosting activity serves as the context, while the fragment is kept so the result
            // is delivered back to it.
            super(fragment.getActivity(), WalletWithdrawalActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WalletWithdrawalActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment (without the options bundle), then platform fragment,
            // then activity context; any other context falls back to startActivity, where
            // requestCode is dropped and no result comes back.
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
            return new PostActivityStarter(context);
        }

    }

}
