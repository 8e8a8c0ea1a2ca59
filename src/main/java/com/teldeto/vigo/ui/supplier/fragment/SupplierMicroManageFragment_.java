/*
 * Subclass that the fragment is instantiated as. It inflates supplier_micro_manage, binds each
 * view field by id once the view exists, attaches click listeners that forward to addMicroTV,
 * loadMoreTV and tutorialTV, and then calls init. The order is onCreate registering this fragment
 * as a view listener, onCreateView inflating, onViewCreated notifying, and onViewChanged binding.
 * onDestroyView clears the bindings again.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupplierMicroManageFragment_
    extends SupplierMicroManageFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, so every
     * lookup made at those times returns null.
     */
    private View contentView_;
    /**
     * Per-fragment notifier, so only this fragment's onViewChanged runs when its view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this fragment's notifier so that the registration in init_ lands on
        // it, then restores the previous notifier so any other registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it supplies one; otherwise it inflates the layout without
        // attaching it, leaving attachment to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.supplier_micro_manage, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference stops the destroyed view hierarchy from being held while
        // the fragment instance lives on, e.g. on the back stack; onViewChanged binds them again.
        contentView_ = null;
        noDataLL = null;
        newLL = null;
        newMicroLL = null;
        cooperateLL = null;
        cooperateMicroLL = null;
        endLL = null;
        helpLL = null;
        addSupplierLL = null;
        smartRefreshLayout = null;
        newMicroNum = null;
        cooperateMicroNum = null;
        tutorialTV = null;
        loadMoreTV = null;
        addMicroTV = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, after the parent's
        // onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noDataLL = ((LinearLayout) hasViews.internalFindViewById(R.id.noDataLL));
        newLL = ((LinearLayout) hasViews.internalFindViewById(R.id.newLL));
        newMicroLL = ((LinearLayout) hasViews.internalFindViewById(R.id.newMicroLL));
        cooperateLL = ((LinearLayout) hasViews.internalFindViewById(R.id.cooperateLL));
        cooperateMicroLL = ((LinearLayout) hasViews.internalFindViewById(R.id.cooperateMicroLL));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        helpLL = ((LinearLayout) hasViews.internalFindViewById(R.id.helpLL));
        addSupplierLL = ((LinearLayout) hasViews.internalFindViewById(R.id.addSupplierLL));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        newMicroNum = ((TextView) hasViews.internalFindViewById(R.id.newMicroNum));
        cooperateMicroNum = ((TextView) hasViews.internalFindViewById(R.id.cooperateMicroNum));
        tutorialTV = ((TextView) hasViews.internalFindViewById(R.id.tutorialTV));
        loadMoreTV = ((TextView) hasViews.internalFindViewById(R.id.loadMoreTV));
        addMicroTV = ((TextView) hasViews.internalFindViewById(R.id.addMicroTV));
        {
            View view = hasViews.internalFindViewById(R.id.addMicroTV);
            // A listener is attached only if the layout contains this id.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SupplierMicroManageFragment_.this.addMicroTV();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.loadMoreTV);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SupplierMicroManageFragment_.this.loadMoreTV();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.tutorialTV);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SupplierMicroManageFragment_.this.tutorialTV();
                    }

                }
                );
            }
        }
        // init runs last, so every field above is bound when it uses them; it runs again each time
        // the view is recreated.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SupplierMicroManageFragment>
    {


        @Override
        public SupplierMicroManageFragment build() {
            // The builder returns this subclass so that the binding above takes effect, with the
            // collected arguments attached.
            SupplierMicroManageFragment_ fragment_ = new SupplierMicroManageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
