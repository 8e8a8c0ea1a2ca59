/*
 * Subclass of HomeCommodityMmanageFragment that does the view binding and click wiring its
 * annotations declare. onCreate registers this fragment with its own notifier, and onCreateView
 * inflates home_commodity_manage when the parent gives no view. onViewCreated then fires the
 * notifier, which runs onViewChanged: each view is looked up by id, tutorialTV's click is hooked,
 * and init is called. onDestroyView drops every view reference. builder() creates instances of
 * this subclass with arguments attached.
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeCommodityMmanageFragment_ extends HomeCommodityMmanageFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own while init_ registers, so
        // the listener lands on onViewChangedNotifier_; the previous notifier is restored
        // afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, so lookups then return null
        // instead of throwing.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout only when the parent returns no view; attachToRoot is false because
        // the fragment manager adds the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.home_commodity_manage, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView; the next onViewChanged assigns them again from the
        // new view.
        contentView_ = null;
        smartRefreshLayout = null;
        noDataLL = null;
        endLL = null;
        tutorialTV = null;
        listView = null;
        commodityRL = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, so every bound field is set before init runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        smartRefreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout);
        noDataLL = (LinearLayout) hasViews.internalFindViewById(R.id.noDataLL);
        endLL = (LinearLayout) hasViews.internalFindViewById(R.id.endLL);
        tutorialTV = (TextView) hasViews.internalFindViewById(R.id.tutorialTV);
        listView = (ExpandableListView) hasViews.internalFindViewById(R.id.listView);
        commodityRL = (RelativeLayout) hasViews.internalFindViewById(R.id.commodityRL);
        // The click is hooked only if the layout has a view with this id.
        if (tutorialTV != null) {
            tutorialTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeCommodityMmanageFragment_.this.tutorialTV();
                }
            });
        }
        // Runs each time a view is created, so a recreated view sets up the refresh layout and
        // requests data again.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HomeCommodityMmanageFragment> {

        @Override
        public HomeCommodityMmanageFragment build() {
            // Creates the subclass rather than the parent, so the view binding above takes place.
            HomeCommodityMmanageFragment_ fragment_ = new HomeCommodityMmanageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
