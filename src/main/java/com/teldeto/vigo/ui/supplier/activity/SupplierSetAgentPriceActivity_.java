/*
 * Subclass of SupplierSetAgentPriceActivity that binds its views and starts it. onCreate installs
 * this instance's OnViewChangedNotifier around super.onCreate and then sets the layout. Each
 * setContentView overload fires notifyViewChanged, which leads to onViewChanged. That method finds
 * every view by id, attaches the headLeft and shopTV click listeners and finally calls init.
 * IntentBuilder_ starts this class from a Context, a support Fragment or a framework Fragment.
 * This subclass is the class to launch, because the parent never assigns its view fields.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupplierSetAgentPriceActivity_ extends SupplierSetAgentPriceActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in while super.onCreate runs so that registerViewChangedListener
        // adds this activity to it. The previous notifier is then restored for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored triggers onViewChanged and then init,
        // so init runs inside onCreate once the views exist.
        setContentView(R.layout.activity_supplier_set_agent_price);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged through the HasViews interface.
        return findViewById(id);
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify call comes after super so the views exist when onViewChanged searches for
        // them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Factory for a builder that carries extras before starting this subclass.
     */
    public static SupplierSetAgentPriceActivity_.IntentBuilder_ intent(Context context) {
        return new SupplierSetAgentPriceActivity_.IntentBuilder_(context);
    }

    public static SupplierSetAgentPriceActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SupplierSetAgentPriceActivity_.IntentBuilder_(supportFragment);
    }

    public static SupplierSetAgentPriceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SupplierSetAgentPriceActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        headLeft = (ImageButton) hasViews.internalFindViewById(R.id.headLeft);
        promptTV = (TextView) hasViews.internalFindViewById(R.id.promptTV);
        noDatePromptTV = (TextView) hasViews.internalFindViewById(R.id.noDatePromptTV);
        smartRefreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.smartRefreshLayout);
        commodityRV = (RecyclerView) hasViews.internalFindViewById(R.id.commodityRV);
        noDataLL = (LinearLayout) hasViews.internalFindViewById(R.id.noDataLL);
        microImg = (ImageView) hasViews.internalFindViewById(R.id.microImg);
        microName = (TextView) hasViews.internalFindViewById(R.id.microName);
        address = (TextView) hasViews.internalFindViewById(R.id.address);
        shopTV = (TextView) hasViews.internalFindViewById(R.id.shopTV);
        // Click listeners are attached only to views that were found, and forward to the parent's
        // handlers.
        if (headLeft != null) {
            headLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SupplierSetAgentPriceActivity_.this.headLeft();
                }
            });
        }

        if (shopTV != null) {
            shopTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SupplierSetAgentPriceActivity_.this.shopTV();
                }
            });
        }

        // init comes last, after every field above is assigned, because it reads them.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SupplierSetAgentPriceActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SupplierSetAgentPriceActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment's activity serves as the context. The fragment is kept so that the
            // result is delivered to it.
            super(fragment.getActivity(), SupplierSetAgentPriceActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SupplierSetAgentPriceActivity_.class);
            fragment_ = fragment;

        }

        /**
         * Starts from the support fragment (without options), the framework fragment, or an
         * Activity context through ActivityCompat. Any other context starts with plain
         * startActivity, so no result comes back there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // Wraps the context so the caller can chain follow-up calls after the start.
            return new PostActivityStarter(context);
        }
    }

}
