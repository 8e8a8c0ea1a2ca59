/*
 * Subclass that binds SupplierCommodityManageFragment to its layout at runtime; builder() is the
 * way to create it. onCreate registers it with a view-change notifier, onCreateView inflates
 * supplier_commodity_manage, and onViewCreated fires the notifier. onViewChanged then looks up
 * each view field by id, attaches the click and checked-change handlers, and only after that calls
 * init(). onDestroyView clears the view references so they do not outlive the view.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupplierCommodityManageFragment_
    extends SupplierCommodityManageFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous notifier once onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout itself only when the parent class supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.supplier_commodity_manage, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Drops every view reference so the destroyed hierarchy is no longer reachable from the
        // fragment.
        smartRefreshLayout = null;
        noDataLL = null;
        endLL = null;
        helpLL = null;
        addCommodityLL = null;
        viewLL1 = null;
        viewLL2 = null;
        tutorialTV = null;
        commodityRV = null;
        inStock = null;
        notStock = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so onViewChanged can find views through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SupplierCommodityManageFragment_.FragmentBuilder_ builder() {
        return new SupplierCommodityManageFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        noDataLL = ((LinearLayout) hasViews.internalFindViewById(R.id.noDataLL));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        helpLL = ((LinearLayout) hasViews.internalFindViewById(R.id.helpLL));
        addCommodityLL = ((LinearLayout) hasViews.internalFindViewById(R.id.addCommodityLL));
        viewLL1 = ((LinearLayout) hasViews.internalFindViewById(R.id.viewLL1));
        viewLL2 = ((LinearLayout) hasViews.internalFindViewById(R.id.viewLL2));
        tutorialTV = ((TextView) hasViews.internalFindViewById(R.id.tutorialTV));
        commodityRV = ((RecyclerView) hasViews.internalFindViewById(R.id.commodityRV));
        inStock = ((RadioButton) hasViews.internalFindViewById(R.id.inStock));
        notStock = ((RadioButton) hasViews.internalFindViewById(R.id.notStock));
        // Each handler is attached only if its view was found in the layout.
        if (addCommodityLL!= null) {
            addCommodityLL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SupplierCommodityManageFragment_.this.addCommodityLL();
                }

            }
            );
        }
        if (inStock!= null) {
            // The checked flag is forwarded so the base handlers can ignore uncheck events.
            inStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    SupplierCommodityManageFragment_.this.inStock(((RadioButton) compoundButton), checked);
                }

            }
            );
        }
        if (notStock!= null) {
            notStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    SupplierCommodityManageFragment_.this.notStock(((RadioButton) compoundButton), checked);
                }

            }
            );
        }
        // init runs last because it checks inStock, whose listener must already be attached for
        // the first query to start.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SupplierCommodityManageFragment_.FragmentBuilder_, SupplierCommodityManageFragment>
    {


        @Override
        public SupplierCommodityManageFragment build() {
            // Creates the subclass rather than the base class, so the binding above is present,
            // and passes on the builder's arguments.
            SupplierCommodityManageFragment_ fragment_ = new SupplierCommodityManageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
