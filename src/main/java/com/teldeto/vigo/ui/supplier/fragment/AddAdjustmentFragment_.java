/*
 * Concrete subclass of AddAdjustmentFragment that supplies its view binding and click wiring.
 * onCreate registers the instance with its own OnViewChangedNotifier, onCreateView inflates the
 * layout if the parent returns no view, and onViewCreated fires the notifier. The notifier's
 * callback, onViewChanged, looks up every widget by id, attaches click listeners that call the
 * parent's handlers, and then calls init. onDestroyView clears all widget references, and
 * FragmentBuilder_ creates instances with their arguments attached.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddAdjustmentFragment_
        extends AddAdjustmentFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; onViewCreated fires it, which calls back into onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;


    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is installed as the current one just while init_ registers the listener,
        // so the registration lands here; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view exists, that is before onCreateView or after
        // onDestroyView.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only if the parent returned no view; attachToRoot is false
        // because the fragment manager attaches the returned view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_add_adjustment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps a destroyed view hierarchy from being retained;
        // onViewChanged assigns them again when the view is recreated.
        contentView_ = null;
        insureBtn = null;
        addAgentBtn = null;
        cancelBtn = null;
        commodityName = null;
        suggestPrice = null;
        agentPrice = null;
        agentNum = null;
        adjustmentType = null;
        adjustmentAmount = null;
        effectiveTimeTV = null;
        priceRise = null;
        priceDecline = null;
        priceAmplitude = null;
        adjustmentReason = null;
        agentRV = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent runs first, and then the notifier triggers onViewChanged with this instance
        // as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewChanged(HasViews hasViews) {
        insureBtn = (Button) hasViews.internalFindViewById(R.id.insureBtn);
        addAgentBtn = (Button) hasViews.internalFindViewById(R.id.addAgentBtn);
        cancelBtn = (Button) hasViews.internalFindViewById(R.id.cancelBtn);
        commodityName = (TextView) hasViews.internalFindViewById(R.id.commodityName);
        suggestPrice = (TextView) hasViews.internalFindViewById(R.id.suggestPrice);
        agentPrice = (TextView) hasViews.internalFindViewById(R.id.agentPrice);
        agentNum = (TextView) hasViews.internalFindViewById(R.id.agentNum);
        adjustmentType = (TextView) hasViews.internalFindViewById(R.id.adjustmentType);
        adjustmentAmount = (TextView) hasViews.internalFindViewById(R.id.adjustmentAmount);
        effectiveTimeTV = (TextView) hasViews.internalFindViewById(R.id.effectiveTimeTV);
        priceRise = (RadioButton) hasViews.internalFindViewById(R.id.priceRise);
        priceDecline = (RadioButton) hasViews.internalFindViewById(R.id.priceDecline);
        priceAmplitude = (EditText) hasViews.internalFindViewById(R.id.priceAmplitude);
        adjustmentReason = (EditText) hasViews.internalFindViewById(R.id.adjustmentReason);
        agentRV = (RecyclerView) hasViews.internalFindViewById(R.id.agentRV);
        // A listener is attached only when the id was found in the layout, so missing views are
        // skipped rather than failing.
        if (priceRise != null) {
            priceRise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddAdjustmentFragment_.this.priceRise();
                }
            });
        }
        if (priceDecline != null) {
            priceDecline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddAdjustmentFragment_.this.priceDecline();
                }
            });
        }
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddAdjustmentFragment_.this.cancelBtn();
                }
            });
        }
        if (addAgentBtn != null) {
            addAgentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddAdjustmentFragment_.this.addAgentBtn();
                }
            });
        }
        if (effectiveTimeTV != null) {
            effectiveTimeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddAdjustmentFragment_.this.effectiveTimeTV();
                }
            });
        }
        if (insureBtn != null) {
            insureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddAdjustmentFragment_.this.insureBtn();
                }
            });
        }
        // init runs last, so every widget field it touches is already bound and each click handler
        // is already wired.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AddAdjustmentFragment> {

        @Override
        public AddAdjustmentFragment build() {
            AddAdjustmentFragment_ fragment_ = new AddAdjustmentFragment_();
            // The builder's accumulated arguments become the fragment's arguments, but init reads
            // its inputs from the host activity's intent, not from these arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
