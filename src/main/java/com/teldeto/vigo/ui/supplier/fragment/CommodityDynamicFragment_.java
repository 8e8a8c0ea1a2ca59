/*
 * Adds view binding to CommodityDynamicFragment: it supplies the commodity_dynamic_manage layout
 * when the parent creates no view, then looks up the refresh layout, two linear layouts and the
 * upload image, and hooks a click on the image. During onCreate it registers itself on its own
 * OnViewChangedNotifier, and onViewCreated fires that notifier. The notifier calls onViewChanged,
 * whose lookups go through internalFindViewById against the stored root view. onDestroyView clears
 * the root and every bound field, and the nested builder creates instances carrying an arguments
 * bundle.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommodityDynamicFragment_
    extends CommodityDynamicFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public CommodityDynamicFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's own so that init_ registers
        // this fragment on it, and the old one is put back afterwards. Calling init_ outside the
        // swap would attach the listener to whatever notifier happened to be current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups at those
        // times return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only when the parent returned no view; attachToRoot is false because the
        // fragment manager adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.commodity_dynamic_manage, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        smartRefreshLayout = null;
        dynamicLL = null;
        endLL = null;
        uploadNewImg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment, so fields are bound after the parent has
        // handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CommodityDynamicFragment_ .FragmentBuilder_ builder() {
        return new CommodityDynamicFragment_ .FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        smartRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout));
        dynamicLL = ((LinearLayout) hasViews.internalFindViewById(R.id.dynamicLL));
        endLL = ((LinearLayout) hasViews.internalFindViewById(R.id.endLL));
        uploadNewImg = ((ImageView) hasViews.internalFindViewById(R.id.uploadNewImg));
        if (uploadNewImg!= null) {
            uploadNewImg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    uploadNewImg();
                }
            });
        }
        // Runs after all four fields are assigned and the click listener is set, so init sees
        // bound views.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CommodityDynamicFragment>
    {


        @Override
        public CommodityDynamicFragment build() {
            CommodityDynamicFragment_ fragment_ = new CommodityDynamicFragment_();
            // build hands back the subclass with the builder's arguments attached, typed as the
            // parent.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
