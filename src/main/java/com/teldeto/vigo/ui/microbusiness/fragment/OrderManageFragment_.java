/*
 * Binds the order-management layout's views and click and check handlers onto the fields and
 * methods of OrderManageFragment, using the AndroidAnnotations notifier. During onCreate, init_
 * registers this fragment with its own notifier. onCreateView keeps the parent's view or inflates
 * new_order_manager. onViewCreated then fires the notifier, which runs onViewChanged to look up
 * each view, attach listeners and finally call init(). onDestroyView clears those fields again,
 * and builder() creates instances carrying argument bundles.
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderManageFragment_
    extends OrderManageFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so that the registration in init_
        // lands on it; the previous notifier is put back afterwards so later registrations
        // elsewhere go where they did before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static OrderManageFragment_.FragmentBuilder_ builder() {
        return new OrderManageFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView or after onDestroyView, since contentView_ is null then;
        // the unchecked cast lets onViewChanged assign results straight into typed fields.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins; the layout is inflated only when the parent returns
        // null, and attachToRoot is false because the fragment manager attaches the returned view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.new_order_manager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old hierarchy be released while the fragment
        // object lives on; onViewChanged binds them again when a new view is created.
        contentView_ = null;
        commpage1 = null;
        commpage2 = null;
        commpage3 = null;
        commpage4 = null;
        commpage5 = null;
        orderRV = null;
        smartRefreshLayout = null;
        noOrderLL = null;
        queryStatsLL = null;
        endLL = null;
        titleTV = null;
        headLeft = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the parent's setup comes first; lookups in
        // onViewChanged depend on contentView_ already being set by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        commpage1 = (RadioButton) hasViews.internalFindViewById(R.id.commpage1);
        commpage2 = (RadioButton) hasViews.internalFindViewById(R.id.commpage2);
        commpage3 = (RadioButton) hasViews.internalFindViewById(R.id.commpage3);
        commpage4 = (RadioButton) hasViews.internalFindViewById(R.id.commpage4);
        commpage5 = (RadioButton) hasViews.internalFindViewById(R.id.commpage5);
        orderRV = (RecyclerView) hasViews.internalFindViewById(R.id.orderRV);
        smartRefreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout);
        noOrderLL = (LinearLayout) hasViews.internalFindViewById(R.id.noOrderLL);
        queryStatsLL = (LinearLayout) hasViews.internalFindViewById(R.id.queryStatsLL);
        endLL = (LinearLayout) hasViews.internalFindViewById(R.id.endLL);
        titleTV = (TextView) hasViews.internalFindViewById(R.id.titleTV);
        headLeft = (ImageButton) hasViews.internalFindViewById(R.id.headLeft);
        // Each listener is attached only if its id was found; an id absent from the layout gives
        // null and is skipped instead of throwing.
        if (queryStatsLL != null) {
            queryStatsLL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    queryStatsLL();
                }

            }
            );
        }
        if (commpage1 != null) {
            ((RadioButton) commpage1).setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Forwards both checking and unchecking to the parent's method of the same
                    // name, with the new checked state as the second argument.
                    commpage1(((RadioButton) compoundButton), b);
                }

            });
        }
        if (commpage2 != null) {
            ((RadioButton) commpage2).setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    commpage2(((RadioButton) compoundButton), b);
                }

            });
        }
        if (commpage3 != null) {
            ((RadioButton) commpage3).setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    commpage3(((RadioButton) compoundButton), b);
                }

            });
        }
        if (commpage4 != null) {
            ((RadioButton) commpage4).setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    commpage4(((RadioButton) compoundButton), b);
                }

            });
        }
        if (commpage5 != null) {
            ((RadioButton) commpage5).setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    commpage5(((RadioButton) compoundButton), b);
                }

            });
        }
        // Called last so the parent's init sees every field bound and every listener attached.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OrderManageFragment_.FragmentBuilder_, OrderManageFragment>
    {


        @Override
        public OrderManageFragment build() {
            // Applies the argument bundle collected by the builder and returns the subclass typed
            // as the parent class.
            OrderManageFragment_ fragment_ = new OrderManageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
