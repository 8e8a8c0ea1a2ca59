/*
 * Binds the views of the fragment_my_shop layout to the fields inherited from MyShopFragment,
 * routes their clicks to the parent's same-named methods, and offers a builder that creates
 * instances with an argument bundle. onCreate installs this fragment's own notifier and registers
 * the fragment as its listener. onCreateView keeps or inflates the root view, and onViewCreated
 * then fires the notifier, which runs onViewChanged. onViewChanged looks up each view through
 * internalFindViewById, attaches the click listeners and finally calls init(). onDestroyView
 * clears the root and every bound field, so the next view creation must bind them again.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class MyShopFragment_
    extends MyShopFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView; every lookup in internalFindViewById goes through it,
     * and it is null before the view exists and after onDestroyView.
     */
    private View contentView_;
    /**
     * Holds the listener that init_ registers during onCreate; notifyViewChanged on it in
     * onViewCreated is what triggers the binding in onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one, so the registration done
        // in init_ lands here; the notifier it returns is put back afterwards so later
        // registrations elsewhere do not reach this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs inside the swapped window, before super.onCreate, so the fragment is already
        // registered whatever the parent does during creation.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // With no root view every lookup yields null, so a binding pass at that point would leave
        // all fields null and attach no listeners.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent wins; the layout is inflated only when super returns null,
        // with attachToRoot false because the fragment manager adds the view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_shop, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and each bound field lets the destroyed view hierarchy be released;
        // any use of these fields before the next onViewCreated sees null.
        contentView_ = null;
        microSettingRL = null;
        microWalletRL = null;
        microOwnerRL = null;
        withdrawSettingRL = null;
        privacySettingsRL = null;
        helpManualRL = null;
        printingSettingsRL = null;
        headImg = null;
        waitPaymentImg = null;
        waitShipImg = null;
        waitReceiptImg = null;
        topView = null;
        loginOrRegisterTV = null;
        username = null;
        userGenre = null;
        usertype = null;
        levelTV = null;
        waitPaymentTV = null;
        waitShipTV = null;
        waitReceiptTV = null;
        isPerfect = null;
        smartRefreshLayout = null;
        userInfoLL = null;
        genreLL = null;
        waitPaymentNumLL = null;
        waitShipNumLL = null;
        waitReceiptNumLL = null;
        waitEvaluationNumLL = null;
        connecitonTimedOutLL = null;
        storeOperationLL = null;
        isVerified = null;
        isWithdraw = null;
        nickName = null;
        totalAmount = null;
        refresh = null;
    }

    /**
     * Registers this fragment with whichever notifier is current; it is only called from onCreate
     * while this fragment's own notifier is installed.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, so the parent's onViewCreated runs before the fields
        // below are bound in this pass.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use is builder(), optional argument setters inherited from FragmentBuilder, then
     * build().
     */
    public static MyShopFragment_.FragmentBuilder_ builder() {
        return new MyShopFragment_.FragmentBuilder_();
    }

    /**
     * Each field is cast to its declared widget type, so a layout id whose view has another type
     * throws ClassCastException here, while an id missing from the layout just leaves the field
     * null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        microSettingRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microSettingRL));
        microWalletRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microWalletRL));
        microOwnerRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microOwnerRL));
        withdrawSettingRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.withdrawSettingRL));
        privacySettingsRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.privacySettingsRL));
        helpManualRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.helpManualRL));
        printingSettingsRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.printingSettingsRL));
        headImg = ((ImageView) hasViews.internalFindViewById(R.id.headImg));
        waitPaymentImg = ((ImageView) hasViews.internalFindViewById(R.id.waitPaymentImg));
        waitShipImg = ((ImageView) hasViews.internalFindViewById(R.id.waitShipImg));
        waitReceiptImg = ((ImageView) hasViews.internalFindViewById(R.id.waitReceiptImg));
        topView = ((TextView) hasViews.internalFindViewById(R.id.topView));
        loginOrRegisterTV = ((TextView) hasViews.internalFindViewById(R.id.loginOrRegisterTV));
        username = ((TextView) hasViews.internalFindViewById(R.id.username));
        userGenre = ((TextView) hasViews.internalFindViewById(R.id.userGenre));
        usertype = ((TextView) hasViews.internalFindViewById(R.id.usertype));
        levelTV = ((TextView) hasViews.internalFindViewById(R.id.levelTV));
        waitPaymentTV = ((TextView) hasViews.internalFindViewById(R.id.waitPaymentTV));
        waitShipTV = ((TextView) hasViews.internalFindViewById(R.id.waitShipTV));
        waitReceiptTV = ((TextView) hasViews.internalFindViewById(R.id.waitReceiptTV));
        isPerfect = ((TextView) hasViews.internalFindViewById(R.id.isPerfect));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        userInfoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.userInfoLL));
        genreLL = ((LinearLayout) hasViews.internalFindViewById(R.id.genreLL));
        waitPaymentNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.waitPaymentNumLL));
        waitShipNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.waitShipNumLL));
        waitReceiptNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.waitReceiptNumLL));
        waitEvaluationNumLL = ((LinearLayout) hasViews.internalFindViewById(R.id.waitEvaluationNumLL));
        connecitonTimedOutLL = ((LinearLayout) hasViews.internalFindViewById(R.id.connecitonTimedOutLL));
        storeOperationLL = ((LinearLayout) hasViews.internalFindViewById(R.id.storeOperationLL));
        isVerified = ((TextView) hasViews.internalFindViewById(R.id.isVerified));
        isWithdraw = ((TextView) hasViews.internalFindViewById(R.id.isWithdraw));
        nickName = ((TextView) hasViews.internalFindViewById(R.id.nickName));
        totalAmount = ((TextView) hasViews.internalFindViewById(R.id.totalAmount));
        refresh = ((Button) hasViews.internalFindViewById(R.id.refresh));
        {
            View view = hasViews.internalFindViewById(R.id.waitPaymentNumLL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        waitPaymentNumLL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.waitShipNumLL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        waitShipNumLL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.waitReceiptNumLL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        waitReceiptNumLL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.waitEvaluationNumLL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        waitEvaluationNumLL();
                    }

                }
                );
            }
        }
        {
            // The rows bound here carry click listeners as well, but not every bound field gets
            // one; labels such as username or totalAmount are bound only for display.
            View view = hasViews.internalFindViewById(R.id.microSettingRL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        microSettingRL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.microOwnerRL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        microOwnerRL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.withdrawSettingRL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        withdrawSettingRL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.privacySettingsRL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        privacySettingsRL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.printingSettingsRL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        printingSettingsRL();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.microWalletRL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        microWalletRL();
                    }

                }
                );
            }
        }
        {
            // The refresh button is wired in the same way, calling refresh(), so it works only
            // when the layout contains a view with that id.
            View view = hasViews.internalFindViewById(R.id.refresh);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        refresh();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.loginOrRegisterTV);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        loginOrRegisterTV();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.headImg);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        headImg();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.helpManualRL);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        helpManualRL();
                    }

                }
                );
            }
        }
        // init() runs last, after every field and listener is in place, so the parent can use the
        // bound views there.
        init();
    }

    /**
     * Collects fragment arguments in the inherited args bundle before an instance exists.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<MyShopFragment_.FragmentBuilder_, MyShopFragment>
    {


        @Override
        public MyShopFragment build() {
            // Instantiates this subclass rather than MyShopFragment so the view binding and click
            // wiring above apply, though the declared return type is the parent.
            MyShopFragment_ fragment_ = new MyShopFragment_();
            // Arguments are set right after construction, before the fragment is added anywhere,
            // so the parent can read them from its lifecycle callbacks.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
