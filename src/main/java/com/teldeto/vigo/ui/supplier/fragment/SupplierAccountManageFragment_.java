/*
 * Adds view binding and click wiring to SupplierAccountManageFragment, inflating
 * supplier_account_manage only when the parent makes no view. onCreate registers this fragment on
 * its own notifier, and onViewCreated fires it. onViewChanged then looks up the eight views
 * through internalFindViewById, sets listeners on the four rows and runs the parent's init.
 * onDestroyView releases the root and all bound views, and the builder produces instances with an
 * arguments bundle.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupplierAccountManageFragment_
    extends SupplierAccountManageFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public SupplierAccountManageFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes init_'s static registration land on it; the
        // previous notifier is restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        // With no root view every lookup returns null. Because the cast is unchecked, a wrong
        // target type fails only where the result is assigned.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout named in the parent's @EFragment is supplied here only if super returns
            // null; attachToRoot is false since the fragment manager attaches the view.
            contentView_ = inflater.inflate(R.layout.supplier_account_manage, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view tree be collected while the fragment object
        // may live on, for example on the back stack.
        contentView_ = null;
        microSettingRL = null;
        microWalletRL = null;
        microOwnerRL = null;
        withdrawSettingRL = null;
        walletBalance = null;
        isVerified = null;
        isWithdraw = null;
        smartRefreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SupplierAccountManageFragment_ .FragmentBuilder_ builder() {
        return new SupplierAccountManageFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        microSettingRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microSettingRL));
        microWalletRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microWalletRL));
        microOwnerRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.microOwnerRL));
        withdrawSettingRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.withdrawSettingRL));
        walletBalance = ((TextView) hasViews.internalFindViewById(R.id.walletBalance));
        isVerified = ((TextView) hasViews.internalFindViewById(R.id.isVerified));
        isWithdraw = ((TextView) hasViews.internalFindViewById(R.id.isWithdraw));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        // A missing id leaves a field null and skips its listener rather than failing. isVerified,
        // isWithdraw and walletBalance get no listener because the parent declares no click
        // handler for them.
        if (microSettingRL!= null) {
            microSettingRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    microSettingRL();
                }
            });
        }
        if (microOwnerRL!= null) {
            microOwnerRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    microOwnerRL();
                }
            });
        }
        if (withdrawSettingRL!= null) {
            withdrawSettingRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    withdrawSettingRL();
                }
            });
        }
        if (microWalletRL!= null) {
            microWalletRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    microWalletRL();
                }
            });
        }
        // init must run last. It calls initSmartRefreshLayout, which dereferences
        // smartRefreshLayout, and the wallet request it starts later writes to walletBalance, so
        // both must be bound first.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SupplierAccountManageFragment>
    {


        @Override
        public SupplierAccountManageFragment build() {
            // build hands back the subclass with the builder's arguments attached, typed as the
            // parent.
            SupplierAccountManageFragment_ fragment_ = new SupplierAccountManageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
