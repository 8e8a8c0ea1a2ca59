/*
 * Subclass that carries out the view binding and click wiring declared by the annotations on
 * AgentManageFragment. onCreate registers it with its own OnViewChangedNotifier. onCreateView
 * supplies the agent_manage layout, and onViewCreated fires onViewChanged, which looks up each
 * bound view, attaches the click handlers and then calls init. onDestroyView drops every view
 * reference. Instances are made through builder().
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AgentManageFragment_
        extends AgentManageFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous notifier so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings(
            "unchecked"
    )
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups at those
        // times return null.
        return (this.contentView_ == null) ? null : ((T)(this.contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout named in @EFragment when the superclass supplies no
        // view. attachToRoot is false because the fragment manager adds the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.agent_manage, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view so the detached hierarchy can be garbage-collected.
        // onViewChanged binds them again when a new view is created.
        contentView_ = null;
        noDataLL = null;
        newLL = null;
        newMicroLL = null;
        mySupMicroLL = null;
        endLL = null;
        smartRefreshLayout = null;
        tutorialTV = null;
        addSupMicroTV = null;
        loadMoreTV = null;
        newSupMicroNum = null;
        mySupMicroNum = null;
        scrollView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds views and calls init only once the view hierarchy
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AgentManageFragment_.FragmentBuilder_ builder() {
        return new AgentManageFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noDataLL = (LinearLayout) hasViews.internalFindViewById(R.id.noDataLL);
        newLL = (LinearLayout) hasViews.internalFindViewById(R.id.newLL);
        newMicroLL = (LinearLayout) hasViews.internalFindViewById(R.id.newMicroLL);
        mySupMicroLL = (LinearLayout) hasViews.internalFindViewById(R.id.mySupMicroLL);
        endLL = (LinearLayout) hasViews.internalFindViewById(R.id.endLL);
        smartRefreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout);
        tutorialTV = (TextView) hasViews.internalFindViewById(R.id.tutorialTV);
        addSupMicroTV = (TextView) hasViews.internalFindViewById(R.id.addSupMicroTV);
        loadMoreTV = (TextView) hasViews.internalFindViewById(R.id.loadMoreTV);
        newSupMicroNum = (TextView) hasViews.internalFindViewById(R.id.newSupMicroNum);
        mySupMicroNum = (TextView) hasViews.internalFindViewById(R.id.mySupMicroNum);
        scrollView = (ScrollView) hasViews.internalFindViewById(R.id.scrollView);
        // Each click handler is attached only if the layout actually contains that view, so a
        // missing id leaves the handler unset instead of throwing.
        if (tutorialTV != null) {
            tutorialTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AgentManageFragment_.this.tutorialTV();
                }
            });
        }
        if (addSupMicroTV != null) {
            addSupMicroTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AgentManageFragment_.this.addSupMicroTV();
                }
            });
        }
        if (loadMoreTV != null) {
            loadMoreTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AgentManageFragment_.this.loadMoreTV();
                }
            });
        }
        // init runs last, after every field is assigned, because it immediately uses
        // smartRefreshLayout through initSmartRefreshLayout.
        this.init();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<AgentManageFragment_.FragmentBuilder_, AgentManageFragment> {


        @Override
        public AgentManageFragment build() {
            AgentManageFragment_ fragment_ = new AgentManageFragment_();
            // Arguments collected by the builder become the fragment's arguments before it is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
