/*
 * Subclass of UserFragment that supplies the fragment_user layout, binds the parent's view fields,
 * and attaches click listeners that forward each click to the parent method named after that view.
 * In onCreate it temporarily installs this instance's notifier as the current one, so init_
 * registers this fragment as its view-change listener. onViewCreated then fires that notifier,
 * which calls onViewChanged to look up every view by id in contentView_, wire the listeners and
 * finally call the parent's init(). onDestroyView releases contentView_ and all bound views, and
 * FragmentBuilder_ creates instances with an arguments bundle.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserFragment_
    extends UserFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds this fragment as its listener once onCreate has run, and
     * that onViewCreated fires to trigger view binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, which
     * makes every internalFindViewById lookup return null at those times.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current static one and returns the
        // old one, so the registration inside init_ lands here. Restoring the previous notifier
        // afterwards keeps listeners registered later by other components out of this fragment's
        // notifier. init_ must run between the two swaps.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // A null root yields null rather than an exception, so lookups made with no view make
        // onViewChanged skip the listener setup. The cast to T is unchecked and fails only when
        // the caller assigns the result to an incompatible type.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to build the view. Only when it returns null is
        // fragment_user inflated, with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_user, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the parent's teardown, every view reference is cleared so the old hierarchy is not
        // held while the fragment instance survives without a view. The next onCreateView and
        // onViewCreated pair binds them again.
        super.onDestroyView();
        contentView_ = null;
        headImg = null;
        waitPaymentImg = null;
        waitShipImg = null;
        waitReceiptImg = null;
        waitEvaluationImg = null;
        afterSaleImg = null;
        loginOrRegisterTV = null;
        username = null;
        usertype = null;
        allOrderTV = null;
        attentionMBNum = null;
        attentionCommodityNum = null;
        attentionSCNum = null;
        userInfoLL = null;
        waitPaymentNumLL = null;
        waitShipNumLL = null;
        waitReceiptNumLL = null;
        waitEvaluationNumLL = null;
        afterSaleNumLL = null;
        waitPaymentRL = null;
        waitShipRL = null;
        waitReceiptRL = null;
        waitEvaluationRL = null;
        afterSaleRL = null;
        shoppingCartRL = null;
        attentionMBRL = null;
        attentionCommodityRL = null;
        helpManualRL = null;
        smartRefreshLayout = null;
        topView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current. This is onViewChangedNotifier_ only
        // because onCreate swapped it in before calling init_, so calling init_ anywhere else
        // would attach the listener to a different notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated and calls onViewChanged with this fragment as the
        // HasViews source, so lookups go through contentView_, which is already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use is builder().build(), optionally after adding arguments, and it returns a new
     * UserFragment_ typed as UserFragment.
     */
    public static UserFragment_.FragmentBuilder_ builder() {
        return new UserFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is resolved through internalFindViewById on contentView_. An id missing from
        // the layout gives null, and casting null succeeds, so only the listener setup below
        // guards against missing views.
        headImg = ((ImageView) hasViews.internalFindViewById(R.id.headImg));
        waitPaymentImg = ((ImageView) hasViews.internalFindViewById(R.id.waitPaymentImg));
        waitShipImg = ((ImageView) hasViews.internalFindViewById(R.id.waitShipImg));
        waitReceiptImg = ((ImageView) hasViews.internalFindViewById(R.id.waitReceiptImg));
        waitEvaluationImg = ((ImageView) hasViews.internalFindViewById(R.id.waitEvaluationImg));
        afterSaleImg = ((ImageView) hasViews.internalFindViewById(R.id.afterSaleImg));
        loginOrRegisterTV = ((TextView) hasViews.internalFindViewById(R.id.loginOrRegisterTV));
        username = ((TextView) hasViews.internalFindViewById(R.id.username));
        usertype = ((TextView) hasViews.internalFindViewById(R.id.usertype));
        allOrderTV = ((TextView) hasViews.internalFindViewById(R.id.allOrderTV));
        attentionMBNum = ((TextView) hasViews.internalFindViewById(R.id.attentionMBNum));
        attentionCommodityNum = ((TextView) hasViews.internalFindViewById(R.id.attentionCommodityNum));
        attentionSCNum = ((TextView) hasViews.internalFindViewById(R.id.attentionSCNum));
        userInfoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.userInfoLL));
        waitPaymentNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.waitPaymentNumLL));
        waitShipNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.waitShipNumLL));
        waitReceiptNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.waitReceiptNumLL));
        waitEvaluationNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.waitEvaluationNumLL));
        afterSaleNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.afterSaleNumLL));
        waitPaymentRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.waitPaymentRL));
        waitShipRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.waitShipRL));
        waitReceiptRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.waitReceiptRL));
        waitEvaluationRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.waitEvaluationRL));
        afterSaleRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.afterSaleRL));
        shoppingCartRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.shoppingCartRL));
        attentionMBRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.attentionMBRL));
        attentionCommodityRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.attentionCommodityRL));
        helpManualRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.helpManualRL));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        topView = ((TextView) hasViews.internalFindViewById(R.id.topView));
        // A listener is attached only when the view exists. Each listener calls the parent method
        // with the same name as the view, so renaming a view field or a handler in the parent
        // breaks this link.
        if (loginOrRegisterTV!= null) {
            loginOrRegisterTV.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    loginOrRegisterTV();
                }

            }
            );
        }
        if (headImg!= null) {
            headImg.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    headImg();
                }

            }
            );
        }
        if (userInfoLL!= null) {
            userInfoLL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    userInfoLL();
                }

            }
            );
        }
        if (allOrderTV!= null) {
            allOrderTV.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    allOrderTV();
                }

            }
            );
        }
        if (waitPaymentRL!= null) {
            waitPaymentRL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    waitPaymentRL();
                }

            }
            );
        }
        if (waitShipRL!= null) {
            waitShipRL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    waitShipRL();
                }

            }
            );
        }
        if (waitReceiptRL!= null) {
            waitReceiptRL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    waitReceiptRL();
                }

            }
            );
        }
        if (waitEvaluationRL!= null) {
            waitEvaluationRL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    waitEvaluationRL();
                }

            }
            );
        }
        if (afterSaleRL!= null) {
            afterSaleRL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    afterSaleRL();
                }

            }
            );
        }
        if (shoppingCartRL!= null) {
            shoppingCartRL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    shoppingCartRL();
                }

            }
            );
        }
        if (attentionMBRL!= null) {
            attentionMBRL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    attentionMBRL();
                }

            }
            );
        }
        if (attentionCommodityRL!= null) {
            attentionCommodityRL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    attentionCommodityRL();
                }

            }
            );
        }
        if (helpManualRL!= null) {
            helpManualRL.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    helpManualRL();
                }

            }
            );
        }
        // The parent's init() runs last, after every field is bound and every click listener is
        // set, so it can use all of them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<UserFragment_.FragmentBuilder_, com.teldeto.vigo.ui.common.fragment.UserFragment>
    {


        @Override
        public com.teldeto.vigo.ui.common.fragment.UserFragment build() {
            // The accumulated args bundle from FragmentBuilder becomes the fragment's arguments.
            // Returning the subclass keeps the binding behaviour above for fragments created
            // through the builder.
            UserFragment_ fragment_ = new UserFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
