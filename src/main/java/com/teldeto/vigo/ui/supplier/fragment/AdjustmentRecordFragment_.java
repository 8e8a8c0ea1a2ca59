/*
 * Binds the fragment's layout and views, then runs init once the view exists. onCreate briefly
 * installs this instance's notifier so that init_ registers the fragment as its own view-change
 * listener. onCreateView inflates and caches the content view, and onViewCreated fires the
 * notifier. onViewChanged then looks up the four views by id and calls init. onDestroyView drops
 * every view reference, and builder() creates instances that carry fragment arguments.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdjustmentRecordFragment_ extends AdjustmentRecordFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped only while init_ runs, so the registration inside init_
        // lands on this fragment's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup made then yields
        // null views.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates the fixed layout when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_adjustmentt_record, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        recordRV = null;
        noDataLL = null;
        endLL = null;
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

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recordRV = ((RecyclerView) hasViews.internalFindViewById(R.id.recordRV));
        noDataLL = ((LinearLayout) hasViews.internalFindViewById(R.id.noDataLL));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        // init runs only after all four fields are assigned, because it uses smartRefreshLayout
        // directly.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AdjustmentRecordFragment>
    {


        @Override
        public AdjustmentRecordFragment build() {
            AdjustmentRecordFragment_ fragment_ = new AdjustmentRecordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
