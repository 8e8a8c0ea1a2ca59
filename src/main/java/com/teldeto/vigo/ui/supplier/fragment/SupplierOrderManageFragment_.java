/*
 * Subclass of SupplierOrderManageFragment that supplies its view, binds its widget fields and
 * routes widget events to the base class's handler methods. onCreate registers this object on a
 * private OnViewChangedNotifier, and onCreateView keeps the root view in contentView_.
 * onViewCreated then fires that notifier, which calls onViewChanged; there each field is looked up
 * through internalFindViewById on that root, listeners are attached and init() runs. onDestroyView
 * clears the root and all bound fields, so the same cycle can repeat when the view is created
 * again. FragmentBuilder_ creates instances of this subclass with an arguments Bundle.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupplierOrderManageFragment_ extends SupplierOrderManageFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. This fragment is registered on it in onCreate, and onViewCreated
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root returned by onCreateView and searched by internalFindViewById. It is null before
     * onCreateView and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds the listener to whichever notifier is current. This
        // notifier is therefore swapped in first, and the previous one is kept so it can be
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while the swap is in place. Called before the swap or after the restore,
        // it would register this fragment on another notifier, and onViewCreated would not reach
        // onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, leaving the shared current-notifier slot
        // as it was found.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the view is not yet created or has been destroyed. If the id names a
        // different widget class, the erased cast does not fail here; the ClassCastException
        // surfaces at the caller's explicit cast.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class gets the first chance to build the view. The default layout is inflated
        // only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            contentView_ = inflater.inflate(R.layout.supplier_order_manager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and every bound widget lets the destroyed hierarchy be collected while
        // the fragment instance lives on, for example on the back stack. onViewChanged reassigns
        // all of them, so these fields are null only between onDestroyView and the next
        // onViewCreated.
        contentView_ = null;
        commpage1 = null;
        commpage2 = null;
        commpage3 = null;
        commpage4 = null;
        commpage5 = null;
        orderRV = null;
        smartRefreshLayout = null;
        queryStatsLL = null;
        endLL = null;
        noOrderLL = null;
        settlement = null;
        batchPrintingLL = null;
        tutorialTV = null;
        orderTotalTV = null;
        batchPrintingCB = null;
        batchPrintingButton = null;
        searchOrder = null;
        searchContent = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs before binding, so on the first creation the base class's onViewCreated sees
        // the widget fields still null. The notifier then calls onViewChanged(this).
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Create the fragment through this builder: add arguments with its arg methods, then call
     * build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches this fragment's root, so a field stays null if its id is missing
        // from the inflated layout. 18 widgets are bound in total.
        commpage1 = ((RadioButton) hasViews.internalFindViewById(R.id.commpage1));
        commpage2 = ((RadioButton) hasViews.internalFindViewById(R.id.commpage2));
        commpage3 = ((RadioButton) hasViews.internalFindViewById(R.id.commpage3));
        commpage4 = ((RadioButton) hasViews.internalFindViewById(R.id.commpage4));
        commpage5 = ((RadioButton) hasViews.internalFindViewById(R.id.commpage5));
        orderRV = ((RecyclerView) hasViews.internalFindViewById(R.id.orderRV));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        queryStatsLL = ((LinearLayout) hasViews.internalFindViewById(R.id.queryStatsLL));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        noOrderLL = ((LinearLayout) hasViews.internalFindViewById(R.id.noOrderLL));
        settlement = ((LinearLayout) hasViews.internalFindViewById(R.id.settlement));
        batchPrintingLL = ((LinearLayout) hasViews.internalFindViewById(R.id.batchPrintingLL));
        tutorialTV = ((TextView) hasViews.internalFindViewById(R.id.tutorialTV));
        orderTotalTV = ((TextView) hasViews.internalFindViewById(R.id.orderTotalTV));
        batchPrintingCB = ((CheckBox) hasViews.internalFindViewById(R.id.batchPrintingCB));
        batchPrintingButton = ((Button) hasViews.internalFindViewById(R.id.batchPrintingButton));
        searchOrder = ((Button) hasViews.internalFindViewById(R.id.searchOrder));
        searchContent = ((EditText) hasViews.internalFindViewById(R.id.searchContent));
        // Listeners are attached only to widgets that were found. A layout without one of these
        // ids skips that handler instead of throwing NullPointerException.
        if (tutorialTV != null) {
            tutorialTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    tutorialTV();
                }
            });
        }
        if (queryStatsLL != null) {
            queryStatsLL.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    queryStatsLL();
                }
            });
        }
        if (batchPrintingCB != null) {
            batchPrintingCB.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Unlike the other click handlers, this one passes the clicked view, so
                    // batchPrintingCB can read the CheckBox it came from.
                    batchPrintingCB(view);
                }
            });
        }
        if (searchOrder != null) {
            searchOrder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    searchOrder();
                }
            });
        }
        if (batchPrintingButton != null) {
            batchPrintingButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    batchPrintingButton();
                }
            });
        }
        if (commpage1 != null) {
            // The checked-change listener fires on both transitions. Each commpage handler
            // receives true when its button becomes checked and false when it is unchecked,
            // including changes made with setChecked in code.
            commpage1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    commpage1(b);
                }
            });
        }
        if (commpage2 != null) {
            commpage2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    commpage2(b);
                }
            });
        }
        if (commpage3 != null) {
            commpage3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    commpage3(b);
                }
            });
        }
        if (commpage4 != null) {
            commpage4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    commpage4(b);
                }
            });
        }
        if (commpage5 != null) {
            commpage5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    commpage5(b);
                }
            });
        }
        // init() runs last, after every field is bound and every listener attached. It runs again
        // each time a new view is created.
        init();
    }

    /**
     * Builder whose build() returns the SupplierOrderManageFragment_ subclass, typed as the base
     * class.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SupplierOrderManageFragment> {


        @Override
        public SupplierOrderManageFragment build() {
            SupplierOrderManageFragment_ fragment_ = new SupplierOrderManageFragment_();
            // args is the Bundle filled by the builder's argument methods. The fragment reads it
            // back through getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
