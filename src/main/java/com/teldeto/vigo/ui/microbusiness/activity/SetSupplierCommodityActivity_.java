/*
 * Extends SetSupplierCommodityActivity to bind its @ViewById fields and @Click handlers. onCreate
 * routes listener registration to this instance's notifier, then sets the layout. Each
 * setContentView fires onViewChanged, which looks up every view by id, attaches the click
 * listeners and only then calls init, so init runs with bound views. IntentBuilder_ builds launch
 * intents for this class from a Context, framework Fragment or support Fragment.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.teldeto.vigo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetSupplierCommodityActivity_
    extends SetSupplierCommodityActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ lands on it; the previous
        // notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate starts the chain that binds views and runs init.
        setContentView(R.layout.activity_set_supplier_commodity);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of another type fails with ClassCastException where the result is
        // assigned.
        return ((T)(findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so binding happens whichever one is used.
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
     * Entry point for launching this screen; the caller must still add the SupplierInfoVO extra
     * that init reads.
     */
    public static SetSupplierCommodityActivity_.IntentBuilder_ intent(Context context) {
        return new SetSupplierCommodityActivity_.IntentBuilder_(context);
    }

    public static SetSupplierCommodityActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SetSupplierCommodityActivity_.IntentBuilder_(fragment);
    }

    public static SetSupplierCommodityActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SetSupplierCommodityActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headLeft = hasViews.internalFindViewById(R.id.headLeft);
        promptTV = hasViews.internalFindViewById(R.id.promptTV);
        smartRefreshLayout = hasViews.internalFindViewById(R.id.smartRefreshLayout);
        commodityRV = hasViews.internalFindViewById(R.id.commodityRV);
        noDataLL = hasViews.internalFindViewById(R.id.noDataLL);
        supplierImg = hasViews.internalFindViewById(R.id.supplierImg);
        supplierName = hasViews.internalFindViewById(R.id.supplierName);
        contactName = hasViews.internalFindViewById(R.id.contactName);
        shopTV = hasViews.internalFindViewById(R.id.shopTV);
        // Listeners are attached only when the layout has the view, so a missing id leaves the
        // field null.
        if (headLeft!= null) {
            headLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SetSupplierCommodityActivity_.this.headLeft();
                }

            }
            );
        }
        if (shopTV!= null) {
            shopTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SetSupplierCommodityActivity_.this.shopTV();
                }

            }
            );
        }
        // Called last so that every field above is already assigned before init uses them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SetSupplierCommodityActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, by the matching constructor; startForResult checks them
         * in order.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SetSupplierCommodityActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SetSupplierCommodityActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SetSupplierCommodityActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so the activity is just
                        // started and requestCode is unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
